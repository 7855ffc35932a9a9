/*
 * Wraps one InstanceType and applies schema edits to it, such as renames, supertype edits, and
 * adding, moving, merging and splitting property types. Most editing methods build a change object
 * through a static factory on an instance-change class and then pass that object's string form to
 * the owning workspace's concludeChange, so each edit is recorded as one concluded change. Methods
 * that create elements read the new element back from the workspace by the id the change object
 * reports and wrap it in a VersionedPropertyType or VersionedInstanceType. mergeVersion combines
 * these steps: it records the merge, then upgrades every property type that pointed at either
 * merged version so it points at the merged type.
 */
package at.jku.isse.designspace.evolution.changes.InstanceChanges;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ListProperty;
import at.jku.isse.designspace.core.model.MapProperty;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.SetProperty;
import at.jku.isse.designspace.core.model.SingleProperty;
import at.jku.isse.designspace.evolution.changes.PropertyChanges.VersionedPropertyType;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Versioned view over a single InstanceType; each operation reads from or edits the wrapped type
 * and concludes changes on that type's own workspace.
 */
public class VersionedInstanceType {


    /**
     * Set only by the constructor; every accessor and edit goes through this type and its
     * getWorkspace().
     */
    private InstanceType type;

    public VersionedInstanceType(InstanceType type){
        this.type = type;
    }

    public void releaseVersion() {
    }

    public Long getId(){
        return this.type.getId();
    }

    public String getName(){
        return this.type.getName();
    }

    public Set<InstanceType> getSuperTypes(){
        return this.type.getSuperType();
    }

    /**
     * Delegates to getAllSubTypes, while getDirectSubTypes below uses the type's getSubTypes.
     */
    public Set<InstanceType> getSubTypes(){
        return this.type.getAllSubTypes();
    }

    public Set<InstanceType> getDirectSubTypes(){
        return this.type.getSubTypes();
    }

    public SetProperty getPropertyAsSet(String propertyName){
        // The cast through Object lets the compiler accept the conversion, so a property of
        // another kind fails only at run time with a ClassCastException; the same holds for the
        // three sibling getters.
        return (SetProperty) (Object) this.type.getProperty(this.type.getPropertyType(propertyName));
    }

    public MapProperty getPropertyAsMap(String propertyName){
        return (MapProperty) (Object) this.type.getProperty(this.type.getPropertyType(propertyName));
    }

    public ListProperty getPropertyAsList(String propertyName){
        return (ListProperty) (Object) this.type.getProperty(this.type.getPropertyType(propertyName));
    }

    public SingleProperty getPropertyAsSingle(String propertyName){
        return (SingleProperty) (Object) this.type.getProperty(this.type.getPropertyType(propertyName));
    }

    public VersionedInstanceType nextVersion(LanguageWorkspace workspace) {
        // nextVersion(true) returns this object, so the result wraps the current type after it is
        // mapped into the given workspace with its().
        return new VersionedInstanceType(workspace.its(this.nextVersion(true).getType()));
    }

    public VersionedInstanceType nextVersion(boolean addSuperTypes) {
        return this;
    }

    public void renameInstanceType(String newName){
        // The rename is applied by the factory and then concluded under its string form on the
        // type's workspace.
        InstanceTypeRename rename = InstanceTypeRename.applyRename(this.type, newName);
        this.type.getWorkspace().concludeChange(rename.toString());
    }

    public void removeSuperType(VersionedInstanceType superType){
        this.removeSuperType(superType.getType());
    }

    public void removeSuperType(InstanceType superType){
        // Both overloads that take a VersionedInstanceType unwrap it and end here or in
        // addSuperType, so each call records exactly one change.
        InstanceTypeChangeSuperType removeSuperType = InstanceTypeChangeSuperType.removeSuperType(this.type, superType);
        this.type.getWorkspace().concludeChange(removeSuperType.toString());
    }

    public void addSuperType(VersionedInstanceType superType){
        this.addSuperType(superType.getType());
    }

    public void addSuperType(InstanceType superType){
        // The false flag is passed unchanged to the factory on every call of this method.
        InstanceTypeChangeSuperType addSupertype = InstanceTypeChangeSuperType.addSuperType(this.type, superType, false);
        this.type.getWorkspace().concludeChange(addSupertype.toString());
    }

    public void updateSubTypes(VersionedInstanceType previousVersion){
    }

