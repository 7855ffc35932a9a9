/*
 * Replays one property of an element over time. The constructor reconstructs the property from the
 * element and starts at its last operation. Each get plays from where the previous call stopped to
 * the requested time and then reads the value. The index and key forms cast to ListProperty or
 * MapProperty, so they fail on other property kinds.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Key;

public class HistoryProperty<T> {

	Property property = null;
	Operation currentOperation = null;

	public HistoryProperty(Element element, PropertyType propertyType) {
		property = element.getProperty(propertyType).reconstruct(element);
		currentOperation = property.lastOperation;
	}
	public Object get(long time) {
		currentOperation = property.play(currentOperation, time);
		return property.get();
	}
	public Object get(int index, long time) {
		currentOperation = property.play(currentOperation, time);
		return ((ListProperty)property).get(index);
	}
	public Object get(Key key, long time) {
		currentOperation = property.play(currentOperation, time);
		return ((MapProperty)property).get(key);
	}
	public boolean isDeleted() {
		return property.isDeleted;
	}
	public Property getProperty() {
		return property;
	}
	public Operation getCurrentOperation() {
		return currentOperation;
	}

}
