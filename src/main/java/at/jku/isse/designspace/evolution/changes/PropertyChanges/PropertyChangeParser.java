package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class PropertyChangeParser {

    /**
     * A null list gives an empty result. Entries that parse to null are dropped, so the result can
     * be shorter than the input.
     */
    public static List<PropertyChange> parseChanges(List<String> changeString) {
        LinkedList<PropertyChange> changes = new LinkedList<>();

        if (changeString != null) {
            for (String change : changeString) {
                PropertyChange pChange = parseChange(change);
                if (pChange != null) {
                    changes.add(pChange);
                }
            }
        }

        return changes;
    }

    /**
     * Parse attribute changes from string
     *
     * @param change String that contains a single attribute change
     * @return Returns null if the String does not represent an attribute change, otherwise returns the attribute change
     */
    public static PropertyChange parseChange(String change) {
        // Field 0 is the property id and field 1 is the kind tag that picks the parser. Each
        // parser then checks its own field count.
        String[] values = change.split(";");

        PropertyChange instanceChange = null;
        if (values.length >= 2) {
            //noinspection SwitchStatementWithoutDefaultBranch
            switch (values[1]) {
                case "ChangeCardinality":
                    instanceChange = PropertyTypeChangeCardinality.parseFromString(values);
                    break;
                case "PropertyTypeRename":
                    instanceChange = PropertyTypeRename.parseFromString(values);
                    break;
                case "PropertyTypeChangeReference":
                    instanceChange = PropertyTypeChangeReference.parseFromString(values);
                    break;
                case "PropertyTypeChangeOpposable":
                    instanceChange = PropertyTypeChangeOpposable.parseFromString(values);
                    break;
                // These tags are known but produce no change, so parseChanges skips them like
                // unreadable lines.
                case "PT-Versioning":
                case "PT-Reference":
                    //ignore
                    break;
            }
        }

        return instanceChange;
    }

    /**
     * Inverts the changes and reorders them in the correct invert order
     */
    public static List<PropertyChange> inverseChanges(List<PropertyChange> changes) {
        // Maps into a new list, so the caller's list is left unchanged.
        changes = changes.stream().map(it -> (PropertyChange) it.invert()).collect(Collectors.toList());
        // For A,B,C,D this yields D',C',B',A' here, and A',C',B',D' after the move below.
        Collections.reverse(changes);

        //Move the first and last elements
        PropertyChange first = changes.remove(0);
        // Needs at least two changes. With fewer, a remove throws IndexOutOfBoundsException.
        PropertyChange last = changes.remove(changes.size() - 1);
        changes.add(0, last);
        changes.add(first);

        return changes;
    }
}
