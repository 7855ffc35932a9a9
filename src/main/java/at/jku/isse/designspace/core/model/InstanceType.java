/*
 * Models a type in a workspace's type graph: its supertypes and subtypes, the property types it
 * defines keyed by name, and the ids of its instances gathered across workspaces. Public
 * operations such as create, modify, delete and the createXxxPropertyType methods check their
 * arguments, change state through the L-suffixed setters and then record a matching operation
 * object. The overridden setL, addL and removeL copy changes to SUPER_TYPE, SUB_TYPES, INSTANCES
 * and PROPERTY_TYPES into local collections before handing most of them on to Element. Lookups
 * such as getPropertyType, hasPropertyType and isKindOf walk the supertype graph recursively. The
 * static meta property types and root types start out null.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.operations.type.CreateInstanceType;
import at.jku.isse.designspace.core.operations.type.CreatePropertyType;
import at.jku.isse.designspace.core.operations.type.DeleteInstanceType;
import at.jku.isse.designspace.core.operations.type.DeletePropertyType;
import at.jku.isse.designspace.core.operations.type.ModifyInstanceType;
import at.jku.isse.designspace.core.operations.type.ModifyPropertyType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.commons.collections4.Bag;
import org.apache.commons.collections4.bag.HashBag;

/**
 * Extends Element and keeps Java-side copies of the type links, so that the recursive lookups can
 * read plain sets and maps instead of going through Element's property storage.
 */
public class InstanceType extends Element {

	
	// META TYPES
	
	
	/**
	 * This property specifies the type's supertypes. 
	 */
	public static PropertyType SUPER_TYPE = null;
	
	/**
	 * This property specifies all type specializations of a type.
	 */
	public static PropertyType SUB_TYPES = null;
	
	/**
	 * This property holds the property types defined by this type, keyed by name.
	 */
	public static PropertyType PROPERTY_TYPES = null;
	
	/**
	 * This property specifies which properties have meta data and which values they have.
	 */
	public static PropertyType PROPERTY_METADATA_MAP = null;
	
	public static PropertyType X = null;
	
	public static PropertyType Y = null;
	
	/**
	 * This property specifies all instances of the instance type.
	 */
	public static PropertyType INSTANCES = null;
	
	
	// ROOT TYPES
	
	/**
	 * The root type 'Root' is the top-most element in the type tree and is a supertype of all types.
	 */
	public static InstanceType ROOT = null;
	
	/**
	 * The standard type 'String' represents a string value.
	 */
	public static InstanceType STRING = null;
	
	/**
	 * The standard type 'Integer' represents an integer value (whole number).
	 */
	public static InstanceType INTEGER = null;
	
	/**
	 * The standard type 'Real' represents a real value (floating point number).
	 */
	public static InstanceType REAL = null;
	
	/**
	 * The standard type 'Boolean' represents a true/false value.
	 */
	public static InstanceType BOOLEAN = null;
	
	/**
	 * The standard type 'Date' represents a specific date/time.
	 */
	public static InstanceType DATE = null;
	
	
	// ATTRIBUTES
	
	protected Set<InstanceType> superType = null;
	/**
	 * superType starts null and is only created by addL or by reconstruct, so readers must allow
	 * for null. subTypes starts as an empty set.
	 */
	protected Set<InstanceType> subTypes = new HashSet<>();
	
	/**
	 * ids of the instances of this type across all workspaces
	 */
	protected Bag<Long> instantiationsAcrossWorkspaces = new HashBag<>();
	
	/**
	 * propertyType.name -> propertyType
	 */
	protected Map<String, PropertyType> propertyTypes = new HashMap<>();
	
	/**
	 * instantiate() calls this supplier; by default each call yields a new plain Instance.
	 */
	protected Supplier<Element> instantiationSupplier = () -> new Instance();
	
	
	// CONSTRUCTORS
	
	protected InstanceType(Workspace workspace, InstanceType metaInstanceType, String name, InstanceType superType, Folder folder) {
		// Element's constructor runs first, so id, workspace and folder are set before the
		// supertype is linked.
		super(workspace, metaInstanceType, name, folder);
		
		// Goes through the addL override, which creates the superType set on first use and puts
		// the given supertype into it.
		addL(SUPER_TYPE, superType);
		
		setL(X, 15.0);
		setL(Y, 15.0);
	}
	
	/**
	 * Leaves superType null; only the shared field initialisers run.
	 */
	protected InstanceType() {
	}
	
	/**
	 * superType stays null here until addL or reconstruct fills it.
	 */
	protected InstanceType(long id, Workspace workspace) {
		super(id, workspace);
	}
	
	
	// CREATE OPERATIONS
	
