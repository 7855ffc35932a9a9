package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Cardinality;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The type of a property of an instance type: its owner, cardinality, the type of its values and,
 * for opposing and containing property types, the property type on the other side. The meta values
 * are kept both as properties (so they are versioned like any other value) and as fields.
 */
public class PropertyType extends Element {

	public static PropertyType OWNER_INSTANCE_TYPE = null;
	public static PropertyType CARDINALITY = null;
	public static PropertyType REFERENCED_INSTANCE_TYPE = null;
	public static PropertyType OPPOSING_PROPERTY_TYPE = null;
	public static PropertyType IS_CONTAINER = null;

	protected InstanceType ownerInstanceType = null;
	protected Cardinality cardinality = null;
	protected InstanceType referencedInstanceType = null;
	protected PropertyType opposingPropertyType = null;
	protected Set<PropertyType> opposingPropertyTypes = new HashSet<>();
	protected boolean isContainer = false;

	protected PropertyType() {
	}

	/**
	 * Registers the property type in the owner's workspace and folder and records its meta values. A
	 * given opposing property type is linked back to this one; one that several property types
	 * oppose (a shared owner of several containers) keeps them all in opposingPropertyTypes and has
	 * no single opposite, so it is changed from their side.
	 */
	protected PropertyType(InstanceType ownerInstanceType, String name, Cardinality cardinality, InstanceType referencedInstanceType, PropertyType opposingPropertyType, boolean isContainer) {
		super(ownerInstanceType.workspace, MetaPropertyType.ROOT, name, ownerInstanceType.folder);

		setL(OWNER_INSTANCE_TYPE, ownerInstanceType);
		setL(CARDINALITY, cardinality.name());
		setL(REFERENCED_INSTANCE_TYPE, referencedInstanceType);
		setL(OPPOSING_PROPERTY_TYPE, opposingPropertyType);
		setL(IS_CONTAINER, isContainer);

		if (opposingPropertyType != null) {
			opposingPropertyType.opposingPropertyTypes.add(this);
			opposingPropertyType.setL(OPPOSING_PROPERTY_TYPE, opposingPropertyType.opposingPropertyTypes.size() == 1 ? this : null);
		}
	}

	@Override
	protected boolean setL(PropertyType propertyType, Object value) {
		if (propertyType == OWNER_INSTANCE_TYPE)
			ownerInstanceType = (InstanceType) value;
		else if (propertyType == CARDINALITY)
			cardinality = value == null ? null : Cardinality.valueOf((String) value);
		else if (propertyType == REFERENCED_INSTANCE_TYPE)
			referencedInstanceType = (InstanceType) value;
		else if (propertyType == OPPOSING_PROPERTY_TYPE)
			opposingPropertyType = (PropertyType) value;
		else if (propertyType == IS_CONTAINER)
			isContainer = Boolean.TRUE.equals(value);

		return super.setL(propertyType, value);
	}

	@Override
	protected PropertyType reconstruct(Workspace workspace) {
		PropertyType propertyTypeInWorkspace = (PropertyType) super.reconstruct(workspace);

		propertyTypeInWorkspace.ownerInstanceType = workspace == null ? ownerInstanceType : workspace.its(ownerInstanceType);
		propertyTypeInWorkspace.cardinality = cardinality;
		propertyTypeInWorkspace.referencedInstanceType = workspace == null ? referencedInstanceType : workspace.its(referencedInstanceType);
		propertyTypeInWorkspace.opposingPropertyType = workspace == null ? opposingPropertyType : workspace.its(opposingPropertyType);
		propertyTypeInWorkspace.opposingPropertyTypes = new HashSet<>();
		for (PropertyType opposite : opposingPropertyTypes)
			propertyTypeInWorkspace.opposingPropertyTypes.add(workspace == null ? opposite : workspace.its(opposite));
		propertyTypeInWorkspace.isContainer = isContainer;

		return propertyTypeInWorkspace;
	}

	/**
	 * null fits every property type; a primitive value fits its primitive type, and an element fits
	 * when it is of a kind of the referenced type. A whole collection (a map's values) fits a SET,
	 * LIST or MAP property type when each of its values does.
	 */
	public boolean isAssignable(Object value) {
		if (value == null)
			return true;
		if (cardinality != Cardinality.SINGLE && value instanceof Map<?, ?> map)
			return isAssignable(map.values());
		if (cardinality != Cardinality.SINGLE && value instanceof Collection<?> values)
			return values.stream().allMatch(this::isAssignable);
		InstanceType referenced = getReferencedInstanceType();
		if (value instanceof String)
			return referenced == InstanceType.STRING;
		if (value instanceof Long)
			return referenced == InstanceType.INTEGER;
		if (value instanceof Double)
			return referenced == InstanceType.REAL;
		if (value instanceof Boolean)
			return referenced == InstanceType.BOOLEAN;
		if (value instanceof Date)
			return referenced == InstanceType.DATE;
		if (value instanceof Element element)
			return !isPrimitive() && element.getInstanceType() != null && element.getInstanceType().isKindOf(referenced);
		return false;
	}

	public boolean isPrimitive() {
		InstanceType referenced = getReferencedInstanceType();
		return referenced == InstanceType.STRING || referenced == InstanceType.INTEGER || referenced == InstanceType.REAL
				|| referenced == InstanceType.BOOLEAN || referenced == InstanceType.DATE;
	}

	/**
	 * Internal property types have names that start with '@'.
	 */
	public boolean isReserved() {
		return getName() != null && getName().startsWith("@");
	}

	public boolean isOpposing() {
		return getOpposingPropertyType() != null;
	}

	/**
	 * True when the opposite side is a container (for a shared owner, any of its opposites), so the
	 * owner's instances are contained.
	 */
	public boolean isContained() {
		return getOpposingPropertyType() != null ? getOpposingPropertyType().isContainer() : opposingPropertyTypes.stream().anyMatch(PropertyType::isContainer);
	}

	/**
	 * The opposite that applies between element and owner, its value of this property type: the
	 * single opposite, or, of a shared owner's opposites, the one of the owner's type that holds the
	 * element (null if none does).
	 */
	public PropertyType getOpposingPropertyType(Element element, Element owner) {
		if (opposingPropertyType != null)
			return opposingPropertyType;
		for (PropertyType opposite : opposingPropertyTypes)
			if (owner.getInstanceType().isKindOf(opposite.getOwnerInstanceType()) && owner.gets(opposite).contains(element))
				return opposite;
		return null;
	}

	public InstanceType getOwnerInstanceType() {
		return ownerInstanceType;
	}

	public Cardinality getCardinality() {
		return cardinality;
	}

	public InstanceType getReferencedInstanceType() {
		return referencedInstanceType;
	}

	public PropertyType getOpposingPropertyType() {
		return opposingPropertyType;
	}

	public boolean isContainer() {
		return isContainer;
	}

	public Set<PropertyType> getOpposingPropertyTypes() {
		return opposingPropertyTypes;
	}

	/**
	 * The owner's qualified name and the name, for example "/languages/uml/Class::name".
	 */
	@Override
	public String getQualifiedName() {
		return getOwnerInstanceType().getQualifiedName() + "::" + getName();
	}
}
