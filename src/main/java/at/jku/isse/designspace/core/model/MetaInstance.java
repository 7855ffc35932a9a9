/*
 * Models a type node whose own type is MetaInstanceType.ROOT. Each constructor draws a fresh id,
 * records the given parent as super type and adds itself to that parent's subTypes, so the link is
 * visible from both sides. Property writes go through the overridden hooks, which keep only
 * instances and sub types. getSuperType hides the recorded parent and reports Element.TYPE
 * instead.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Id;

import java.util.HashSet;
import java.util.Set;

public class MetaInstance extends InstanceType {

	public static InstanceType TYPE;

	/**
	 * Filled only through addL with INSTANCES and emptied through removeL; as a set, an instance
	 * is held at most once.
	 */
	protected Set<Element> instances = new HashSet<>();

	public MetaInstance(String name, InstanceType parentInstanceType) {
		id = Id.newID();
		instanceType = MetaInstanceType.ROOT;
		this.name = name;
		
		this.superType = new HashSet<InstanceType>();
		if (this.superType != null && parentInstanceType != null) {
			superType.add(parentInstanceType);
			for (InstanceType parent : superType)
				parent.subTypes.add(this);
		}
				
		// Only a root meta instance (no parent) gets the base property types.
		if (parentInstanceType == null) {		
			propertyTypes.put(NAME.name, NAME);
			propertyTypes.put(INSTANCE_OF.name, INSTANCE_OF);
			propertyTypes.put(FOLDER.name, FOLDER);
			propertyTypes.put(IS_DELETED.name, IS_DELETED);
			propertyTypes.put(IS_FULLYFETCHED.name, IS_FULLYFETCHED);
		}
	}

	/**
	 * Same linking as the first constructor, but also binds the type to a workspace and folder.
	 */
	public MetaInstance(Workspace workspace, String name, InstanceType parentInstanceType, Folder folder) {
		id = Id.newID();
		this.workspace = workspace;
		instanceType = MetaInstanceType.ROOT;
		this.name = name;
		this.folder = folder;

		this.superType = new HashSet<InstanceType>();
		if (parentInstanceType != null)
			superType.add(parentInstanceType);
		if (this.superType != null)
			for (InstanceType parent : superType)
				parent.subTypes.add(this);

		// Unlike the other constructor, this one does not add IS_FULLYFETCHED.
		if (parentInstanceType == null) {
			propertyTypes.put(NAME.name, NAME);
			propertyTypes.put(INSTANCE_OF.name, INSTANCE_OF);
			propertyTypes.put(FOLDER.name, FOLDER);
			propertyTypes.put(IS_DELETED.name, IS_DELETED);
		}
	}

	

	@Override
	public Set<InstanceType> getSuperType() {
		// Always reports Element.TYPE as the only super type, whatever superType holds.
		Set<InstanceType> set = new HashSet<InstanceType>();
		set.add(Element.TYPE);
		return set;
	}

	/**
	 * Ignores the property type and value and stores nothing, yet returns true, so callers always
	 * see success.
	 */
	@Override
	protected boolean setL(PropertyType propertyType, Object value) {
		return true;
	}
	@Override
	protected boolean addL(PropertyType propertyType, Object value) {
		// Only INSTANCES and SUB_TYPES are tracked; every other property type is ignored and still
		// returns true.
		if (propertyType == INSTANCES)
			instances.add((Element) value);
		if (propertyType == SUB_TYPES)
			subTypes.add((InstanceType) value);
		return true;
	}

	@Override
	protected boolean removeL(PropertyType propertyType, Object value) {
		if (propertyType == INSTANCES)
			instances.remove((Element) value);
		if (propertyType == SUB_TYPES)
			subTypes.remove((InstanceType) value);
		return true;
	}

	/**
	 * Returns the live set, so changes made by callers change this type's instances.
	 */
	public Set<Element> getInstances() {
		return instances;
	}

}