	public static InstanceType create(Workspace workspace, String name, Folder folder) {
		// Types created without an explicit supertype hang directly under ROOT.
		return create(workspace, name, InstanceType.ROOT, folder);
	}
	
	public static InstanceType create(Workspace workspace, String name, InstanceType superType, Folder folder) {
		// Unlike modify, create does not check the name against the letters, digits, spaces and
		// dashes pattern.
		if(name == null || name.length() == 0)
			throw new ArgumentException("InstanceType must have a name");
		
		if(superType == null)
			throw new ArgumentException("InstanceType '%s' must have a supertype", name);
		
		// Every type created here gets MetaInstanceType.ROOT as its meta type.
		InstanceType instanceType = new InstanceType(workspace, MetaInstanceType.ROOT, name, superType, folder);
		instanceType.createProperty(PROPERTY_METADATA_MAP);
		// Marks the new type as one that can be instantiated.
		instanceType.setL(IS_INSTANTIABLE, true);
		
		// add create operation
		instanceType.addExternalElementOperation(new CreateInstanceType(instanceType.id, name, superType.id, folder.id));
		// The CreateInstanceType operation recorded above carries the ids of the new type, its
		// supertype and its folder.
		return instanceType;
	}
	
	/**
	 * Validates every argument before anything changes, so a rejected call leaves the type
	 * untouched.
	 */
	public void modify(String name, InstanceType superType) {
		// assert
		if(this.isDeleted())
			throw new ArgumentException("InstanceType '%s' was already deleted", this.name);
		if(name == null || name.length() == 0)
			throw new ArgumentException("InstanceType must have a name");
		// The pattern admits spaces (octal 040), dashes and word characters: "My-Type 2" passes,
		// while "a.b" and "x/y" fail.
		if(!name.matches("(\\040|-|\\w)*"))
			throw new ArgumentException("InstanceType '%s' must have a name that consist of letters, numbers, and dashes only", name);
		if(superType == null)
			throw new ArgumentException("InstanceType '%s' must have a supertype", name);
		
		// execute
		try {
			// The finally block runs even if modifyL throws, so the last element operation is
			// always declared external.
			modifyL(name, superType);
		} finally {
			workspace.declareLastElementOperationAsExternal();
		}
	}
	
	/**
	 * The L variant does no checks and records a non-external ModifyInstanceType operation; modify
	 * adds the checks and the external marking.
	 */
	protected void modifyL(String name, InstanceType superType) {
		// Through the setL override a single supertype replaces the whole supertype set, for
		// example {A, B} becomes {C}.
		setL(SUPER_TYPE, superType);
		setL(NAME, name);
		
		// add modify operation
		addElementOperation(new ModifyInstanceType(this.id, name, superType.id, folder.id));
	}
	
	/**
	 * Deleting an already deleted type is a silent no-op rather than an error.
	 */
	@Override
	public void delete() {
		if(this.isDeleted())
			return;
		
		// execute
		try {
			// The try/finally marks the last operation as external even when deleteL fails
			// partway.
			deleteL();
		} finally {
			workspace.declareLastElementOperationAsExternal();
		}
	}
	
	/**
	 * Unlinks this type from its supertypes before Element deletes it, and records
	 * DeleteInstanceType only after that removal has run.
	 */
	@Override
	protected void deleteL() {
		// remove this type as sub type from all super types
		for(InstanceType superType : new HashSet<>(this.superType)) {
			// Iterates over a copy of the supertype set, so the loop does not depend on that set
			// staying unchanged while the links are removed.
			superType.removeL(SUB_TYPES, this);
		}
		// The setL override turns null into an empty set, so the stored supertype value becomes
		// empty rather than null.
		this.setL(SUPER_TYPE, null);
		
		super.deleteL();
		
		// add delete operation
		addElementOperation(new DeleteInstanceType(this.id, folder.id));
	}
	
	/**
	 * Builds the Java object for a new instance through the current supplier; swapping the
	 * supplier changes the class produced.
	 */
	protected Element instantiate() {
		return instantiationSupplier.get();
	}
	
	/**
	 * Builds this type's counterpart in another workspace and re-points every supertype, subtype
	 * and property type to that workspace's copy through workspace.its.
	 */
	@Override
	public InstanceType reconstruct(Workspace workspace) {
		InstanceType instanceTypeInWorkspace = (InstanceType) super.reconstruct(workspace);
		
		// The supertype set is replaced outright, while subtypes and property types below are
		// added into the reconstructed object's existing collections.
		instanceTypeInWorkspace.superType = new HashSet<>();
		for(InstanceType type : this.superType) {
			instanceTypeInWorkspace.superType.add(workspace.its(type));
		}
		
		for(InstanceType subType : subTypes) {
			instanceTypeInWorkspace.subTypes.add(workspace.its(subType));
		}
		
		// Keys are taken from each property type's name in this workspace, so the map stays keyed
		// by name.
		for(PropertyType propertyType : propertyTypes.values()) {
			instanceTypeInWorkspace.propertyTypes.put(propertyType.name, workspace.its(propertyType));
		}
		
		return instanceTypeInWorkspace;
	}
	
	
	
