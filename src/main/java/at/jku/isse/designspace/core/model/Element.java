/*
 * Element is the base model object stored in a Workspace. It holds an id, a name, a type, a folder
 * and a deleted flag, plus the Property objects it has touched, keyed by property type id. Reads
 * go through getProperty, which checks the local map first. Failing that, it copies the property
 * from the nearest ancestor workspace, rolled back to that ancestor's last update time, and
 * otherwise creates a fresh property. Public mutators run checkArguments, delegate to an
 * L-suffixed twin that calls the property's P method, and then mark the workspace's last element
 * operation as external. Each element chains its operations newest-first through
 * previousOperation, and playForward/playBackward replay that chain to move isDeleted through
 * time.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.exceptions.UnimplementedException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.foundation.Time;
import at.jku.isse.designspace.core.operations.ElementOperation;
import at.jku.isse.designspace.core.operations.element.CreateElement;
import at.jku.isse.designspace.core.operations.element.DeleteElement;
import at.jku.isse.designspace.core.operations.element.ModifyElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lombok.NonNull;

public class Element {

	public static InstanceType TYPE;

	/**
	 * The main constructor reads INSTANCE_OF, IS_FULLYFETCHED, NAME and FOLDER, and createProperty
	 * calls getCardinality on them, so all four must be assigned before any element is built
	 * through that constructor.
	 */
	public static PropertyType NAME = null;
	public static PropertyType INSTANCE_OF = null;
	public static PropertyType FOLDER = null;
	public static PropertyType IS_DELETED = null;
	public static PropertyType IS_INSTANTIABLE = null;
	public static PropertyType IS_FULLYFETCHED = null;


	/**
	 * The workspace whose accessedElements map holds this element under its id; getProperty walks
	 * its parentWorkspace chain when a property is not held locally.
	 */
	protected Workspace workspace;

	protected long id;
	protected String name = null;
	protected InstanceType instanceType = null;
	protected Folder folder = null;
	protected boolean isDeleted = false;
	/**
	 * Only properties read or written through this element in its own workspace are held here; the
	 * rest stay in ancestor workspaces until getProperty copies them in. An entry can be null when
	 * the ancestor copy did not yet exist at the parent update time.
	 */
	protected Map<Long, Property> accessedProperties = new HashMap<>();

	protected long cachedAtTime = Time.CURRENT();


	/**
	 * Newest operation on this element; older ones are reached through previousOperation, so this
	 * is the head of a newest-first linked list.
	 */
	protected Operation lastOperation = null;
	protected long creationTime;

	/**
	 * The instanceType argument is not stored directly; setL(INSTANCE_OF, ...) puts it into the
	 * field and the property together. The id is registered before any property is built, so
	 * workspace lookups by id find this element from the start.
	 */
	protected Element(Workspace workspace, InstanceType instanceType, String name, Folder folder) {
		if (name==null)
			throw new ArgumentException("Instance must have a name");
		creationTime = Time.CURRENT();
		this.workspace = workspace;
		this.folder = folder;

		id = Id.newID();
		workspace.accessedElements.put(id, this);

		// Creating these two directly puts them into accessedProperties, so the setL and later
		// reads find them locally and skip the ancestor search and the hasPropertyType check.
		createProperty(INSTANCE_OF);
		createProperty(IS_FULLYFETCHED);

		setL(INSTANCE_OF, instanceType);
		setL(NAME, name);
		setL(FOLDER, folder);
	}

	protected Element() { }

	/**
	 * Builds a bare element around a known id; with a null workspace it is simply not registered
	 * anywhere.
	 */
	protected Element(long id, Workspace workspace) {
		this.id = id;
		this.workspace = workspace;
		if (workspace != null)
			workspace.accessedElements.put(id, this);
	}

	/**
	 * Callers reach the actual removal through deleteL; this base version always throws.
	 */
	public void delete() {
		throw new ArgumentException("Element::delete should not be used but overriden");
	}

	/**
	 * Name, type and folder are saved first because setL(INSTANCE_OF, null) nulls the instanceType
	 * field, and toString needs instanceType afterwards. FOLDER set to null does not touch the
	 * field, since setL only mirrors a non-null folder.
	 */
	protected void deleteL() {
		var savedInstanceType = instanceType;
		var savedFolder = folder;
		var savedName = name;

		// Iterates over a copy because gets, clearL and deleteProperty all go through getProperty,
		// which can put entries into accessedProperties while the loop runs. Container properties
		// delete their contained elements recursively; opposing ones are cleared first so the
		// other side drops its reference.
		for(Property property : new HashSet<Property>(accessedProperties.values())) {
			if(property.propertyType.isContainer()) {
				for(Object value : new HashSet<Object>(gets(property.propertyType))) {
					if (value instanceof Element element)
						element.deleteL();
				}				
			}
			else if(property.propertyType.isOpposing() || !property.propertyType.getOpposingPropertyTypes().isEmpty()) // a shared owner too
				clearL(property.propertyType);

			deleteProperty(property.propertyType);
		}

		setL(INSTANCE_OF, null);
		setL(FOLDER, null);


		// Restored after the property writes so a deleted element still prints and reports its
		// last name, type and folder.
		instanceType = savedInstanceType;
		folder = savedFolder;
		name = savedName;
		isDeleted = true;
	}

	protected Element reference() {
		return null;
	}

	/**
	 * Builds a new element of the same type for the given workspace and copies the scalar state,
	 * replacing any element already registered there under this id. The type is translated with
	 * workspace.its when a workspace is given. Properties are not copied here; the new element's
	 * getProperty fetches them on demand.
	 */
	protected Element reconstruct(Workspace workspace) {
		Element element = instanceType.instantiate();

		element.id = id;
		element.workspace = workspace;
		if (workspace != null)
			workspace.accessedElements.put(element.id, element);

		element.name = name;
		element.instanceType = workspace == null ? instanceType : workspace.its(instanceType);
		element.folder = folder;

		element.isDeleted = isDeleted;

		element.lastOperation = lastOperation;

		element.creationTime = creationTime;
		element.cachedAtTime = Time.CURRENT();

		return element;
	}

	/**
	 * Recurses down the chain to the oldest operation whose time is not before fromTime, then
	 * applies operations oldest-first on the way back up. Example: chain 9→7→5 with fromTime 6
	 * stops at 5, then applies 7 and then 9. Recursion depth grows with the chain length.
	 */
	protected Operation playForward(long fromTime, Operation untilOperation) {
		if(untilOperation == null)
			return null;

		if(fromTime > untilOperation.time)
			return untilOperation;

		playForward(fromTime, untilOperation.previousOperation);
		playForward(untilOperation);

		return untilOperation;
	}

	/**
	 * Only creation and deletion are replayable; they simply set isDeleted, and a ModifyElement
	 * aborts the replay.
	 */
	protected void playForward(Operation operation) {
		if (operation instanceof CreateElement) {
			isDeleted = false;			
		}
		else if (operation instanceof ModifyElement) {
			throw new UnimplementedException("Element::reconstruct");
		}
		else if (operation instanceof DeleteElement) {
			isDeleted = true;
		}
	}

	/**
	 * Undoes operations newest-first while their time is after untilTime. It returns the first
	 * operation at or before untilTime, or null when the whole chain was undone. Example: chain
	 * 9→7→5 with untilTime 6 undoes 9 and 7 and returns the operation at 5.
	 */
	protected Operation playBackward(Operation fromOperation, long untilTime) {
		if(fromOperation == null)
			return null;

		if(fromOperation.time <= untilTime)
			return fromOperation;

		playBackward(fromOperation);
		return playBackward(fromOperation.previousOperation, untilTime);
	}

	/**
	 * Exact inverse of the one-argument playForward: undoing a creation marks the element deleted,
	 * and undoing a deletion revives it.
	 */
	protected void playBackward(Operation operation) {
		if (operation instanceof CreateElement) {
			isDeleted = true;			
		}
		else if (operation instanceof ModifyElement) {
			throw new UnimplementedException("Element::reconstruct");
		}
		else if (operation instanceof DeleteElement) {
			isDeleted = false;
		}
	}

	/**
	 * Returns the newest operation with time ≤ time, or null if every operation is later. Example:
	 * chain 9→7→5 at time 8 yields the operation at 7.
	 */
	protected Operation getOperationAt(long time) {
		var operation = lastOperation;
		while(operation!=null && operation.time > time)
			operation = operation.previousOperation;
		return operation;
	}

	@SuppressWarnings("unchecked")
	public <T extends Property> T getProperty(@NonNull PropertyType propertyType) {
		Property property = accessedProperties.get(propertyType.id);
		if(property!=null)
			return (T) property;

		if (workspace != null) {
			var ws = workspace.parentWorkspace;
			while (ws != null) {
				var parentElement = ws.accessedElements.get(id);
				if (parentElement != null) {
					var parentProperty = parentElement.accessedProperties.get(propertyType.id);
					if (parentProperty != null) {
						// copy the parent's property into this element
						property = parentProperty.reconstruct(this);
						property.element = this;
						// roll the copy back to the time this workspace was last updated from the parent
						property.lastOperation = property.playBackward(property.lastOperation, workspace.parentUpdateTimes.get(ws));
						// If rolling back undid every operation of a property that does have
						// history in the parent, the property did not exist yet at that time. Null
						// is then both cached and returned, so callers can receive null here.
						if (property.lastOperation == null && parentProperty.lastOperation != null)
							property = null;
						accessedProperties.put(propertyType.id, property);
						return (T) property;
					}
				}
				ws = ws.parentWorkspace;
			}
		}
		
		// Only reached when no ancestor holds the property; a type that does not declare it is
		// rejected before anything is created.
		if(!instanceType.hasPropertyType(propertyType))
			throw new ArgumentException("Element '%s' does not have property '%s'", this, propertyType);

		if(!instanceType.hasPropertyType(propertyType))
			throw new ArgumentException("Element '%s' does not have property '%s'", this, propertyType);

		property = createProperty(propertyType);
		accessedProperties.put(propertyType.id, property);

		return (T) property;
	}

	/**
	 * Resolves the name against this element's instance type and returns null rather than throwing
	 * when no such property type exists.
	 */
	@Deprecated
	public Property getProperty(String propertyName){
		var propertyType = getPropertyType(propertyName);
		if(propertyType==null)
			return null;
		else
			return getProperty(propertyType);
	}

	/**
	 * Returns the map's live values view, so it reflects later property accesses and may contain
	 * null entries.
	 */
	public Collection<Property> getAccessedProperties(){
		return accessedProperties.values();
	}

	/**
	 * True once any non-null property object is held locally. Because getProperty stores every
	 * copy or new property it resolves, a plain read is enough to make this return true.
	 */
	public boolean wasModified(PropertyType propertyType){
		return accessedProperties.get(propertyType.id)!=null;
	}


	/***********************************************************************************************
	 ** Operations on Property Instances
	 ***********************************************************************************************/

	public Property createProperty(PropertyType propertyType){
		Property property = null;

		switch (propertyType.getCardinality()) {
		case SINGLE:
			property = new SingleProperty<>(this, propertyType);
			break;
		case SET:
			property = new SetProperty<>(this, propertyType);
			break;
		case LIST:
			property = new ListProperty<>(this, propertyType);
			break;
		case MAP:
			property = new MapProperty<>(this, propertyType);
			break;
		default:
			throw new ArgumentException("Element::createProperty - Unknown cardinality %s", propertyType.cardinality);
		}

		accessedProperties.put(propertyType.id, property);
		return property;
	}

	public void modifyProperty(PropertyType propertyType, Element element) {
		var property = getProperty(propertyType);
		property.modify(propertyType,element);
	}

	public void deleteProperty(PropertyType propertyType) {
		var property = getProperty(propertyType);
		property.delete();
	}


	/***********************************************************************************************
	 ** Operations on SingleProperty value
	 ***********************************************************************************************/

	@SuppressWarnings("unchecked")
	public <T> T get(PropertyType propertyType){
		Property property = getProperty(propertyType);
		return (T) property.get();
	}
	//convenience method to cast automatically
	public long getInteger(PropertyType propertyType) { return  (long) get(propertyType); }
	public double getReal(PropertyType propertyType) { return  (double) get(propertyType); }
	public boolean getBoolean(PropertyType propertyType) { return  (boolean) get(propertyType); }
	public String getString(PropertyType propertyType) { return  (String) get(propertyType); }
	public Date getDate(PropertyType propertyType) { return  (Date) get(propertyType); }
	public Instance getInstance(PropertyType propertyType) { return  (Instance) get(propertyType); }

	@SuppressWarnings("unchecked")
	public Object get(PropertyType propertyType, int index){
		Property property = getProperty(propertyType);
		if (property.isDeleted)
			throw new ArgumentException("Cannot get value of deleted property '%s", property);

		switch (propertyType.getCardinality()) {
		case LIST:
			return ((ListProperty<Object>)property).get(index);
		default:
			throw new ArgumentException("Element::get(index) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}
	//convenience method to cast automatically
	public long getInteger(PropertyType propertyType, int index) { return  (long) get(propertyType, index); }
	public double getReal(PropertyType propertyType, int index) { return  (double) get(propertyType, index); }
	public boolean getBoolean(PropertyType propertyType, int index) { return  (boolean) get(propertyType, index); }
	public String getString(PropertyType propertyType, int index) { return  (String) get(propertyType, index); }
	public Date getDate(PropertyType propertyType, int index) { return  (Date) get(propertyType, index); }
	public Instance getInstance(PropertyType propertyType, int index) { return  (Instance) get(propertyType, index); }

	@SuppressWarnings("unchecked")
	public Object get(PropertyType propertyType, Key key){
		Property property = getProperty(propertyType);
		if (property.isDeleted)
			throw new ArgumentException("Cannot get value of deleted property '%s", property);

		switch (propertyType.getCardinality()) {
		case MAP:
			return ((MapProperty<Object>)property).get(key);
		default:
			throw new ArgumentException("Element::get(index) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}
	//convenience method to cast automatically
	public long getInteger(PropertyType propertyType, Key key) { return  (long) get(propertyType, key); }
	public double getReal(PropertyType propertyType, Key key) { return  (double) get(propertyType, key); }
	public boolean getBoolean(PropertyType propertyType, Key key) { return  (boolean) get(propertyType, key); }
	public String getString(PropertyType propertyType, Key key) { return  (String) get(propertyType, key); }
	public Date getDate(PropertyType propertyType, Key key) { return  (Date) get(propertyType, key); }
	public Instance getInstance(PropertyType propertyType, Key key) { return  (Instance) get(propertyType, key); }

	@SuppressWarnings("unchecked")
	public Collection<Object> gets(PropertyType propertyType){
		Property property = getProperty(propertyType);
		if (property.isDeleted)
			throw new ArgumentException("Cannot get value of deleted property '%s", property);

		switch(propertyType.getCardinality()){
		case SINGLE:
			return Collections.singletonList(property.get());

		case SET:
		case LIST:
			return (Collection<Object>)property.get();
		case MAP:
			return ((Map<Object, Object>)property.get()).values();

		default:
			throw new ArgumentException("Element::getPropertyValues - Unknown cardinality %s", propertyType.cardinality);
		}
	}
	//convenience method to cast automatically
	public Collection<Long> getIntegers(PropertyType propertyType) { return  (Collection<Long>)(Collection) gets(propertyType); }
	public Collection<Double> getReals(PropertyType propertyType) { return  (Collection<Double>)(Collection) gets(propertyType); }
	public Collection<Boolean> getBooleans(PropertyType propertyType) { return  (Collection<Boolean>)(Collection) gets(propertyType); }
	public Collection<String> getStrings(PropertyType propertyType) { return  (Collection<String>)(Collection) gets(propertyType); }
	public Collection<Date> getDates(PropertyType propertyType) { return  (Collection<Date>)(Collection) gets(propertyType); }
	public Collection<Instance> getInstances(PropertyType propertyType) { return  (Collection<Instance>)(Collection) gets(propertyType); }

	/**
	 * Because a SINGLE property always yields a one-element list, this returns 1 for an unset
	 * single property.
	 */
	public int size(PropertyType propertyType){
		return gets(propertyType).size();
	}

	public boolean contains(PropertyType propertyType, Object value){
		return gets(propertyType).contains(value);
	}

	public boolean isDeleted(PropertyType propertyType){
		Property property = getProperty(propertyType);
		return property.isDeleted();
	}

	/***
	 * Replaces the whole value of the property; the value must match the cardinality
	 * of propertyType (a single value, a Set, a List or a Map).
	 */
	public boolean set(PropertyType propertyType, Object value) {
		try {
			if (propertyType == FOLDER)
				new ArgumentException("Element::set(FOLDER, ?) should not be called. Use Element::modify instead", propertyType.getCardinality());

			if (propertyType != null)
				checkArguments(propertyType, value, true);

			return setL(propertyType, value);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}

	/**
	 * NAME, FOLDER and INSTANCE_OF are mirrored into the fields before the property write. The
	 * value is then cast to the collection type matching the cardinality, so a mismatched value
	 * fails with ClassCastException.
	 */
	protected boolean setL(PropertyType propertyType, Object value) {
		if (propertyType == NAME)
			name = (String)value;
		else if (propertyType == FOLDER && value != null) // the operations recorded below read the folder
			folder = (Folder)value;
		else if (propertyType == INSTANCE_OF)
			instanceType = (InstanceType) value;
		
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case SINGLE:
			return ((SingleProperty<Object>)property).setP(value);
		case SET:
			return ((SetProperty<Object>)property).setP((Set<Object>)value);
		case LIST:
			return ((ListProperty<Object>)property).setP((List<Object>)value);
		case MAP:
			return ((MapProperty<Object>)property).setP((Map<Key, Object>)value);

		default:
			throw new ArgumentException("Element::set(value) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}

	public boolean set(PropertyType propertyType, int index, Object value) {
		try {
			if (propertyType != null)
				checkArguments(propertyType, value, true);
			return setL(propertyType, index, value);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}

	/**
	 * Only LIST properties support replacing an element at an index; the position semantics are
	 * those of ListProperty.setP.
	 */
	protected boolean setL(PropertyType propertyType, int index, Object value) {
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case LIST:
			return ((ListProperty<Object>)property).setP(index, value);

		default:
			throw new ArgumentException("Element::.set(index,value) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}

	/**
	 * Returns true for any non-empty input, whether or not each add changed the property. Each
	 * value goes through add on its own, so a check failing midway leaves the earlier values
	 * added.
	 */
	public boolean addAll(PropertyType propertyType, Collection values) {
		if (values.size()==0)
			return false;

		for(Object value : values)
			add(propertyType, value);
		return true;
	}

	/**
	 * Rejects values already deleted or owned elsewhere through checkArguments, then appends or
	 * inserts through addL.
	 */
	public boolean add(PropertyType propertyType, Object value) {
		try {
			if (propertyType != null)
				checkArguments(propertyType, value, true);
			return addL(propertyType, value);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}


	/**
	 * Only SET and LIST accept an unkeyed add; for MAP a key is needed, and SINGLE must use set.
	 */
	protected boolean addL(PropertyType propertyType, Object value) {
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case SET:
			return ((SetProperty<Object>)property).addP(value);
		case LIST:
			return ((ListProperty<Object>)property).addP(value);
		default:
			throw new ArgumentException("Element::add(value) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}

	public boolean add(PropertyType propertyType, int index, Object value) {
		try {
			if (propertyType != null)
				checkArguments(propertyType, value, true);
			return addL(propertyType, index, value);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}

	/**
	 * Index -1 appends at the end; any other index inserts at that position through
	 * ListProperty.addP(index, value).
	 */
	protected boolean addL(PropertyType propertyType, int index, Object value) {
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case LIST:
			if (index == -1) //indicates to add to end of list
				return ((ListProperty<Object>)property).addP(value);
			else
				return ((ListProperty<Object>)property).addP(index, value);

		default:
			throw new ArgumentException("Element::add(index,value) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}

	public boolean add(PropertyType propertyType, Key key, Object value) {
		try {
			if (propertyType != null)
				checkArguments(propertyType, value, true);
			return addL(propertyType, key, value);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}

	@SuppressWarnings("unchecked")
	protected boolean addL(PropertyType propertyType, Key key, Object value) {
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case MAP:
			return ((MapProperty<Object>)property).addP(key, value);

		default:
			throw new ArgumentException("Element::add(key,value) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}

	/**
	 * Same contract as addAll: true for any non-empty input, values removed one at a time, with no
	 * rollback if one removal throws.
	 */
	public boolean removeAll(PropertyType propertyType, Collection values) {
		if (values.size()==0)
			return false;

		for(Object value : values)
			remove(propertyType, value);

		return true;
	}

	/**
	 * Passes false for noListOrMapOpposables, so a value can be removed from a property whose
	 * opposite is a LIST or MAP, even though it cannot be added there.
	 */
	public boolean remove(PropertyType propertyType, Object value) {
		try {
			if (propertyType != null)
				checkArguments(propertyType, value, false);
			return removeL(propertyType, value);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}

	protected boolean removeL(PropertyType propertyType, Object value) {
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case SET:
			return ((SetProperty<Object>)property).removeP(value);
		case LIST:
			return ((ListProperty<Object>)property).removeP(value);
		case MAP:
			return ((MapProperty<Object>)property).removeP(value);

		default:
			throw new ArgumentException("Element::remove(value) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}

	/**
	 * Unlike removal by value, no checkArguments runs, so deleted element or property type checks
	 * do not apply here.
	 */
	public boolean remove(PropertyType propertyType, int index) {
		try {
			return removeL(propertyType, index);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}

	/**
	 * Removal by position works only for LIST properties.
	 */
	protected boolean removeL(PropertyType propertyType, int index) {
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case LIST:
			return ((ListProperty<Object>)property).removeP(index);

		default:
			throw new ArgumentException("Element::remove(index) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}

	/**
	 * Like removal by index, this path skips checkArguments before calling removeL.
	 */
	public boolean remove(PropertyType propertyType, Key key) {
		try {
			return removeL(propertyType, key);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}

	protected boolean removeL(PropertyType propertyType, Key key) {
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case MAP:
			return ((MapProperty<Object>)property).removeP(key);

		default:
			throw new ArgumentException("Element::remove(key) cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}

	/**
	 * Returns the boolean from clearL, boxed as an Object.
	 */
	public Object clear(PropertyType propertyType) {
		try {
			return clearL(propertyType);
		}
		finally { workspace.declareLastElementOperationAsExternal(); }
	}

	@SuppressWarnings("unchecked")
	protected boolean clearL(PropertyType propertyType) {
		Property property = getProperty(propertyType);

		switch (propertyType.getCardinality()) {
		case SINGLE:
			return ((SingleProperty<Object>)property).setP(null);
		case SET:
			return ((SetProperty<Object>)property).clearP();
		case LIST:
			return ((ListProperty<Object>)property).clearP();
		case MAP:
			return ((MapProperty<Object>)property).clearP();

		default:
			throw new ArgumentException("Element::clear() cannot be used with %s PropertyType", propertyType.getCardinality());
		}
	}


	/***********************************************************************************************
	 ** Checks
	 ***********************************************************************************************/

	protected void checkArguments(PropertyType propertyType, Object value, boolean noListOrMapOpposables) {
		if (isDeleted())
			throw new ArgumentException("Instance '%s' was already deleted", name);
		if (value instanceof Instance instance && instance.isDeleted())
			throw new ArgumentException("Value instance '%s' was already deleted", instance);
		if (propertyType.isDeleted())
			throw new ArgumentException("PropertyType '%s' was already deleted", propertyType);

		if(!propertyType.isAssignable(value) && !propertyType.isAssignable(value))
			throw new ArgumentException("Property value '%s' is not compatible with property type '%s'", value, propertyType.referencedInstanceType);

		if (value instanceof Element valueElement) {
			if(propertyType != InstanceType.INSTANCE_OF && !valueElement.matches(workspace)) {
				throw new ArgumentException("Value '%s' that does not match workspace '%s' of element '%s'", value, workspace, this);
			}
			if(propertyType == InstanceType.INSTANCE_OF) {
			}

			// Blocks a value from having two containers. Example: V's property "parent" is opposed
			// by container "children" and currently points at A; adding V to B's container "items"
			// finds that opposite, which differs from "items", and throws.
			if (propertyType.isContainer) {
				for(Property valueProperty: valueElement.accessedProperties.values()) {
					// a shared owner's container is the opposite that holds the value
					PropertyType opposite = valueProperty.get() instanceof Element owner
							? valueProperty.propertyType.getOpposingPropertyType(valueElement, owner) : valueProperty.propertyType.opposingPropertyType;
					if (opposite != null
							&& opposite.isContainer
							&& opposite != propertyType
							&& valueProperty.get() != null) {
						throw new ArgumentException("Value '%s' is already contained by another element and cannot be owned twice", value);
					}
				}
			}

			// The mirror case: if the value would become this element's container, reject when
			// this element already has a property whose opposite is a different container and that
			// property is set.
			if (propertyType.opposingPropertyType != null
					&& propertyType.opposingPropertyType.isContainer) {
				for(Property property: accessedProperties.values()) {
					if (property.propertyType.opposingPropertyType != null
							&& property.propertyType.opposingPropertyType.isContainer
							&& property.propertyType.opposingPropertyType != propertyType.opposingPropertyType
							&& property.get() != null) {
						throw new ArgumentException("Element '%s' is already contained by another element and cannot be owned twice", this);
					}
				}
			}
		}

		// When the opposite side is a LIST or MAP, the link must be made from that side so it
		// receives the position or key; the flag is false only for removals.
		if(noListOrMapOpposables && propertyType.opposingPropertyType != null && propertyType.opposingPropertyType.cardinality==Cardinality.LIST) {
			throw new ArgumentException("Cannot add/set Property '%s'. Change opposing ListProperty '%s' to ensure correct ordering" , propertyType, propertyType.opposingPropertyType);
		}

		if(noListOrMapOpposables && propertyType.opposingPropertyType != null && propertyType.opposingPropertyType.cardinality==Cardinality.MAP) {
			throw new ArgumentException("Cannot add/set Property '%s'. Change opposing MapProperty '%s' to ensure correct key" , propertyType, propertyType.opposingPropertyType);
		}

		if (propertyType.opposingPropertyTypes.size() > 1)
			throw new ArgumentException("Cannot add/set Multi Opposed Property '%s'. Change one of the opposing Properties" , propertyType);
	}

	/**
	 * Gets the container element that contains this element via a contained property.
	 * If there is no container, returns null.
	 * @return the first container element found, or null
	 */
	public Element getContainerElement() {
		for(Property property : new HashSet<Property>(accessedProperties.values())) {
			if(property.propertyType.isContained() && property.get()!=null) {
				return (Element) property.get();
			}
		}
		return null;
	}

	/**
	 * Gathers the values of all accessed container properties. The null from an unset single
	 * container is dropped.
	 */
	public Set<Element> getContainedElements(){
		HashSet<Element> contains = new HashSet<Element>();

		for(Property property : new HashSet<Property>(accessedProperties.values())) {
			if(property.propertyType.isContainer())
				contains.addAll((Collection<? extends Element>)(Collection) gets(property.propertyType));
		}

		contains.remove(null);
		return contains;
	}

	/**
	 * Same gathering as getContainedElements, but over opposing properties, with nulls dropped.
	 */
	public Set<Element> getOpposingElements(){
		HashSet<Element> opposing = new HashSet<Element>();

		for(Property property : new HashSet<Property>(accessedProperties.values())) {
			if(property.propertyType.isOpposing())
				opposing.addAll((Collection<? extends Element>)(Collection) gets(property.propertyType));
		}

		opposing.remove(null);
		return opposing;
	}


	/**
	 * Lists only the property types declared on this element's own instance type.
	 */
	public List<String> getPropertyNames(){
		return instanceType.propertyTypes.values().stream()
				.map(pt -> pt.getName())
				.toList();
	}

	/**
	 * Own names come first, then those of every supertype. Duplicates are not removed, so a name
	 * declared on both the type and a supertype appears twice.
	 */
	public List<String> getPropertyNamesIncludingSuperClasses(){
		var allProperties = new ArrayList<String>();
		allProperties.addAll(getPropertyNames());
		allProperties.addAll(instanceType.getAllSuperTypes().stream()
				.flatMap(superType -> superType.propertyTypes.values().stream())
				.map(pt -> pt.getName())
				.toList());
		return allProperties;
	}

	public PropertyType getPropertyType(String propertyName) {
		return instanceType.getPropertyType(propertyName);
	}

	/**
	 * Looks the id up in the instance type's workspace, which need not be this element's
	 * workspace.
	 */
	public PropertyType getPropertyType(long id) {
		return instanceType.workspace.getPropertyType(id);
	}

	/**
	 * A null operation is allowed; then only the workspace's latest element operation is marked
	 * external.
	 */
	protected void addExternalElementOperation(ElementOperation operation) {
		if (operation != null)
			addElementOperation(operation);
		workspace.declareLastElementOperationAsExternal();
	}

	/**
	 * previousOperation must be linked before lastOperation is replaced, or the chain would lose
	 * its tail. The operation is also appended to the workspace's list and becomes its latest
	 * element operation.
	 */
	protected void addElementOperation(ElementOperation operation) {
		operation.previousOperation = lastOperation;
		lastOperation = operation;
		workspace.elementOperations.add(operation);
		workspace.lastElementOperation = operation;
	}

	/**
	 * True once any operation is recorded; reconstruct copies lastOperation, so a copy made in
	 * another workspace reports true as well.
	 */
	public boolean hasChanged() {
		return lastOperation!=null;
	}

	/**
	 * Only a negative id is replaced, and only by a positive one. The element is registered under
	 * the new id, and the entry under the old id stays in accessedElements.
	 */
	public void updateId(long id) {
		if (this.id < 0 && id > 0) {
			this.id = id;
			workspace.accessedElements.put(this.id, this);
		}
	}

	/**
	 * A null workspace on either side matches any workspace, and so do the elements that
	 * Workspace.its hands out untranslated: those of language workspaces and of the admin workspace.
	 */
	public boolean matches(Workspace workspace) {
		return workspace == this.workspace || this.workspace == null || workspace == null
				|| this.workspace instanceof LanguageWorkspace || this.workspace instanceof AdminWorkspace;
	}

	@Override
	public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        if(o == this)
        	return true;
        return Objects.equals(this.id, ((Element) o).id);
    }

	/**
	 * Null is rejected here; any other name goes through set, so the usual checks and operation
	 * recording apply.
	 */
	public void setName(String name) {
		if (name==null)
			throw new ArgumentException("Instance must have a name");
		set(NAME, name);
	}

	public String getQualifiedName(){
		return this.toString();
	}

	@Override
	public String toString(){
		if(isDeleted)
			return "[" + name + "{" + id + "}<" + instanceType.name + ">]";
		else
			return name + "{" + id + "}<" + instanceType.name + ">";
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public InstanceType getInstanceType() {
		return instanceType;
	}

	public Folder getFolder() {
		return folder;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public Operation getLastOperation() {
		return lastOperation;
	}

	public long getCreationTime() {
		return creationTime;
	}

}
