/*
 * Holds the keyed value of one element's property and records every change as a mapped operation
 * so it can be replayed or undone. addP and both removeP methods edit the map directly, keep the
 * opposite side of references in step, and log the key together with the new and replaced values.
 * setP and clearP instead route each change through the element's add and remove. playForward and
 * playBackward apply or revert logged operations without logging again, and reconstruct copies the
 * map onto another element, rebinding element references to that element's workspace.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.operations.property.CreateProperty;
import at.jku.isse.designspace.core.operations.property.DeleteProperty;
import at.jku.isse.designspace.core.operations.propertyvalue.AddMappedPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.RemoveMappedPropertyValue;

import java.util.HashMap;
import java.util.Map;

/*
 * A map property with a map of reference to other elements of the same workspace
 *
 */
public class MapProperty<T> extends Property<Map<String, T>> {

	/**
	 * get() returns this map itself, not a copy.
	 */
	protected HashMap<Key, T> hashMap = new HashMap<>();

	public MapProperty(Element element, PropertyType propertyType) {
		super(element, propertyType);
	}

	protected MapProperty() {
		super();
	}

	public Map get() {
		return hashMap;
	}

    public T get(Key key)
    {
        return hashMap.get(key);
    }

	protected boolean addP(Key key, T value) {
		// put returns the replaced value, or null for a new key. The old value is unlinked, the
		// new one linked, and both are logged so playBackward can restore the old one. The method
		// returns true even when the value is unchanged.
		T oldValue = hashMap.put(key, value);
		removeFromOpposite(oldValue);
		addToOpposite(value);
		addPropertyOperation(new AddMappedPropertyValue(element.id, propertyType.id, key, Value.of(oldValue), Value.of(value), element.folder.id));
		return true;
	}

	protected boolean removeP(Key key) {
		// Returns true and logs even when the key was absent, with a null old value.
		T oldValue = hashMap.remove(key);
		removeFromOpposite(oldValue);
		addPropertyOperation(new RemoveMappedPropertyValue(element.id, propertyType.id, key, Value.of(oldValue), element.folder.id));
		return true;
	}

	protected boolean removeP(T value) {
		// A linear scan that matches by equals; only the first matching entry is removed, and
		// returning at once after the removal avoids continuing to iterate a modified map.
		for (HashMap.Entry<Key, T> entry : hashMap.entrySet()) {
			if (entry.getValue().equals(value)) {
				hashMap.remove(entry.getKey());
				removeFromOpposite(value);
				addPropertyOperation(new RemoveMappedPropertyValue(element.id, propertyType.id, entry.getKey(), Value.of(value), element.folder.id));
				return true;
			}
		}
		return false;
	}

	protected boolean setP(Map<Key,T> values) {
		// create a copy to find out which values should be removed and deleted the setting keys in this copy
		HashMap<Key, T> oldValues = new HashMap<>(hashMap);
		oldValues.keySet().removeAll(values.keySet());

		// remove properties from old values
		boolean changed = false;
		for (Key key : oldValues.keySet()) {
			element.remove(propertyType, key);
			changed = true;
		}
		// set and change all key values
		for (HashMap.Entry<Key, T> entry : values.entrySet()) {
			Key key = entry.getKey();
			T value = entry.getValue();
			if (!hashMap.containsKey(key)) {
				element.add(propertyType, key, value);
				changed = true;
			} else
				if (hashMap.get(key) != value) {
				element.add(propertyType, key, value);
				changed = true;
			}
		}
		return changed;
	}

	protected boolean clearP() {
		// An empty map returns false at once; otherwise every key is removed through the element
		// and true is returned.
		if (hashMap.isEmpty())
			return false;
		// Iterates over a copy because each removal changes the map.
		HashMap<Key, T> oldValue = (HashMap<Key, T>) hashMap.clone();
		boolean changed = false;
		for (Key key : oldValue.keySet()) {
			element.remove(propertyType, key);
			changed = true;
		}
		return changed;
	}

	protected Property reconstruct(Element element) {
		MapProperty property = new MapProperty<>();
		property.element = element;
		property.propertyType = propertyType;
		for (HashMap.Entry entry : hashMap.entrySet()) {
			if (entry.getValue() instanceof Element) {
				// Element values are rebound to the given element's workspace copy; keys and other
				// values are shared as they are.
				property.hashMap.put(entry.getKey(), element.workspace.its((Element) entry.getValue()));
			} else
				property.hashMap.put(entry.getKey(), entry.getValue());
		}
		property.isDeleted = isDeleted;
		property.lastOperation = lastOperation;
		return property;
	}

	protected void playForward(Operation operation) {
		if (operation instanceof AddMappedPropertyValue) {
			AddMappedPropertyValue addMappedPropertyValue = (AddMappedPropertyValue) operation;
			// Replay puts the new value whatever the key held before.
			hashMap.put(addMappedPropertyValue.key, (T) addMappedPropertyValue.getValueObject(element.workspace));
		} else
			if (operation instanceof RemoveMappedPropertyValue) {
			RemoveMappedPropertyValue removeMappedPropertyValue = (RemoveMappedPropertyValue) operation;
			hashMap.remove(removeMappedPropertyValue.key);
		} else
			if (operation instanceof CreateProperty) {
			isDeleted = false;
		} else
			if (operation instanceof DeleteProperty) {
			isDeleted = true;
		}
	}

	protected void playBackward(Operation operation) {
		if (operation instanceof AddMappedPropertyValue) {
			AddMappedPropertyValue addPropertyValue = (AddMappedPropertyValue) operation;
			// Undoing an add restores the value it replaced, or removes a key that was new.
			T oldValue = (T) addPropertyValue.getOldValueObject(element.workspace);
			// A key that held null before the add is also removed here rather than restored to
			// null.
			if (oldValue == null)
				hashMap.remove(addPropertyValue.key);
			else
				hashMap.put(addPropertyValue.key, oldValue);
		} else
			if (operation instanceof RemoveMappedPropertyValue) {
			RemoveMappedPropertyValue removePropertyValue = (RemoveMappedPropertyValue) operation;
			// Undoing a removal puts the logged value back under its key.
			hashMap.put(removePropertyValue.key, (T) removePropertyValue.getValueObject(element.workspace));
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