	// GETTERS
	
	public Set<InstanceType> getAllSubTypes() {
		// Collects the transitive closure depth first: if A has subtypes B and C and B has subtype
		// D, the result is {B, C, D}.
		Set<InstanceType> allSubTypes = new HashSet<>();
		
		Set<InstanceType> directSubTypes = this.getSubTypes();
		if(directSubTypes == null)
			return allSubTypes;
		
		allSubTypes.addAll(directSubTypes);
		
		// Each direct subtype is added before its own subtypes, and the set drops any type reached
		// along two paths.
		for (InstanceType subType : directSubTypes) {
			Set<InstanceType> subTypesOfSubType = subType.getAllSubTypes();
			if(subTypesOfSubType == null)
				continue;
			allSubTypes.addAll(subTypesOfSubType);
		}
		
		return allSubTypes;
	}
	
	/**
	 * Returns a list, not a set, so shared ancestors repeat: if D has supertypes B and C and both
	 * extend only A, the result is [B, A, C, A], with B and C in set iteration order.
	 */
	public List<InstanceType> getAllSuperTypes() {
		List<InstanceType> allSuperTypes = new ArrayList<>();
		
		Set<InstanceType> nextSuperTypes = superType;
		if(nextSuperTypes != null && !nextSuperTypes.isEmpty()) {
			for (InstanceType type : nextSuperTypes) {
				allSuperTypes.add(type);
				// Each supertype is followed right after by all of its own ancestors, giving a
				// depth-first order.
				allSuperTypes.addAll(type.getAllSuperTypes());
			}
		}
		
		return allSuperTypes;
	}
	
	/**
	 * Exact match by id only; a subtype is not a type of its supertype, which is what isKindOf
	 * answers.
	 */
	public boolean isTypeOf(InstanceType instanceType) {
		return instanceType != null && getId() == instanceType.getId();
	}
	
	/**
	 * Answers whether this type is the given type or inherits from it through any chain of
	 * supertypes.
	 */
	public boolean isKindOf(InstanceType instanceType) {
		if(instanceType == null)
			return false;
		
		// everything is always a kind of a "type"
		if(instanceType == InstanceType.TYPE)
			return true;
		
		// everything is always a kind of a root
		if(instanceType == InstanceType.ROOT)
			return true;
		
		// this is the very type
		if(instanceType.id == this.id)
			return true;
		
		// No supertypes and no earlier match means this is not a kind of the given type.
		Set<InstanceType> superTypes = this.getSuperType();
		if(superTypes == null || superTypes.isEmpty())
			return false;
		
		// Recurses upward: with C extends B extends A, C.isKindOf(A) asks B, which asks A, which
		// matches by id.
		for(InstanceType type : superTypes) {
			if(type.isKindOf(instanceType))
				return true;
		}
		
		return false;
	}
	
/**
 * Always answers false, whatever the argument.
 */
public boolean isVersionOf(InstanceType instanceType) {
		return false;
	}
	
	/**
	 * Looks in this type's own map first, so a local definition hides an inherited one with the
	 * same name.
	 */
	@Override
	public PropertyType getPropertyType(String propertyName) {
		PropertyType propertyType = propertyTypes.get(propertyName);
		if(propertyType != null)
			return propertyType;
		
		if(superType == null || superType.isEmpty())
			return null;
		
		// Returns the match from the first supertype that has the name, in set iteration order,
		// searching that supertype's own ancestors as well.
		for(InstanceType type : superType) {
			if(type.hasPropertyType(propertyName))
				return type.getPropertyType(propertyName);
		}
		
		return null;
	}
	
	/**
	 * Asks the workspace by id first and consults the supertypes only when the workspace returns
	 * null.
	 */
	@Override
	public PropertyType getPropertyType(long propertyTypeId) {
		PropertyType propertyType = workspace.getPropertyType(propertyTypeId);
		if(propertyType == null) {
			for(InstanceType type : superType) {
				if(type.hasPropertyType(Long.valueOf(propertyTypeId)))
					return type.getPropertyType(propertyTypeId);
			}
		}
		return propertyType;
	}

