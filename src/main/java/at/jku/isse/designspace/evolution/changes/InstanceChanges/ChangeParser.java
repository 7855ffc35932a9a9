/*
 * Turns semicolon-separated change records back into TypeChange objects. parseChanges walks a list
 * of lines and hands each one to parseChange. parseChange splits a line on ';' and picks a
 * concrete change class by the second field, the kind tag. That class's parseFromString then reads
 * the remaining fields from the same array. Lines that are too short, carry an unknown tag, or
 * that the chosen class rejects are dropped, so the result holds only the changes that parsed.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.evolution.changes.PropertyChanges.PropertyTypeChangeCardinality;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.PropertyTypeChangeOpposable;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.PropertyTypeChangeReference;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.PropertyTypeRename;
import at.jku.isse.designspace.evolution.changes.TypeChange;

import java.util.LinkedList;
import java.util.List;

public abstract class ChangeParser {

    /**
     * Parses a list of strings to the corresponding changes
     *
     * @param changeString raw input
     * @return list parsed instance changes
     */
    public static List<TypeChange> parseChanges(List<String> changeString) {
        List<TypeChange> changes = new LinkedList<>();

        // A null list gives an empty result, not null.
        if (changeString != null) {
            for (String change : changeString) {
                TypeChange instanceChange = parseChange(change);
                // A line that cannot be parsed returns null and is skipped, so the output can be
                // shorter than the input while the rest keep their input order.
                if (instanceChange != null) {
                    changes.add(instanceChange);
                }
            }
        }

        return changes;
    }

    /**
     * parses a single string to the corresponding change
     *
     * @param change raw input
     * @return parsed instance change
     */
    public static TypeChange parseChange(String change) {
        // The first field is the type id and the second the kind tag, matching each change's
        // toString layout; for example "5;ChangeSuperType;ADD;null;9;120" splits into six fields.
        String[] values = change.split(";");
        TypeChange instanceChange = null;

        // Fewer than two fields means there is no kind tag, so the method returns null.
        if (values.length >= 2) {

            // Some cases match a class's name constant and others a literal; each literal must
            // equal the tag that the matching class writes in its toString, or its lines will not
            // parse back.
            instanceChange = switch (values[1]) {
                case "InstanceTypeNewVersion" -> InstanceTypeNext.parseFromString(values);
                case "InstanceTypeRelease" -> InstanceTypeRelease.parseFromString(values);
                case InstanceTypeChangeProperty.name -> InstanceTypeChangeProperty.parseFromString(values);
                case "InstanceTypeRename" -> InstanceTypeRename.parseFromString(values);
                case InstanceTypeChangeSuperType.name -> InstanceTypeChangeSuperType.parseFromString(values);
                case "MoveProperty" -> InstanceTypeMoveProperty.parseFromString(values);
                case InstanceTypeMergeProperty.name -> InstanceTypeMergeProperty.parseFromString(values);
                case "SplitProperty" -> InstanceTypeSplitProperty.parseFromString(values);
                case InstanceTypeMerge.name -> InstanceTypeMerge.parseFromString(values);
                case "ChangeCardinality" -> PropertyTypeChangeCardinality.parseFromString(values);
                case "PropertyTypeRename" -> PropertyTypeRename.parseFromString(values);
                case "PropertyTypeChangeReference" -> PropertyTypeChangeReference.parseFromString(values);
                case "PropertyTypeChangeOpposable" -> PropertyTypeChangeOpposable.parseFromString(values);
                default -> null;
            };
        }

        return instanceChange;
    }
}
