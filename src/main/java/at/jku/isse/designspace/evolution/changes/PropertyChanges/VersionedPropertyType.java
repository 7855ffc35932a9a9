/*
 * Wraps a single PropertyType and turns each schema edit on it into a recorded workspace change.
 * Most mutators call a static factory on a change class (rename, opposable, reference or
 * cardinality), which applies the edit. They then pass that change's text to concludeChange on the
 * property type's own workspace, so each call closes one change. Mutators return this for
 * chaining, except changeCardinality, which returns the raw PropertyType. Merge and split instead
 * create new property types on the owning instance type and wrap them in fresh instances.
 */
package at.jku.isse.designspace.evolution.changes.PropertyChanges;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ListProperty;
import at.jku.isse.designspace.core.model.MapProperty;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.SetProperty;
import at.jku.isse.designspace.core.model.SingleProperty;
import at.jku.isse.designspace.evolution.changes.InstanceChanges.VersionedInstanceType;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;

public class VersionedPropertyType {

	/**
	 * The wrapped property type; every read and every change goes through it, and its
	 * getWorkspace() decides where changes are concluded.
	 */
	private PropertyType type;
	
	public PropertyType getType() {
		return this.type;
	}
	public VersionedPropertyType(PropertyType type) {
		this.type = type;
	}
	
	public String getName() {
		return this.type.getName();
	}
	public InstanceType getReferencedType() {
		return this.type.getReferencedInstanceType();
	}
	public Long getId() {
		return this.type.getId();
	}
	
	/**
	 * The four getPropertyAs methods cast through Object so the compiler accepts the conversion
	 * from the declared type of getProperty; a name whose property is of another kind fails with a
	 * ClassCastException at runtime.
	 */
	public SetProperty getPropertyAsSet(String propertyName) {
		return (SetProperty) (Object) this.type.getProperty(propertyName);
	}

	public MapProperty getPropertyAsMap(String propertyName) {
		return (MapProperty) (Object) this.type.getProperty(propertyName);
	}
	
	public ListProperty getPropertyAsList(String propertyName) {
		return (ListProperty) (Object) this.type.getProperty(propertyName);
	}
	
	public SingleProperty getPropertyAsSingle(String propertyName) {
		return (SingleProperty) (Object) this.type.getProperty(propertyName);
	}
	
	/**
	 * Returns a new wrapper around what workspace.its yields for this property type; this wrapper
	 * keeps pointing at the old one.
	 */
	public VersionedPropertyType nextVersion(LanguageWorkspace workspace) {
		return new VersionedPropertyType(workspace.its(this.type));
		
	}
	
	static HashMap<Long, List<PropertyChange>> changeMap = new HashMap<>();
	
	/**
	 * Concludes whatever is pending in the workspace, labelled with this object's toString, which
	 * is not overridden here and so is the default class-and-hash text.
	 */
	public void releaseVersion() {
		type.getWorkspace().concludeChange(this.toString());
	}
	
	/**
	 * Applies the rename at once and concludes it as one change, then returns this same wrapper.
	 */
	public VersionedPropertyType renamePropertyType(String newName) {
		PropertyTypeRename propertyTypeChange = PropertyTypeRename.applyRename(this.type, newName);
		type.getWorkspace().concludeChange(propertyTypeChange.toString());
		return this;
	}
	
	/**
	 * Concludes three separate changes in this order: oldPropertyType becomes opposable of this,
	 * this becomes opposable of newPropertyType, then this is updated to oppose newPropertyType.
	 */
	public VersionedPropertyType setOpposable(VersionedPropertyType oldPropertyType, VersionedPropertyType newPropertyType) {
		//TODO this might not work
		this.addOpposable(oldPropertyType); //type
		newPropertyType.addOpposable(this); //newType
		this.updateOpposable(newPropertyType);
		return this;
	}
	public VersionedPropertyType addOpposable(VersionedPropertyType propertyType) {
		PropertyTypeChangeOpposable propertyTypeChange = PropertyTypeChangeOpposable.addOpposable(this.type, propertyType.getType());
		type.getWorkspace().concludeChange(propertyTypeChange.toString());
		return this;
	}
	
	public VersionedPropertyType removeOpposable() {
		PropertyTypeChangeOpposable propertyTypeChange = PropertyTypeChangeOpposable.removeOpposable(this.type);
		type.getWorkspace().concludeChange(propertyTypeChange.toString());
		return this;
	}
	
	/**
	 * Passes oldType, this and propertyType to the three-argument factory; the one-argument
	 * overload below passes only this and propertyType.
	 */
	public VersionedPropertyType updateOpposable(VersionedPropertyType oldType, VersionedPropertyType propertyType) {
		PropertyTypeChangeOpposable propertyTypeChange = PropertyTypeChangeOpposable.updateOpposable(oldType.getType(), this.type, propertyType.type);
		type.getWorkspace().concludeChange(propertyTypeChange.toString());
		return this;
	}
	
	public VersionedPropertyType updateOpposable(VersionedPropertyType propertyType) {
		PropertyTypeChangeOpposable propertyTypeChange = PropertyTypeChangeOpposable.updateOpposable(type, propertyType.type);
		type.getWorkspace().concludeChange(propertyTypeChange.toString());
		return this;
	}	
	