	/**
	 * Only this type's own property types, without inherited ones, minus those marked reserved; a
	 * new set is built on each call.
	 */
	public Collection<PropertyType> getPropertyTypes() {
		return propertyTypes.values().stream().filter(pt -> !pt.isReserved()).collect(Collectors.toSet());
	}
	
	/**
	 * Returns the live values view of the map, so later additions and removals show through it.
	 */
	public Collection<PropertyType> getPropertyTypesIncludingReserved() {
		return propertyTypes.values();
	}
	
	/**
	 * Like getPropertyTypes, but including everything inherited through supertypes.
	 */
	public Collection<PropertyType> getAllPropertyTypes() {
		return getAllPropertyTypesIncludingReserved().stream().filter(pt -> !pt.isReserved()).collect(Collectors.toSet());
	}
	
	/**
	 * Gathers the supertypes' property types first, then adds its own; the HashSet keeps one copy
	 * of an object reached through two supertypes.
	 */
	public Collection<PropertyType> getAllPropertyTypesIncludingReserved() {
		HashSet<PropertyType> allPropertyTypes = new HashSet<>();
		
		if(getSuperType() != null) {
			for(InstanceType type : getSuperType()) {
				allPropertyTypes.addAll(type.getAllPropertyTypesIncludingReserved());
			}
		}
		
		// A local property type that shares a name with an inherited one is a different object, so
		// both end up in the result.
		allPropertyTypes.addAll(propertyTypes.values());
		
		return allPropertyTypes;
	}
	