    public void addSuperTypes(Collection<InstanceType> superTypes){
        // Each supertype is added and concluded separately, so n supertypes give n changes and an
        // empty collection gives none.
        for(InstanceType superType : superTypes){
            this.addSuperType(superType);
        }
    }

    public void updateSuperType(VersionedInstanceType oldSuperType, VersionedInstanceType newSuperType){
        this.updateSuperType(oldSuperType.getType(), newSuperType.getType());
    }

    public void replaceSuperType(VersionedInstanceType oldSuperType, VersionedInstanceType newSuperType){
        // Uses the replaceSuperType factory, while updateSuperType below uses updateSuperType;
        // both conclude one change on this type's workspace.
        InstanceTypeChangeSuperType updateSuperType = InstanceTypeChangeSuperType.replaceSuperType(this.type, oldSuperType.getType(), newSuperType.getType());
        this.type.getWorkspace().concludeChange(updateSuperType.toString());
    }

    public void updateSuperType(InstanceType oldSuperType, InstanceType newSuperType){
        InstanceTypeChangeSuperType updateSuperType = InstanceTypeChangeSuperType.updateSuperType(this.type, oldSuperType, newSuperType);
        this.type.getWorkspace().concludeChange(updateSuperType.toString());
    }

    public void addPropertyType(PropertyType propertyType){
        InstanceTypeChangeProperty addPropertyType = InstanceTypeChangeProperty.addPropertyType(this.type, propertyType);
        this.type.getWorkspace().concludeChange(addPropertyType.toString());
    }

    public VersionedPropertyType createPropertyType(String name, Cardinality cardinality, VersionedInstanceType referencedInstanceType){
        return this.createPropertyType(name, cardinality, referencedInstanceType.getType());
    }

    public VersionedPropertyType createPropertyType(String name, Cardinality cardinality, InstanceType referencedInstanceType){

        // Maps the referenced type into this type's workspace, so the new property refers to the
        // instance of that type held by the owner's workspace.
        referencedInstanceType = this.type.getWorkspace().its(referencedInstanceType);

        InstanceTypeChangeProperty createPropertyType = InstanceTypeChangeProperty.createPropertyType(this.type, name, cardinality, referencedInstanceType);
        // The new property type is looked up by the id the change object reports, before the
        // change is concluded on the workspace.
        PropertyType propertyType = (PropertyType) this.type.getWorkspace().getElement(createPropertyType.getNewValue());
        this.type.getWorkspace().concludeChange(createPropertyType.toString());

        return new VersionedPropertyType(propertyType);
    }

    public VersionedPropertyType createOpposablePropertyType(String nameA, Cardinality cardinalityA, VersionedInstanceType instanceTypeB, String nameB, Cardinality cardinalityB){
        // B's side is created first, on instanceTypeB and referring to this type, because A's
        // opposing property needs B's PropertyType as its opposite.
        VersionedPropertyType opposablePropertyType = instanceTypeB.createPropertyType(nameB, cardinalityB, this.type);

        // A's side is created directly with createOpposingPropertyType on the wrapped type rather
        // than through a change factory.
        VersionedPropertyType propertyType = new VersionedPropertyType(this.type.createOpposingPropertyType(nameA, cardinalityA, opposablePropertyType.getType()));

        // link the opposing side back to the newly created property type
        opposablePropertyType.getType().set(PropertyType.OPPOSING_PROPERTY_TYPE, propertyType.getType());

        return propertyType;
    }


    public VersionedPropertyType createOpposablePropertyTypeFromType(String nameA, Cardinality cardinalityA, VersionedPropertyType opposablePropertyType, VersionedPropertyType opposablePropertyTypeNew){
        // The property starts out referring to the owner of the old opposable property and is then
        // retargeted to the owner of the new one before both opposables are set.
        VersionedPropertyType propertyType = this.createPropertyType(nameA, cardinalityA, opposablePropertyType.getType().getOwnerInstanceType());
        propertyType.updateReferenceType(opposablePropertyTypeNew.getType().getOwnerInstanceType());
        propertyType.setOpposable(opposablePropertyType, opposablePropertyTypeNew);

        // The same property type is passed as both the old and new value, with the flag true,
        // unlike upgradePropertyType below, which passes false.
        InstanceTypeChangeProperty upgradePropertyType = InstanceTypeChangeProperty.upgradePropertyType(this.type, propertyType.getType(), propertyType.getType(), true);
        this.type.getWorkspace().concludeChange(upgradePropertyType.toString());

        return propertyType;
    }

