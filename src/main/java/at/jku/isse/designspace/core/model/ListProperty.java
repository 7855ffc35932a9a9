/*
 * Holds the ordered list value of one element's property and records every change as an indexed
 * operation so it can be replayed or undone. The single-value addP, setP and removeP edit the list
 * directly, keep the opposite side of references in step through addToOpposite and
 * removeFromOpposite, and log the index and value. The whole-list setP and clearP instead route
 * each change through the element's add and remove. playForward and playBackward apply or revert a
 * logged operation without logging again, and reconstruct copies the list onto another element.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.operations.property.CreateProperty;
import at.jku.isse.designspace.core.operations.property.DeleteProperty;
import at.jku.isse.designspace.core.operations.propertyvalue.AddIndexedPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.RemoveIndexedPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.SetIndexedPropertyValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/*
 * A list property with a list of references to other elements of the same workspace
 *
 */
public class ListProperty<T> extends Property<List<T>> {

	/**
	 * get() returns this list itself, not a copy.
	 */
	protected ArrayList<T> arrayList = new ArrayList<>();

	public ListProperty(Element element, PropertyType propertyType) {
		super(element, propertyType);
	}

	protected ListProperty() {
		super();
	}

	public List<T> get() {
		return arrayList;
	}

	public T get(int index)
	{
		return arrayList.get(index);
	}

	/**
	 * Appends the value and logs index -1, which playForward and playBackward read as the end of
	 * the list.
	 */
	protected boolean addP(T value) {
		arrayList.add(value);
		addToOpposite(value);
		addPropertyOperation(new AddIndexedPropertyValue(element.id, propertyType.id, -1, Value.of(value), element.folder.id));
		return true;
	}

	protected boolean addP(int index, T value) {
		// A negative index appends, and that negative index is logged unchanged.
		if(index < 0 )
			arrayList.add(value);
		else
			arrayList.add(index,value);
		addToOpposite(value);
		addPropertyOperation(new AddIndexedPropertyValue(element.id, propertyType.id, index, Value.of(value), element.folder.id));
		return true;
	}
	protected boolean setP(int index, T value) {
		// The comparison is by identity: setting the same object returns false with nothing
		// logged, while an equal but distinct object counts as a change.
		T oldValue = arrayList.set(index, value);
		if (oldValue == value)
			return false;
		removeFromOpposite(oldValue);
		addToOpposite(value);
		addPropertyOperation(new SetIndexedPropertyValue(element.id, propertyType.id, index, Value.of(oldValue), Value.of(value), element.folder.id));
		return true;
	}

	protected boolean removeP(T value) {
		// The index is taken before removal so the log records where the value was;
		// ArrayList.remove matches by equals, drops only the first occurrence and returns false
		// when the value is absent.
		int index = arrayList.indexOf(value);
		if (!arrayList.remove(value))
			return false;
		removeFromOpposite(value);
		addPropertyOperation(new RemoveIndexedPropertyValue(element.id, propertyType.id, index, Value.of(value), element.folder.id));
		return true;
	}

	protected boolean removeP(int index)
	{
		// A bad index throws IndexOutOfBoundsException before anything is logged.
		T oldValue = arrayList.remove(index);
		removeFromOpposite(oldValue);
		addPropertyOperation(new RemoveIndexedPropertyValue(element.id, propertyType.id, index, Value.of(oldValue), element.folder.id));
		return true;
	}

	protected boolean setP(List<T> values) {
		// Whatever remains in this copy after removing each new value is dropped; an old duplicate
		// survives once for each matching new value.
		ArrayList<T> oldValues = (ArrayList<T>) arrayList.clone();
		// get a list of all old values that should be removed
		for (T value : values)
			oldValues.remove(value);

		boolean changed = false;
		for (T value : oldValues) {
			element.remove(propertyType, value);
			changed = true;
		}

		// The bound and arrayList.get(i) are re-read on every pass because the element's add and
		// remove calls can change this list. When they do, old [a, b] and new [b, a] leave nothing
		// to drop; at position 0, b is removed and reinserted, giving [b, a], and position 1 then
		// already matches.
		for (int i = 0; i < Math.min(arrayList.size(), values.size()); i++)
			if (arrayList.get(i) != values.get(i)) {
				element.remove(propertyType, values.get(i));
				element.add(propertyType, i, values.get(i));
				changed = true;
			}
		// Any new values beyond the current length are appended.
		for (int i = arrayList.size(); i < values.size(); i++) {
			element.add(propertyType, values.get(i));
			changed = true;
		}
		return changed;
	}