	/**
	 * Matches the exact PropertyType object, first locally, then through each supertype
	 * recursively.
	 */
	public boolean hasPropertyType(PropertyType propertyType) {
		if(propertyTypes.values().contains(propertyType))
			return true;
		
		if(superType == null || superType.isEmpty())
			return false;
		
		for(InstanceType type : superType) {
			if(type.hasPropertyType(propertyType))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Matches by name, first in the local key set, then through the supertypes.
	 */
	public boolean hasPropertyType(String propertyType) {
		if(propertyTypes.keySet().contains(propertyType))
			return true;
		
		if(superType == null || superType.isEmpty())
			return false;
		
		for(InstanceType type : superType) {
			if(type.hasPropertyType(propertyType))
				return true;
		}
		
		return false;
	}
	
	public boolean hasPropertyType(Long propertyType) {
		// Builds a list of the local ids on each call; contains uses equals, so a boxed id matches
		// by value.
		if(propertyTypes.values().stream().map(it -> { return it.id; }).toList().contains(propertyType))
			return true;
		
		if(superType == null || superType.isEmpty())
			return false;
		
		for(InstanceType type : superType) {
			if(type.hasPropertyType(propertyType))
				return true;
		}
		
		return false;
	}
	
	
	
	// PROPERTY TYPE METHODS
	
	public PropertyType createPropertyType(String propertyName, Cardinality cardinality, InstanceType referencedInstanceType) {
		// Unlike the opposing and containing variants, no name pattern is checked here.
		if(this.isDeleted())
			throw new ArgumentException("Cannot create PropertyType '%s' for the deleted InstanceType '%s'", propertyName, name);
		if(propertyName == null || propertyName.length() == 0)
			throw new ArgumentException("PropertyType must have a name");
		
		// The lookup includes inherited property types, so a name already used by a supertype
		// counts as existing.
		PropertyType propertyType = this.getPropertyType(propertyName);
		if(propertyType != null) {
			// Asking again for an identical definition returns the existing property type; the
			// referenced type must be the same object. Any other difference is an error.
			if(propertyType.cardinality == cardinality && propertyType.referencedInstanceType == referencedInstanceType) {
				return propertyType;
			} else {
				throw new ArgumentException("PropertyType '%s' exists already", propertyName);
			}
		}
		
		// These checks run after the existence check, so a duplicate name with a null cardinality
		// reports "exists already" instead.
		if(cardinality == null)
			throw new ArgumentException("PropertyType '%s' must have a cardinality", propertyName);
		if(referencedInstanceType == null)
			throw new ArgumentException("PropertyType '%s' must have a referencedInstanceType", propertyName);
		if(!referencedInstanceType.matches(workspace))
			throw new ArgumentException("ReferencedInstanceType '%s' of PropertyType '%s' does not match Workspace '%s'", referencedInstanceType, propertyName, workspace);
		
		
		// A plain reference property: no opposing property type and not a container.
		propertyType = new PropertyType(this, propertyName, cardinality, referencedInstanceType, null, false);
		
		// add operations
		addL(PROPERTY_TYPES, Key.of(propertyName), propertyType);
		// Passes -1L in the opposing-id slot, while the opposing and containing variants pass -1L
		// in the referenced-id slot instead.
		propertyType.addExternalElementOperation(new CreatePropertyType(propertyType.id, propertyName, id, cardinality, referencedInstanceType.id, -1L, false, folder.id));
		
		return propertyType;
	}
	
	/**
	 * Creates the reverse side of an existing reference: the new property references the owner of
	 * opposingPropertyType.
	 */
	public PropertyType createOpposingPropertyType(String propertyName, Cardinality cardinality, PropertyType opposingPropertyType) {
		if(this.isDeleted())
			throw new ArgumentException("Cannot create PropertyType '%s' for the deleted InstanceType '%s'", propertyName, name);
		if(propertyName == null || propertyName.length() == 0)
			throw new ArgumentException("PropertyType must have a name");
		// Same as the type name pattern but also admits '@', so "@owner" passes.
		if(!propertyName.matches("(\\040|@|-|\\w)*"))
			throw new ArgumentException("PropertyType '%s' must have a name that consist of letters, numbers, and dashes only", propertyName);
		
		// Any existing name, including an inherited one, is rejected here; there is no idempotent
		// return as in createPropertyType.
		if(this.getPropertyType(propertyName) != null)
			throw new ArgumentException("PropertyType '%s' exists already", propertyName);
		
		if(cardinality == null)
			throw new ArgumentException("PropertyType '%s' must have a cardinality", propertyName);
		if(opposingPropertyType == null)
			throw new ArgumentException("PropertyType '%s' must have an opposingPropertyType", propertyName);
		if(!opposingPropertyType.matches(workspace))
			throw new ArgumentException("OpposingPropertyType '%s' of PropertyType '%s' does not match Workspace '%s'", opposingPropertyType.getName(), propertyName, workspace);
		// A container property cannot serve as the opposite of an opposing property.
		if(opposingPropertyType.isContainer())
			throw new ArgumentException("PropertyType '%s' is a container and thus cannot have an opposingPropertyType '%s' that is also a container", this.getName(), opposingPropertyType.getName());
		// The opposing property must point at this type or an ancestor: if Task.project references
		// Project, only Project or its subtypes can create the reverse side.
		if(!this.isKindOf(opposingPropertyType.referencedInstanceType))
			throw new ArgumentException("OpposingPropertyType '%s' of PropertyType '%s' does not reference this InstanceType", opposingPropertyType.getName(), propertyName);
		
		// list multiplicities cannot have a list as an opposing type
		if((cardinality == Cardinality.LIST || cardinality == Cardinality.MAP) && (opposingPropertyType.cardinality == Cardinality.LIST || opposingPropertyType.cardinality == Cardinality.MAP))
			throw new ArgumentException("PropertyType '%s' must not have a List or Map as an opposing PropertyType '%s'", this, opposingPropertyType, opposingPropertyType.getOwnerInstanceType());
		
		// In the Task/Project example, Project.createOpposingPropertyType("tasks", LIST, project)
		// passes the cardinality check because project is not LIST or MAP, and yields a property
		// referencing Task.
		PropertyType propertyType = new PropertyType(this, propertyName, cardinality, opposingPropertyType.ownerInstanceType, opposingPropertyType, false);
		
		// add operations
		addL(PROPERTY_TYPES, Key.of(propertyName), propertyType);
		propertyType.addExternalElementOperation(new CreatePropertyType(propertyType.id, propertyName, id, cardinality, -1L, opposingPropertyType.id, false, folder.id));
		
		return propertyType;
	}
	
	/**
	 * Same checks as createOpposingPropertyType, but the new property is flagged as a container of
	 * the instances on the opposing side.
	 */
	public PropertyType createContainingPropertyType(String propertyName, Cardinality cardinality, PropertyType opposingPropertyType) {
		if(this.isDeleted())
			throw new ArgumentException("Cannot create PropertyType '%s' for the deleted InstanceType '%s'", propertyName, name);
		if(propertyName == null || propertyName.length() == 0)
			throw new ArgumentException("PropertyType must have a name");
		// The pattern admits spaces, '@', dashes and word characters.
		if(!propertyName.matches("(\\040|@|-|\\w)*"))
			throw new ArgumentException("PropertyType '%s' must have a name that consist of letters, numbers, and dashes only", propertyName);
		
		if(this.getPropertyType(propertyName) != null)
			throw new ArgumentException("PropertyType '%s' exists already", propertyName);
		
		if(cardinality == null)
			throw new ArgumentException("PropertyType '%s' must have a cardinality", propertyName);
		if(opposingPropertyType == null)
			throw new ArgumentException("PropertyType '%s' must have an opposingPropertyType", propertyName);
		if(!opposingPropertyType.matches(workspace))
			throw new ArgumentException("OpposingPropertyType '%s' of PropertyType '%s' does not match Workspace '%s'", opposingPropertyType.getName(), propertyName, workspace);
		if(opposingPropertyType.isContainer())
			throw new ArgumentException("PropertyType '%s' is a container and thus cannot have an opposingPropertyType '%s' that is also a container", this.getName(), opposingPropertyType.getName());
		if(opposingPropertyType.isContainer() && getContainerInstanceType() != null)
			throw new ArgumentException("PropertyType '%s' cannot be contained by opposing PropertyType '%s' because it is already contained by '%s'", this, opposingPropertyType, opposingPropertyType.getOwnerInstanceType());
		if(!this.isKindOf(opposingPropertyType.referencedInstanceType))
			throw new ArgumentException("OpposingPropertyType '%s' of PropertyType '%s' does not reference this InstanceType", opposingPropertyType.getName(), propertyName);
		
		// list or map containers need a single as opposing type
		if((cardinality == Cardinality.LIST || cardinality == Cardinality.MAP) && opposingPropertyType.cardinality != Cardinality.SINGLE)
			throw new ArgumentException("ContainingPropertyType '%s' must have a Single as an opposing PropertyType instead of '%s'", this, opposingPropertyType);
		
		// A LIST or MAP container reached this point only if its opposing property is SINGLE; a
		// SINGLE container is not limited by that check.
		PropertyType propertyType = new PropertyType(this, propertyName, cardinality, opposingPropertyType.ownerInstanceType, opposingPropertyType, true);
		
		// add operations
		addL(PROPERTY_TYPES, Key.of(propertyName), propertyType);
		propertyType.addExternalElementOperation(new CreatePropertyType(propertyType.id, propertyName, id, cardinality, -1L, opposingPropertyType.id, true, folder.id));
		
		return propertyType;
	}
	
	/**
	 * Rewrites every attribute of an existing property type and can move it to a different owner.
	 * cardinality, ownerInstanceType and referencedInstanceType are dereferenced, so they must be
	 * non-null; a null opposingPropertyType is recorded as 0L.
	 */
	public void modifyPropertyType(PropertyType propertyType, InstanceType ownerInstanceType, String propertyName, Cardinality cardinality, InstanceType referencedInstanceType,
			PropertyType opposingPropertyType, boolean isContainer) {
		
		// Only the deleted states are checked; names, cardinalities and workspace matches are not
		// validated here.
		if(this.isDeleted())
			throw new ArgumentException("Cannot modify PropertyType '%s' for the deleted InstanceType '%s'", propertyType.name, name);
		if(propertyType.isDeleted())
			throw new ArgumentException("PropertyType '%s' was already deleted", propertyType);
		
		// update properties
		propertyType.setL(PropertyType.OWNER_INSTANCE_TYPE, ownerInstanceType);
		// NAME is set only after the old map entry is removed below, because that removal is keyed
		// by propertyType.name; renaming first would remove the new key and leave the old one
		// behind.
		propertyType.setL(PropertyType.CARDINALITY, cardinality.name());
		propertyType.setL(PropertyType.REFERENCED_INSTANCE_TYPE, referencedInstanceType);
		propertyType.setL(PropertyType.OPPOSING_PROPERTY_TYPE, opposingPropertyType);
		// The entry is then removed from this type and added to ownerInstanceType, which moves the
		// property when the owner differs.
		propertyType.setL(PropertyType.IS_CONTAINER, isContainer);
		
		// remove old mappings
		this.removeL(PROPERTY_TYPES, Key.of(propertyType.name));
		
		// reinsert propertyType with possibly new name
		ownerInstanceType.addL(PROPERTY_TYPES, Key.of(propertyName), propertyType);
		
		// set new name
		propertyType.setL(PropertyType.NAME, propertyName);
		
		// add modify operation
		this.addExternalElementOperation(new ModifyPropertyType(propertyType.id, propertyName, ownerInstanceType.id, cardinality, referencedInstanceType.id,
				opposingPropertyType == null ? 0L : opposingPropertyType.id, isContainer, folder.id));
	}
	
	/**
	 * Deletes the property type, records DeletePropertyType and finally drops the name key from
	 * this type's map.
	 */
	public void deletePropertyType(PropertyType propertyType) {
		if(this.isDeleted())
			throw new ArgumentException("Cannot delete PropertyType '%s' for the deleted InstanceType '%s'", propertyType.name, name);
		if(propertyType.isDeleted())
			throw new ArgumentException("PropertyType '%s' was already deleted", propertyType);
		
		// execute
		try {
			// The finally block runs even if deleteL throws; in that case the operation below is
			// not recorded and the mapping stays.
			propertyType.deleteL();
		} finally {
			// The name is still read afterwards to remove the map key, so deleteL must leave it
			// readable.
			workspace.declareLastElementOperationAsExternal();
		}
		
		// add delete operation
		this.addExternalElementOperation(new DeletePropertyType(propertyType.id, propertyType.folder.getId()));
		
		// remove old mappings
		this.removeL(PROPERTY_TYPES, Key.of(propertyType.name));
	}

	/**
	 * Looks only at this type's own property types, reserved ones included, and not at inherited
	 * ones.
	 */
	public Collection<InstanceType> getContainedInstanceTypes() {
		HashSet<InstanceType> contained = new HashSet<>();
		
		for(PropertyType propertyType : getPropertyTypesIncludingReserved()) {
			if(!propertyType.isContainer())
				continue;
			
			// For each container property, collects the type that owns its opposite side.
			contained.add(propertyType.getOpposingPropertyType().getOwnerInstanceType());
		}
		
		return contained;
	}
	
	public InstanceType getContainerInstanceType() {
		// Returns the first container found, so with several containers the result depends on map
		// iteration order; null if there is none.
		for(PropertyType propertyType : getPropertyTypesIncludingReserved()) {
			if(!propertyType.isContainer())
				continue;
			
			return propertyType.getOpposingPropertyType().getOwnerInstanceType();
		}
		return null;
	}
	
	/**
	 * Same walk as getContainedInstanceTypes, but selects properties flagged as opposing.
	 */
	public Collection<InstanceType> getOpposingInstanceTypes() {
		HashSet<InstanceType> opposing = new HashSet<>();
		
		for(PropertyType propertyType : getPropertyTypesIncludingReserved()) {
			if(!propertyType.isOpposing())
				continue;
			
			opposing.add(propertyType.getOpposingPropertyType().getOwnerInstanceType());
		}
		
		return opposing;
	}
	
	/**
	 * Returns the opposite-side property types of this type's own container properties.
	 */
	public Collection<PropertyType> getContainedPropertyTypes() {
		HashSet<PropertyType> contained = new HashSet<>();
		
		for(PropertyType propertyType : getPropertyTypesIncludingReserved()) {
			if(!propertyType.isContainer())
				continue;
			
			contained.add(propertyType.getOpposingPropertyType());
		}
		
		return contained;
	}
	
	/**
	 * First container's opposite property in map iteration order, or null if this type has none.
	 */
	public PropertyType getContainerPropertyType() {
		for(PropertyType propertyType : getPropertyTypesIncludingReserved()) {
			if(!propertyType.isContainer())
				continue;
			
			return propertyType.getOpposingPropertyType();
		}
		return null;
	}
	
	/**
	 * Opposite-side property types of this type's own opposing properties, with duplicates
	 * removed.
	 */
	public Collection<PropertyType> getOpposingPropertyTypes() {
		HashSet<PropertyType> opposing = new HashSet<>();
		
		for(PropertyType propertyType : getPropertyTypesIncludingReserved()) {
			if(!propertyType.isOpposing())
				continue;
			
			opposing.add(propertyType.getOpposingPropertyType());
		}
		
		return opposing;
	}
	
	
	
	// SETTERS
	
	@Override
	protected boolean setL(PropertyType propertyType, Object value) {
		// SUPER_TYPE is a set: a single supertype, or null for none, replaces the whole set.
		if(propertyType == SUPER_TYPE && !(value instanceof Collection))
			value = value == null ? new HashSet<>() : new HashSet<>(Set.of(value));
		// Element receives the set form, for example setL(SUPER_TYPE, A) stores {A}.
		return super.setL(propertyType, value);
	}
	
	@Override
	protected boolean addL(PropertyType propertyType, Object value) {
		// Unlike setL, this adds to the existing supertypes, so a type can end up with several.
		if(propertyType == SUPER_TYPE) {
			// Creates the set lazily for types built without a supertype, such as those made by
			// the no-argument or id-only constructors.
			if(superType == null)
				superType = new HashSet<>();
			superType.add((InstanceType)value);
		}
		
		// if we add a new instance, we have to keep track of it
		if(propertyType == INSTANCES && value instanceof Element) {
			Element element = (Element) value;
			// Returns early, so instance links never reach Element's storage and live only in the
			// bag; the same id added twice is counted twice.
			return instantiationsAcrossWorkspaces.add(element.id);
		}
		
		// SUPER_TYPE and SUB_TYPES changes are mirrored locally and still passed on to Element
		// below.
		if(propertyType == SUB_TYPES) {
			subTypes.add((InstanceType) value);
		}
		
		return super.addL(propertyType, value);
	}
	
	@Override
	protected boolean removeL(PropertyType propertyType, Object value) {
		// if we remove an instance, we have to forget it
		if(propertyType == INSTANCES && value instanceof Element) {
			// Also returns early without calling Element: an id counted twice keeps a count of one
			// and still shows up in getInstantiations.
			Element element = (Element) value;
			// Only one count of the id is dropped.
			return instantiationsAcrossWorkspaces.remove(element.id, 1);
		}
		
		if(propertyType == SUB_TYPES) {
			subTypes.remove((InstanceType) value);
		}
		
		// The null check covers types whose supertype set was never created.
		if(propertyType == SUPER_TYPE && superType != null) {
			superType.remove((InstanceType) value);
		}
		
		return super.removeL(propertyType, value);
	}
	
	/**
	 * Keyed additions to PROPERTY_TYPES also land in the name map that getPropertyType and
	 * hasPropertyType read.
	 */
	@Override
	protected boolean addL(PropertyType propertyType, Key key, Object value) {
		// add PropertyType on the fly and to a map to be able to access it via its name
		if(propertyType == PROPERTY_TYPES) {
			String keyValue = key.getValue();
			// An existing entry under the same name is overwritten.
			propertyTypes.put(keyValue, (PropertyType)value);
		}
		
		return super.addL(propertyType, key, value);
	}
	
	@Override
	protected boolean removeL(PropertyType propertyType, Key key) {
		// remove PropertyType on the fly from a map
		if(propertyType == PROPERTY_TYPES) {
			// Keeps the name map in step with Element's keyed storage; an absent key is ignored.
			propertyTypes.remove(key.getValue());
		}
		
		return super.removeL(propertyType, key);
	}
	
	/**
	 * Instance links live only in the bag of ids, so reading them needs a workspace to resolve the
	 * ids.
	 */
	@Override
	public Collection<Object> gets(PropertyType propertyType) {
		if(propertyType == INSTANCES)
			throw new ArgumentException("InstanceType::gets(INSTANCE) requires a workspace context. Use the method getInstantiations(Workspace workspace) instead.");
		
		return super.gets(propertyType);
	}

	public Set<Element> getInstantiations(Workspace workspace) {
		Set<Element> elements = new HashSet<>();
		// Iterating the bag visits an id as often as it was counted, but the result set keeps each
		// element once.
		for(Long elementId : instantiationsAcrossWorkspaces) {
			Element element = workspace.getElement(elementId);
			// Ids the given workspace cannot resolve are skipped, so each workspace sees only its
			// own instances.
			if(element != null)
				elements.add(element);
		}
		return elements;
	}
	
	/**
	 * Own instances plus those of every transitive subtype, each resolved in the given workspace.
	 */
	public Set<Element> getAllInstantiations(Workspace workspace) {
		HashSet<Element> instances = new HashSet<>(getInstantiations(workspace));
		
		for(InstanceType subType : getAllSubTypes()) {
		    instances.addAll(subType.getInstantiations(workspace));
		}
		
		return instances;
	}
	
	
	
	// OVERRIDES
	
	@Override
	public String toString() {
		// Deleted types are wrapped in brackets: a type named Task with id 7 prints "<Task{7}>",
		// or "[<Task{7}>]" once deleted.
		if(isDeleted)
			return "[<" + name +"{" + id + "}>]";
		else
			return "<" + name +"{" + id + "}>";
	}

	@Override
	public String getQualifiedName() {
		// The folder path and the name are joined with no separator added here.
		if(isDeleted)
			return "/DELETED/" + name;
		else
			return folder.getPath() + name;
	}
	
	
	// GETTERS / SETTERS
	
	public Set<InstanceType> getSuperType() {
		// Returns the live set, which may be null for types that never got a supertype.
		return superType;
	}
	
	/**
	 * Returns the live set, so changes made through it bypass the SUB_TYPES bookkeeping in addL
	 * and removeL.
	 */
	public Set<InstanceType> getSubTypes() {
		return subTypes;
	}

	/**
	 * Returns the live bag of ids; it holds ids from every workspace, not resolved elements.
	 */
	public Bag<Long> getInstantiationsAcrossWorkspaces() {
		return instantiationsAcrossWorkspaces;
	}
	
	public Supplier<Element> getInstantiationSupplier() {
		return instantiationSupplier;
	}
	
	/**
	 * The new supplier takes effect on the next instantiate call.
	 */
	public void setInstantiationSupplier(Supplier<Element> instantiationSupplier) {
		this.instantiationSupplier = instantiationSupplier;
	}
}
