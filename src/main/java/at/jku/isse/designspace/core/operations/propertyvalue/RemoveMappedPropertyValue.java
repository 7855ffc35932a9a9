/*
 * Carries the removal of the entry under a key in a mapped property, with the removed value held
 * in PropertyValueOperation. Unlike AddMappedPropertyValue it keeps no old value; both text forms
 * add the key and toShort gives -k.
 */
package at.jku.isse.designspace.core.operations.propertyvalue;

import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.PropertyValueOperation;

public class RemoveMappedPropertyValue extends PropertyValueOperation {

	public Key key;

	public RemoveMappedPropertyValue(long elementId, long propertyTypeId, Key key, Value value, long folderId) {
		super(elementId, propertyTypeId, value, folderId);
		this.key = key;
	}

	public RemoveMappedPropertyValue() {}

	@Override
	public String toString() {
		return super.toString() + ", key=" + this.key;
	}
	
	@Override
	public String toShort() {
		return "-k";
	}
	
	@Override
	public String toPrettyString(Workspace workspace) {
		return super.toPrettyString(workspace) + ", key=" + this.key;
	}

}
