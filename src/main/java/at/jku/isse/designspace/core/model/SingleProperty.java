/*
 * Holds a single-valued property of an element and logs each change as a SetPropertyValue carrying
 * both the old and the new value. setP updates the field, moves the opposite link from the old
 * value to the new one and logs the change; playBackward uses the logged old value to undo it.
 * reconstruct copies the value onto another element, mapping element values into that element's
 * workspace.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.operations.property.CreateProperty;
import at.jku.isse.designspace.core.operations.property.DeleteProperty;
import at.jku.isse.designspace.core.operations.propertyvalue.SetPropertyValue;

public class SingleProperty<T> extends Property<T> {

	protected T value = null;

	protected SingleProperty(Element element, PropertyType propertyType) {
		super(element, propertyType);
	}

	protected SingleProperty() {
		// used for reconstruction of newer versions of this class
	}

	public T get() {
		return value;
	}

	protected boolean setP(T value) {
    	// For the two instance-of property types a set always counts as a change; otherwise the
    	// new value must differ by identity and, when the current value is non-null, by equals.
    	// Example: current null and new null is no change; current "a" and an equal new "a" is no
    	// change.
    	if (propertyType == InstanceType.INSTANCE_OF || propertyType == PropertyType.INSTANCE_OF || 
    			(this.value != value && ((this.value == null) || !this.value.equals(value)))) {
			T oldValue = this.value;
			// The opposite side is detached from the old value before the field changes and
			// attached to the new value afterwards.
			removeFromOpposite(this.value);
			this.value = value;
			addToOpposite(this.value);
			addPropertyOperation(new SetPropertyValue(element.id, propertyType.id, Value.of(oldValue), Value.of(value), element.folder.id));
    		return true;
    	} else {
    	    // We need to make sure that createProperty() automatically gets a corresponding operation
    	    if (lastOperation instanceof CreateProperty)
    	        addPropertyOperation(new SetPropertyValue(element.id, propertyType.id, Value.of(null), Value.of(null), element.folder.id));
    		return false;
    	}
	}

	@Override
	protected Property<T> reconstruct(Element element) {
		SingleProperty<T> property = new SingleProperty<T>();
		property.element = element;
		property.propertyType = this.propertyType;

		// Only an element value is remapped into the target workspace; any other value is shared
		// as it is.
		if (this.value instanceof Element)
			property.value = (T) element.workspace.its((Element) this.value);
		else
			property.value = value;

		property.isDeleted = this.isDeleted;
		property.lastOperation = this.lastOperation;
		return property;
	}
	
	// play an operation forward (assumes it has not been applied so far, be careful)
	@Override
	protected void playForward(Operation operation) {
		if (operation instanceof SetPropertyValue setPropertyValue)
			value = (T) setPropertyValue.getValueObject(element.workspace);
		else if (operation instanceof CreateProperty)
			isDeleted = false;
		else if (operation instanceof DeleteProperty)
			isDeleted = true;
	}

	// play an operation backward (assumes it has been applied already, be careful)
	@Override
	protected void playBackward(Operation operation) {
		// Restores the old value stored in the operation itself, so undo needs no extra state
		// here.
		if (operation instanceof SetPropertyValue setPropertyValue)
			value = (T) setPropertyValue.getOldValueObject(element.workspace);
		else if (operation instanceof CreateProperty)
			isDeleted = true;
		else if (operation instanceof DeleteProperty)
			isDeleted = false;
	}
	
}
