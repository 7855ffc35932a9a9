package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Key;

public class HistoryElement {

	Element element = null;
	Element source = null;
	Operation currentOperation = null;

	public HistoryElement(Element element) {
		// This stores the result of reconstruct(null), not the element passed in; the properties'
		// histories are read from the element passed in.
		this.element = element.reconstruct(null);
		this.source = element;
	}
	/**
	 * The element's deleted flag at time: a fresh copy is played back to it, as each property's
	 * history is replayed from its last operation.
	 */
	public boolean isDeleted(long time) {
		Element atTime = source.reconstruct(null);
		atTime.playBackward(atTime.lastOperation, time);
		return atTime.isDeleted;
	}
	/**
	 * A new HistoryProperty is built on each call, so replay restarts from the property's last
	 * operation every time.
	 */
	public HistoryProperty getProperty(PropertyType propertyType) {
		return new HistoryProperty(source, propertyType);
	}
	public Object get(PropertyType propertyType, long time) {
		return getProperty(propertyType).get(time);
	}
	public Object get(PropertyType propertyType, int index, long time) {
		return getProperty(propertyType).get(index, time);
	}
	public Object get(PropertyType propertyType, Key key, long time) {
		return getProperty(propertyType).get(key, time);
	}
	public boolean isDeleted(PropertyType propertyType) {
		return getProperty(propertyType).isDeleted();
	}
	public Element getElement() {
		return element;
	}
	public Operation getCurrentOperation() {
		return currentOperation;
	}

}