	public VersionedPropertyType updateReferenceType(VersionedInstanceType referenceType) {
		return this.updateReferenceType(referenceType.getType());
	}
	/**
	 * Reads the current referenced type from REFERENCED_INSTANCE_TYPE and applies and concludes an
	 * update only when the ids differ, so asking for the same type records no change.
	 */
	public VersionedPropertyType updateReferenceType(InstanceType referenceType) {
		InstanceType oldType = (InstanceType) this.type.getProperty(PropertyType.REFERENCED_INSTANCE_TYPE).get();
		if ( referenceType.getId() != oldType.getId()) {
			PropertyTypeChangeReference propertyTypeChangeReference = PropertyTypeChangeReference.applyUpdate(this.type, referenceType);
			type.getWorkspace().concludeChange(propertyTypeChangeReference.toString());
		}
		return this;
	}
	public VersionedPropertyType updateAbstractReferenceType(VersionedInstanceType referenceType) {
		return this.updateAbstractReferenceType(referenceType.getType());
	}
	/**
	 * Same id check as updateReferenceType, but the change comes from applyUpdateAbstract.
	 */
	public VersionedPropertyType updateAbstractReferenceType(InstanceType referenceType) {
		InstanceType oldType = (InstanceType) this.type.getProperty(PropertyType.REFERENCED_INSTANCE_TYPE).get();
		if ( referenceType.getId() != oldType.getId()) {
			PropertyTypeChangeReference propertyTypeChangeReference = PropertyTypeChangeReference.applyUpdateAbstract(this.type, referenceType);
			type.getWorkspace().concludeChange(propertyTypeChangeReference.toString());
		}
		return this;
	}
	//can be replaced by concrete update reference - > only check if both are different
	public VersionedPropertyType changeReferenceType(InstanceType referenceType){
		InstanceType oldType = (InstanceType) this.type.getProperty(PropertyType.REFERENCED_INSTANCE_TYPE).get();
		PropertyTypeChangeReference propertyTypeChangeReference = PropertyTypeChangeReference.applyUpdate(this.type, referenceType);
		type.getWorkspace().concludeChange(propertyTypeChangeReference.toString());
		return this;
	}
	
	/**
	 * Applies the cardinality change and concludes it, but returns the underlying PropertyType, so
	 * a call chain leaves the wrapper here.
	 */
	public PropertyType changeCardinality(Cardinality cardinality) {
		PropertyTypeChangeCardinality changeCardinality = PropertyTypeChangeCardinality.applyChangeCardinality(type, cardinality);
		type.getWorkspace().concludeChange(changeCardinality.toString());
		return type;
	}

	
	/*
	 * Actual creation of properties happens via InstanceType.createPropertyType
	 */
	public VersionedPropertyType mergeProperties(VersionedPropertyType propertyB, String name, Cardinality cardinality,
			InstanceType referencedType, LanguageWorkspace workspace) {
		//TODO add actual change to change map or apply the newly created versioned type to the instances?
		referencedType = workspace.its(referencedType);
		// The new property is created on the same owner instance type as this one, with
		// referencedType first resolved through workspace.its; this property is left in place and
		// no change is concluded here.
		InstanceType ownerInstanceType = this.getType().getOwnerInstanceType();

		return new VersionedPropertyType(ownerInstanceType.createPropertyType(name, cardinality, referencedType));
	}
	
	/*
	 * This only returns properties but does not introduce any instance changes. 
	 * Changes have to be applied through the properties
	 */
	public AbstractMap.SimpleEntry splitProperties(String nameA, Cardinality cardinalityA,
			InstanceType referencedTypeA, String nameB,
			Cardinality cardinalityB, InstanceType referencedTypeB, LanguageWorkspace workspace) {
		// Both referenced types and the owner are resolved through workspace.its before they are
		// used.
		referencedTypeA = workspace.its(referencedTypeA);
		referencedTypeB = workspace.its(referencedTypeB);
		InstanceType owner = workspace.its(this.getType().getOwnerInstanceType());
		//But this property no longer exists
		owner.remove(InstanceType.PROPERTY_TYPES, Key.of(this.type.getName()));						
		// The original property type has just been removed from the owner's PROPERTY_TYPES under
		// its name; A and B are then created in its place, in that order.
		VersionedPropertyType propertyA = new VersionedPropertyType(owner.createPropertyType(nameA, cardinalityA, referencedTypeA));
		// The entry's key is the property with the lexicographically greater name: nameA "b" and
		// nameB "a" give key A and value B, while equal names give key B.
		VersionedPropertyType propertyB = new VersionedPropertyType(owner.createPropertyType(nameB, cardinalityB, referencedTypeB));
		
		//the property with the alphabetically greater name becomes the key
		if(propertyA.getName().compareTo(propertyB.getName()) > 0)
			return new AbstractMap.SimpleEntry(propertyA, propertyB);
		else
			return new AbstractMap.SimpleEntry(propertyB, propertyA);
		
    }
	
}