	protected boolean clearP() {
		// Iterates over a copy because each removal changes the list; changed becomes true only if
		// at least one removal reports success.
		Collection<T> oldValue = (Collection<T>) arrayList.clone();
		boolean changed = false;
		for (T value : oldValue) {
			if (element.remove(propertyType, value)) {
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Builds a copy for another element. Element references are resolved through the given
	 * element's workspace with its, other values are copied as they are, and the deletion state
	 * and last operation carry over.
	 */
	protected Property reconstruct(Element element) {
		ListProperty property = new ListProperty<>();
		property.element = element;
		property.propertyType = propertyType;
		for (Object value : arrayList) {
			if (value instanceof Element) {
				Element reference = (Element) value;
				property.arrayList.add(element.workspace.its(reference));
			} else
				property.arrayList.add(value);
		}
		property.isDeleted = isDeleted;
		property.lastOperation = lastOperation;
		return property;
	}

	protected void playForward(Operation operation) {
		if (operation instanceof AddIndexedPropertyValue) {
			AddIndexedPropertyValue addIndexedPropertyValue = (AddIndexedPropertyValue) operation;
			// A negative index appends, as in addP.
			arrayList.add(addIndexedPropertyValue.index < 0 ? arrayList.size() : addIndexedPropertyValue.index, (T) addIndexedPropertyValue.getValueObject(element.workspace));
		} else
			if (operation instanceof SetIndexedPropertyValue) {
			SetIndexedPropertyValue setIndexedPropertyValue = (SetIndexedPropertyValue) operation;
			// Set and remove replay by stored index only, so the list must be in the state it had
			// when the operation was logged.
			arrayList.set(setIndexedPropertyValue.index, (T) setIndexedPropertyValue.getValueObject(element.workspace));
		} else
				if (operation instanceof RemoveIndexedPropertyValue) {
			RemoveIndexedPropertyValue removeIndexedPropertyValue = (RemoveIndexedPropertyValue) operation;
			arrayList.remove(removeIndexedPropertyValue.index);
		} else
			if (operation instanceof CreateProperty) {
			isDeleted = false;
		} else
			if (operation instanceof DeleteProperty) {
			isDeleted = true;
		}
	}

	protected void playBackward(Operation operation) {
		if (operation instanceof AddIndexedPropertyValue) {
			AddIndexedPropertyValue addIndexedPropertyValue = (AddIndexedPropertyValue) operation;
			// An append logged with index -1 is undone by dropping the last entry.
			arrayList.remove(addIndexedPropertyValue.index < 0 ? arrayList.size() - 1 : addIndexedPropertyValue.index);
		} else
			if (operation instanceof SetIndexedPropertyValue) {
			SetIndexedPropertyValue setIndexedPropertyValue = (SetIndexedPropertyValue) operation;
			arrayList.set(setIndexedPropertyValue.index, (T) setIndexedPropertyValue.getOldValueObject(element.workspace));
		} else
				if (operation instanceof RemoveIndexedPropertyValue) {
			RemoveIndexedPropertyValue removeIndexedPropertyValue = (RemoveIndexedPropertyValue) operation;
			// Undoing a removal reinserts the value at its old index.
			arrayList.add(removeIndexedPropertyValue.index, (T) removeIndexedPropertyValue.getValueObject(element.workspace));
		} else
			if (operation instanceof CreateProperty) {
			// Undoing a creation marks the property deleted, and undoing a deletion revives it.
			isDeleted = true;
		} else
			if (operation instanceof DeleteProperty) {
			isDeleted = false;
		}
	}
}