    public void removePropertyType(VersionedPropertyType propertyType){
        // Records a single removal change for the given property type on this type's workspace.
        InstanceTypeChangeProperty removePropertyType = InstanceTypeChangeProperty.removePropertyType(this.type, propertyType.getType());
        this.type.getWorkspace().concludeChange(removePropertyType.toString());
    }

    public void upgradePropertyType(VersionedPropertyType from, VersionedPropertyType to){
        // The upgrade change is built here and concluded on the workspace.
        InstanceTypeChangeProperty upgradePropertyType = InstanceTypeChangeProperty.upgradePropertyType(this.type, from.getType(), to.getType(), false);
        this.type.getWorkspace().concludeChange(upgradePropertyType.toString());
    }

    public void movePropertyType(VersionedPropertyType propertyType, VersionedInstanceType to){
        // Moving is recorded as two changes, out then in, each built from the same arguments and
        // concluded before the next is built.
        InstanceTypeMoveProperty moveOut = InstanceTypeMoveProperty.movePropertyOut(this.type, propertyType.getType(), to.getType());
        this.type.getWorkspace().concludeChange(moveOut.toString());
        InstanceTypeMoveProperty moveIn = InstanceTypeMoveProperty.movePropertyIn(this.type, propertyType.getType(), to.getType());
        this.type.getWorkspace().concludeChange(moveIn.toString());

    }

    public void movePropertyType(VersionedPropertyType propertyType, VersionedPropertyType via,VersionedInstanceType to, VersionedPropertyType backConnection){
        // Same out-then-in sequence as the simpler overload, with the via property and the
        // backConnection property passed to both factories as well.
        InstanceTypeMoveProperty moveOut = InstanceTypeMoveProperty.movePropertyOut(this.type, propertyType.getType(), via.getType(), to.getType(), backConnection.getType());
        this.type.getWorkspace().concludeChange(moveOut.toString());

        InstanceTypeMoveProperty moveIn = InstanceTypeMoveProperty.movePropertyIn(this.type, propertyType.getType(), via.getType(), to.getType(), backConnection.getType());
        this.type.getWorkspace().concludeChange(moveIn.toString());
    }

    public VersionedInstanceType mergeVersion(VersionedInstanceType branch, LanguageWorkspace workspace){
        // The merge change is built from both wrappers and concluded before the merged type is
        // read back by the id it reports.
        InstanceTypeMerge merge = InstanceTypeMerge.mergeVersion(this, branch);
        this.type.getWorkspace().concludeChange(merge.toString());

        VersionedInstanceType next = new VersionedInstanceType((InstanceType) this.type.getWorkspace().getElement(merge.getTypeId()));

        // Copies the map's values into a new set, so upgrades made in the loop change the map but
        // not the collection being iterated.
        Collection<PropertyType> propertyTypeHashMap = (Collection) next.getPropertyAsMap(InstanceType.PROPERTY_TYPES.getName()).get().values().stream().collect(Collectors.toSet());
        // property types referencing either the base or the branch version are upgraded to reference the merged type

        for(PropertyType propertyType: propertyTypeHashMap){
            // Property types that are no longer values in the type's property-type map are skipped,
            // such as one already replaced earlier in this loop.
            if(!next.getPropertyAsMap(InstanceType.PROPERTY_TYPES.getName()).get().containsValue(propertyType)){
                continue;
            }

            // Uses reference equality, so only property types whose referenced type is the very
            // branch or base object are upgraded; for example, a property referring to the branch
            // gets a next version that refers to the merged type.
            if(propertyType.getReferencedInstanceType() == branch.getType() || propertyType.getReferencedInstanceType() == this.type){
                VersionedPropertyType versionedPropertyType = new VersionedPropertyType(propertyType);
                VersionedPropertyType newPT = versionedPropertyType.nextVersion(workspace);
                newPT.updateReferenceType(next.getType());

                next.upgradePropertyType(versionedPropertyType, newPT);

                // The opposite side is upgraded too only when it exists and is owned by the branch
                // or the base; its new version is linked to the upgraded property in both
                // directions before its upgrade is recorded.
                if(propertyType.getOpposingPropertyType() != null && (propertyType.getOpposingPropertyType().getOwnerInstanceType() == branch.getType() || propertyType.getOpposingPropertyType().getOwnerInstanceType() == this.type)){
                    VersionedPropertyType opposed = new VersionedPropertyType(propertyType.getOpposingPropertyType());
                    VersionedPropertyType opposedNew = opposed.nextVersion(workspace);
                    opposedNew.updateReferenceType(next.getType());

                    opposedNew.addOpposable(newPT);
                    newPT.addOpposable(opposedNew);

                    next.upgradePropertyType(opposed, opposedNew);
                }
            }
        }

        return next;
    }

