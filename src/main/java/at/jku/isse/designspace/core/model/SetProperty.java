/*
 * Holds a multi-valued property of an element as a hash set and keeps it in step with an operation
 * log. addP and removeP change the set, update the opposite side of the relation and log an
 * AddPropertyValue or RemovePropertyValue. setP and clearP work out the difference against the
 * current contents and send each single change through the element instead. reconstruct copies the
 * set onto another element, mapping element values into that element's workspace. playForward and
 * playBackward replay or undo logged operations directly on the set without logging anything.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.operations.property.CreateProperty;
import at.jku.isse.designspace.core.operations.property.DeleteProperty;
import at.jku.isse.designspace.core.operations.propertyvalue.AddPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.RemovePropertyValue;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SetProperty<T> extends Property<Set<T>> {

	/**
	 * Live backing set handed out by get; duplicates collapse according to the equals and hashCode
	 * of T.
	 */
	protected HashSet<T> hashSet = new HashSet<T>();

	protected SetProperty(Element element, PropertyType propertyType) {
		super(element, propertyType);
	}

	protected SetProperty() {
		// used for reconstruction of newer versions of this class
	}

	public Set<T> get() {
		return hashSet;
	}

	/**
	 * Returns false and logs nothing when the value is already present, so adding the same value
	 * twice yields one operation only.
	 */
	protected boolean addP(T value) {
		if (!hashSet.add(value))
			return false;
		addToOpposite(value);
		addPropertyOperation(
				new AddPropertyValue(element.id, propertyType.id, Value.of(value), element.folder.id));
		return true;
	}

	/**
	 * A value not in the set is a no-op returning false; otherwise the opposite side is detached
	 * and a removal operation is logged.
	 */
	protected boolean removeP(T value) {
		if (!hashSet.remove(value))
			return false;
		removeFromOpposite(value);
		addPropertyOperation(new RemovePropertyValue(element.id, propertyType.id, Value.of(value), element.folder.id));
		return true;
	}

	protected boolean setP(Collection<T> values) {
		// Works on a copy because the removals below go back through the element and may change
		// hashSet while the loop runs. Example: current {a,b} with values [b,c] removes a, then
		// adds c, and returns true; values [a,b] returns false.
		HashSet<T> oldValues = (HashSet<T>) hashSet.clone();
		oldValues.removeAll(values);
		boolean changed = false;
		for (T value : oldValues) {
			element.remove(propertyType, value);
			changed = true;
		}		
		for (T value : values)
			if (!hashSet.contains(value)) {
				element.add(propertyType, value);
				changed = true;
			}
		return changed;
	}	
	
	protected boolean clearP() {
		if (hashSet.size() == 0)
			return false;
		// Copied for the same reason as in setP; an empty set has already returned false, so a
		// non-empty set always reports a change.
		Collection<T> oldValues = (Collection<T>) hashSet.clone();
		boolean changed = false;
		for (T value : oldValues) {
			element.remove(propertyType, value);
			changed = true;
		}
		return changed;
	}

	@Override
	protected Property<Set<T>> reconstruct(Element element) {
		SetProperty<T> property = new SetProperty<T>();
		property.element = element;
		property.propertyType = this.propertyType;
		// Element values are swapped for their counterpart in the target element's workspace via
		// its; any other value is added as it is.
		for (Object value : this.hashSet) 
			if (value instanceof Element) {
				Element reference = (Element) value;
				property.hashSet.add((T) element.workspace.its(reference));
			} else
				property.hashSet.add((T) value);
		property.isDeleted = this.isDeleted;
		property.lastOperation = this.lastOperation;
		return property;
	}
	
	// play an operation forward (assumes it has not been applied so far, be careful)
	@Override
	protected void playForward(Operation operation) {
		// Only the set or the deleted flag changes here: no opposite update and no new operation,
		// so replaying does not log itself a second time.
		if (operation instanceof AddPropertyValue addPropertyValue)
			hashSet.add((T) addPropertyValue.getValueObject(element.workspace));
		else if (operation instanceof RemovePropertyValue removePropertyValue)
			hashSet.remove(removePropertyValue.getValueObject(element.workspace));
		else if (operation instanceof CreateProperty)
			isDeleted = false;
		else if (operation instanceof DeleteProperty)
			isDeleted = true;
	}

	// play an operation backward (assumes it has been applied already, be careful)
	@Override
	protected void playBackward(Operation operation) {
		if (operation instanceof AddPropertyValue addPropertyValue)
			hashSet.remove(addPropertyValue.getValueObject(element.workspace));
		else if (operation instanceof RemovePropertyValue removePropertyValue)
			hashSet.add((T) removePropertyValue.getValueObject(element.workspace));
		else if (operation instanceof CreateProperty)
			isDeleted = true;
		else if (operation instanceof DeleteProperty)
			isDeleted = false;
	}

}