    public VersionedPropertyType mergeProperty(VersionedPropertyType propertyA, VersionedPropertyType propertyB, String name, Cardinality cardinality, InstanceType instanceType, LanguageWorkspace workspace){
        // The merged property is read back by the id the change reports before the change is
        // concluded, and is returned wrapped.
        InstanceTypeMergeProperty merged = InstanceTypeMergeProperty.mergeProperties(this.type, propertyA, propertyB, name, cardinality, instanceType, workspace);
        VersionedPropertyType merge = new VersionedPropertyType((PropertyType) this.type.getWorkspace().getElement(merged.getMerged()));
        this.type.getWorkspace().concludeChange(merged.toString());

        return merge;
    }

    public void mergeProperty(PropertyType propertyA, PropertyType propertyB, PropertyType merged) {

        // Records a merge of property types that already exist, so nothing is looked up or
        // returned.
        InstanceTypeMergeProperty merge = InstanceTypeMergeProperty.mergeProperties(this.type, propertyA, propertyB, merged);
        this.type.getWorkspace().concludeChange(merge.toString());
    }

    public AbstractMap.SimpleEntry<PropertyType, PropertyType> splitProperty(VersionedPropertyType split, String nameA, Cardinality cardinalityA, InstanceType referencedTypeA, String nameB, Cardinality cardinalityB, InstanceType referencedTypeB, LanguageWorkspace workspace){

        InstanceTypeSplitProperty splitProperty;

        // the lexicographically greater name is always passed first
        boolean aFirst = nameA.compareTo(nameB) > 0;
        // For nameA "target" and nameB "source", compareTo is positive and A is passed first;
        // equal names give zero, so B's arguments go first.
        if(aFirst){
            splitProperty = InstanceTypeSplitProperty.splitProperty(this.type, split, nameA, cardinalityA, referencedTypeA, nameB, cardinalityB, referencedTypeB, workspace);
        } else{
            splitProperty = InstanceTypeSplitProperty.splitProperty(this.type, split, nameB, cardinalityB, referencedTypeB, nameA, cardinalityA, referencedTypeA, workspace);
        }

        // Because the greater name goes first, property1 belongs to the greater name, so the ids
        // are taken in name order: the returned key holds nameA's property. Both results are
        // mapped into the given workspace with its().
        PropertyType propertyA = workspace.its((PropertyType) this.type.getWorkspace().getElement((aFirst ? splitProperty.getProperty1() : splitProperty.getProperty2()).longValue()));
        PropertyType propertyB = workspace.its((PropertyType) this.type.getWorkspace().getElement((aFirst ? splitProperty.getProperty2() : splitProperty.getProperty1()).longValue()));

        this.type.getWorkspace().concludeChange(splitProperty.toString());
        // The key always holds the property created for nameA and the value the one for nameB,
        // whichever order the factory received.
        return new AbstractMap.SimpleEntry<>(propertyA,propertyB);
    }

    public void splitProperty(PropertyType split, PropertyType propertyA, PropertyType propertyB){
        // Records a split into property types that already exist; the local variable is named
        // merge but holds the split change.
        InstanceTypeSplitProperty merge = InstanceTypeSplitProperty.splitProperty(this.type, split, propertyA, propertyB);

        this.type.getWorkspace().concludeChange(merge.toString());
    }

    public InstanceType getType() {
        return type;
    }

    static HashMap<Long,List<InstanceChange>> changeMap = new HashMap<>();

    public VersionedPropertyType getPropertyType(String name) {
        PropertyType propertyType = this.type.getPropertyType(name);
        // Returns null when the type has no property type of that name, instead of wrapping null.
        return (propertyType==null) ? null : new VersionedPropertyType(propertyType);
    }
}
