/*
 * Translates model changes to and from gRPC messages, in both directions. Outgoing, buildChanges
 * turns each core Change into a protobuf Change through buildChange and buildOperation, which uses
 * buildValue and getCardinalityKind for property values and cardinalities. Incoming, playChange
 * walks a protobuf Change in order and applies each operation to the given workspace or to the
 * global folder, tool, user and workspace registries. It resolves ids through getId and getObject
 * against the static idMaps, which each playChange call rebuilds. An operation can therefore refer
 * to a temporary id only after the create operation that introduced it has been played in the same
 * call.
 */
package at.jku.isse.designspace.endpoints.grpc;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.foundation.Printer;
import at.jku.isse.designspace.core.foundation.ValueKind;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.ElementOperation;
import at.jku.isse.designspace.core.operations.workspace.InformWorkspaceDisconnect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * All members are static, so debugPrint, missingLanguageWorkspaces and idMaps are shared by every
 * caller in the process.
 */
public class ChangeService {

	/**
	 * When set, every operation built or played is printed. It also changes how playChange warns
	 * about missing language workspaces: while it is true, the warning repeats and
	 * missingLanguageWorkspaces is never filled.
	 */
	public static boolean debugPrint = true;

	/**
	 * Holds ids of language workspaces whose instance types could not be found while playing
	 * CreateInstance. The set only grows while debugPrint is false, and it is used to print that
	 * warning once per language workspace.
	 */
	public static HashSet<Long> missingLanguageWorkspaces = new HashSet<Long>();

	/**
	 * Each core change becomes one protobuf Change. Only its external operations are sent, and
	 * every entry carries the same workspace id. An empty list yields a Changes message with no
	 * entries.
	 */
	public static Changes buildChanges(Workspace workspace, List<at.jku.isse.designspace.core.model.Change> changes) {
		Changes.Builder data = Changes.newBuilder();
		for (at.jku.isse.designspace.core.model.Change change : changes) {
			data.addChange(buildChange(workspace, change.getMessage(), change.getExternalOperations()));
		}
		return data.build();
	}

	/**
	 * The resulting message carries the workspace id, the message text and the operations in list
	 * order. playChange later replays them in that same order, so the order must be kept.
	 */
	public static at.jku.isse.designspace.endpoints.grpc.Change buildChange(Workspace workspace, String message, List<ElementOperation> operations) {
		at.jku.isse.designspace.endpoints.grpc.Change.Builder data = at.jku.isse.designspace.endpoints.grpc.Change.newBuilder();

		data.setId(workspace.getId());
		data.setMessage(message);
		for (ElementOperation operation : operations) {
			data.addOperations(buildOperation(operation));
		}

		return data.build();
	}

	/**
	 * Picks the protobuf case by testing the runtime class against each known operation type in
	 * turn. The first match fills the builder's single operation field. A type that is not listed
	 * reaches the final else and throws instead of sending an empty operation.
	 */
	public static at.jku.isse.designspace.endpoints.grpc.Operation buildOperation(at.jku.isse.designspace.core.model.Operation operation) {
		at.jku.isse.designspace.endpoints.grpc.Operation.Builder data = at.jku.isse.designspace.endpoints.grpc.Operation.newBuilder();

		// The arrow marks direction: in server mode an outgoing operation is printed with "<--",
		// and in tool mode with "-->". playChange prints incoming ones with the arrows reversed.
		if (debugPrint) Printer.print(Id.isServerMode() ? "<--" : "-->", operation);

		// The element id is sent along with the folder, language workspace and type ids. In tool
		// mode the receiver prescribes that same id as the new element's permanent id.
		if (operation instanceof at.jku.isse.designspace.core.operations.element.CreateInstance) {
			at.jku.isse.designspace.core.operations.element.CreateInstance createInstance = (at.jku.isse.designspace.core.operations.element.CreateInstance) operation;
			data.setCreateInstance(CreateInstance.newBuilder()
					.setFolderId(createInstance.folderId)
					.setLanguageWorkspaceId(createInstance.languageWorkspaceId)
					.setInstanceTypeId(createInstance.instanceTypeId)
					.setName(createInstance.name)
					.setId(createInstance.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.element.ModifyInstance) {
			at.jku.isse.designspace.core.operations.element.ModifyInstance modifyInstance = (at.jku.isse.designspace.core.operations.element.ModifyInstance) operation;
			// Only the ids of the new language workspace and instance type are sent. The receiver
			// looks up the type and calls modify on the existing instance with it.
			data.setModifyInstance(ModifyInstance.newBuilder()
					.setId(modifyInstance.elementId)
					.setLanguageWorkspaceId(modifyInstance.languageWorkspaceId)
					.setInstanceTypeId(modifyInstance.instanceTypeId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.element.DeleteInstance) {
			at.jku.isse.designspace.core.operations.element.DeleteInstance deleteInstance = (at.jku.isse.designspace.core.operations.element.DeleteInstance) operation;
			data.setDeleteInstance(DeleteInstance.newBuilder()
					.setId(deleteInstance.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.propertyvalue.AddPropertyValue) {
			at.jku.isse.designspace.core.operations.propertyvalue.AddPropertyValue addPropertyValue = (at.jku.isse.designspace.core.operations.propertyvalue.AddPropertyValue) operation;
			// Add, set and remove for plain, indexed and mapped properties all encode their
			// payload with buildValue. So every payload must be of a ValueKind that buildValue
			// accepts, or the build throws.
			data.setAddPropertyValue(AddPropertyValue.newBuilder()
					.setId(addPropertyValue.elementId)
					.setPropertyTypeId(addPropertyValue.propertyTypeId)
					.setValue(buildValue(addPropertyValue.value))
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.propertyvalue.SetPropertyValue) {
			at.jku.isse.designspace.core.operations.propertyvalue.SetPropertyValue setPropertyValue = (at.jku.isse.designspace.core.operations.propertyvalue.SetPropertyValue) operation;
			data.setSetPropertyValue(SetPropertyValue.newBuilder()
					.setId(setPropertyValue.elementId)
					.setPropertyTypeId(setPropertyValue.propertyTypeId)
					.setValue(buildValue(setPropertyValue.value))
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.propertyvalue.RemovePropertyValue) {
			at.jku.isse.designspace.core.operations.propertyvalue.RemovePropertyValue removePropertyValue = (at.jku.isse.designspace.core.operations.propertyvalue.RemovePropertyValue) operation;
			data.setRemovePropertyValue(RemovePropertyValue.newBuilder()
					.setId(removePropertyValue.elementId)
					.setPropertyTypeId(removePropertyValue.propertyTypeId)
					.setValue(buildValue(removePropertyValue.value))
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.propertyvalue.AddIndexedPropertyValue) {
			at.jku.isse.designspace.core.operations.propertyvalue.AddIndexedPropertyValue addIndexedPropertyValue = (at.jku.isse.designspace.core.operations.propertyvalue.AddIndexedPropertyValue) operation;
			data.setAddIndexedPropertyValue(AddIndexedPropertyValue.newBuilder()
					.setId(addIndexedPropertyValue.elementId)
					.setPropertyTypeId(addIndexedPropertyValue.propertyTypeId)
					.setIndex(addIndexedPropertyValue.index)
					.setValue(buildValue(addIndexedPropertyValue.value))
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.propertyvalue.SetIndexedPropertyValue) {
			at.jku.isse.designspace.core.operations.propertyvalue.SetIndexedPropertyValue setIndexedPropertyValue = (at.jku.isse.designspace.core.operations.propertyvalue.SetIndexedPropertyValue) operation;
			data.setSetIndexedPropertyValue(SetIndexedPropertyValue.newBuilder()
					.setId(setIndexedPropertyValue.elementId)
					.setPropertyTypeId(setIndexedPropertyValue.propertyTypeId)
					.setIndex(setIndexedPropertyValue.index)
					.setValue(buildValue(setIndexedPropertyValue.value))
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.propertyvalue.RemoveIndexedPropertyValue) {
			at.jku.isse.designspace.core.operations.propertyvalue.RemoveIndexedPropertyValue removeIndexedPropertyValue = (at.jku.isse.designspace.core.operations.propertyvalue.RemoveIndexedPropertyValue) operation;
			data.setRemoveIndexedPropertyValue(RemoveIndexedPropertyValue.newBuilder()
					.setId(removeIndexedPropertyValue.elementId)
					.setPropertyTypeId(removeIndexedPropertyValue.propertyTypeId)
					.setIndex(removeIndexedPropertyValue.index)
					.setValue(buildValue(removeIndexedPropertyValue.value))
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.propertyvalue.AddMappedPropertyValue) {
			at.jku.isse.designspace.core.operations.propertyvalue.AddMappedPropertyValue addMappedPropertyValue = (at.jku.isse.designspace.core.operations.propertyvalue.AddMappedPropertyValue) operation;
			// The map key is sent as the raw value from Key.getValue(). playChange rebuilds it
			// with Key.of, so the two must round-trip.
			data.setAddMappedPropertyValue(AddMappedPropertyValue.newBuilder()
					.setId(addMappedPropertyValue.elementId)
					.setPropertyTypeId(addMappedPropertyValue.propertyTypeId)
					.setKey(addMappedPropertyValue.key.getValue())
					.setValue(buildValue(addMappedPropertyValue.value))
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.propertyvalue.RemoveMappedPropertyValue) {
			at.jku.isse.designspace.core.operations.propertyvalue.RemoveMappedPropertyValue removeMappedPropertyValue = (at.jku.isse.designspace.core.operations.propertyvalue.RemoveMappedPropertyValue) operation;
			data.setRemoveMappedPropertyValue(RemoveMappedPropertyValue.newBuilder()
					.setId(removeMappedPropertyValue.elementId)
					.setPropertyTypeId(removeMappedPropertyValue.propertyTypeId)
					.setKey(removeMappedPropertyValue.key.getValue())
					.setValue(buildValue(removeMappedPropertyValue.value))
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.CreateInstanceType) {
			at.jku.isse.designspace.core.operations.type.CreateInstanceType createInstanceType = (at.jku.isse.designspace.core.operations.type.CreateInstanceType) operation;
			// The super type id is always set on the message. When the receiver gets -1, getId
			// passes it through unchanged.
			data.setCreateInstanceType(CreateInstanceType.newBuilder()
					.setName(createInstanceType.name)
					.setSuperInstanceTypeId(createInstanceType.superInstanceTypeId)
					.setFolderId(createInstanceType.folderId)
					.setId(createInstanceType.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.ModifyInstanceType) {
			at.jku.isse.designspace.core.operations.type.ModifyInstanceType modifyInstanceType = (at.jku.isse.designspace.core.operations.type.ModifyInstanceType) operation;
			// Modify messages for types, folders, tools and workspaces send no folder id; only
			// create messages carry one.
			data.setModifyInstanceType(ModifyInstanceType.newBuilder()
					.setId(modifyInstanceType.elementId)
					.setName(modifyInstanceType.name)
					.setSuperInstanceTypeId(modifyInstanceType.superInstanceTypeId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.DeleteInstanceType) {
			at.jku.isse.designspace.core.operations.type.DeleteInstanceType deleteInstanceType = (at.jku.isse.designspace.core.operations.type.DeleteInstanceType) operation;
			data.setDeleteInstanceType(DeleteInstanceType.newBuilder()
					.setId(deleteInstanceType.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.CreateEnumerationType) {
			at.jku.isse.designspace.core.operations.type.CreateEnumerationType createEnumerationType = (at.jku.isse.designspace.core.operations.type.CreateEnumerationType) operation;
			// Literals are copied in list order with addAllLiteral, and EnumerationType.create or
			// modify receives them back as a list on the other side.
			data.setCreateEnumerationType(CreateEnumerationType.newBuilder()
					.setName(createEnumerationType.name)
					.addAllLiteral(createEnumerationType.literals)
					.setFolderId(createEnumerationType.folderId)
					.setId(createEnumerationType.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.ModifyEnumerationType) {
			at.jku.isse.designspace.core.operations.type.ModifyEnumerationType modifyEnumerationType = (at.jku.isse.designspace.core.operations.type.ModifyEnumerationType) operation;
			data.setModifyEnumerationType(ModifyEnumerationType.newBuilder()
					.setId(modifyEnumerationType.elementId)
					.setName(modifyEnumerationType.name)
					.addAllLiteral(modifyEnumerationType.literals)					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.DeleteEnumerationType) {
			at.jku.isse.designspace.core.operations.type.DeleteEnumerationType deleteEnumerationType = (at.jku.isse.designspace.core.operations.type.DeleteEnumerationType) operation;
			data.setDeleteEnumerationType(DeleteEnumerationType.newBuilder()
					.setId(deleteEnumerationType.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.CreatePropertyType) {
			at.jku.isse.designspace.core.operations.type.CreatePropertyType createPropertyType = (at.jku.isse.designspace.core.operations.type.CreatePropertyType) operation;
			// Cardinality goes through getCardinalityKind, but playChange decodes it by indexing
			// Cardinality.values() with the protobuf number. The protobuf enum numbers must
			// therefore match the Java enum's declaration order.
			data.setCreatePropertyType(CreatePropertyType.newBuilder()
					.setInstanceTypeId(createPropertyType.ownerInstanceTypeId)
					.setName(createPropertyType.name)
					.setCardinality(getCardinalityKind(createPropertyType.cardinality))
					.setReferencedInstanceTypeId(createPropertyType.referencedInstanceTypeId)
					.setOpposingPropertyTypeId(createPropertyType.opposingPropertyTypeId)
					.setIsContainer(createPropertyType.isContainer)
					.setFolderId(createPropertyType.folderId)
					.setId(createPropertyType.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.ModifyPropertyType) {
			at.jku.isse.designspace.core.operations.type.ModifyPropertyType modifyPropertyType = (at.jku.isse.designspace.core.operations.type.ModifyPropertyType) operation;
			data.setModifyPropertyType(ModifyPropertyType.newBuilder()
					.setId(modifyPropertyType.elementId)
					.setInstanceTypeId(modifyPropertyType.ownerInstanceTypeId)
					.setName(modifyPropertyType.name)
					.setCardinality(getCardinalityKind(modifyPropertyType.cardinality))
					.setReferencedInstanceTypeId(modifyPropertyType.referencedInstanceTypeId)
					.setOpposingPropertyTypeId(modifyPropertyType.opposingPropertyTypeId)
					.setIsContainer(modifyPropertyType.isContainer)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.type.DeletePropertyType) {
			at.jku.isse.designspace.core.operations.type.DeletePropertyType deletePropertyType = (at.jku.isse.designspace.core.operations.type.DeletePropertyType) operation;
			data.setDeletePropertyType(DeletePropertyType.newBuilder()
					.setId(deletePropertyType.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.CreateFolder) {
			at.jku.isse.designspace.core.operations.admin.CreateFolder createFolder = (at.jku.isse.designspace.core.operations.admin.CreateFolder) operation;
			data.setCreateFolder(CreateFolder.newBuilder()
					.setId(createFolder.elementId)
					.setName(createFolder.name)
					.setParentFolderId(createFolder.parentFolderId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.ModifyFolder) {
			at.jku.isse.designspace.core.operations.admin.ModifyFolder modifyFolder = (at.jku.isse.designspace.core.operations.admin.ModifyFolder) operation;
			data.setModifyFolder(ModifyFolder.newBuilder()
					.setId(modifyFolder.elementId)
					.setName(modifyFolder.name)
					.setParentFolderId(modifyFolder.parentFolderId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.DeleteFolder) {
			at.jku.isse.designspace.core.operations.admin.DeleteFolder deleteFolder = (at.jku.isse.designspace.core.operations.admin.DeleteFolder) operation;
			data.setDeleteFolder(DeleteFolder.newBuilder()
					.setId(deleteFolder.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.CreateTool) {
			at.jku.isse.designspace.core.operations.admin.CreateTool createTool = (at.jku.isse.designspace.core.operations.admin.CreateTool) operation;
			data.setCreateTool(CreateTool.newBuilder()
					.setId(createTool.elementId)
					.setName(createTool.name)
					.setLanguageWorkspaceId(createTool.languageWorkspaceId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.ModifyTool) {
			at.jku.isse.designspace.core.operations.admin.ModifyTool modifyTool = (at.jku.isse.designspace.core.operations.admin.ModifyTool) operation;
			data.setModifyTool(ModifyTool.newBuilder()
					.setId(modifyTool.elementId)
					.setName(modifyTool.name)
					.setLanguageWorkspaceId(modifyTool.languageWorkspaceId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.DeleteTool) {
			at.jku.isse.designspace.core.operations.admin.DeleteTool deleteTool = (at.jku.isse.designspace.core.operations.admin.DeleteTool) operation;
			data.setDeleteTool(DeleteTool.newBuilder()
					.setId(deleteTool.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.CreateUser) {
			at.jku.isse.designspace.core.operations.admin.CreateUser createUser = (at.jku.isse.designspace.core.operations.admin.CreateUser) operation;
			data.setCreateUser(CreateUser.newBuilder()
					.setId(createUser.elementId)
					.setName(createUser.name)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.ModifyUser) {
			at.jku.isse.designspace.core.operations.admin.ModifyUser modifyUser = (at.jku.isse.designspace.core.operations.admin.ModifyUser) operation;
			data.setModifyUser(ModifyUser.newBuilder()
					.setId(modifyUser.elementId)
					.setName(modifyUser.name)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.admin.DeleteUser) {
			at.jku.isse.designspace.core.operations.admin.DeleteUser deleteUser = (at.jku.isse.designspace.core.operations.admin.DeleteUser) operation;
			data.setDeleteUser(DeleteUser.newBuilder()
					.setId(deleteUser.elementId)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.workspace.CreateWorkspace) {
			at.jku.isse.designspace.core.operations.workspace.CreateWorkspace createWorkspace = (at.jku.isse.designspace.core.operations.workspace.CreateWorkspace) operation;
			// Both auto flags are sent alongside the parent id. The receiver creates a project or
			// language workspace depending on the parent's runtime class.
			data.setCreateWorkspace(CreateWorkspace.newBuilder()
					.setId(createWorkspace.elementId)
					.setName(createWorkspace.name)
					.setParentWorkspaceId(createWorkspace.parentWorkspaceId)
					.setIsAutoUpdate(createWorkspace.isAutoUpdate)
					.setIsAutoCommit(createWorkspace.isAutoCommit)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.workspace.ModifyWorkspace) {
			at.jku.isse.designspace.core.operations.workspace.ModifyWorkspace modifyWorkspace = (at.jku.isse.designspace.core.operations.workspace.ModifyWorkspace) operation;
			data.setModifyWorkspace(ModifyWorkspace.newBuilder()
					.setId(modifyWorkspace.elementId)
					.setName(modifyWorkspace.name)
					.setParentWorkspaceId(modifyWorkspace.parentWorkspaceId)
					.setIsAutoUpdate(modifyWorkspace.isAutoUpdate)
					.setIsAutoCommit(modifyWorkspace.isAutoCommit)
					.build()
			);
		}
		else if (operation instanceof at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace) {
			at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace deleteWorkspace = (at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace) operation;
			data.setDeleteWorkspace(DeleteWorkspace.newBuilder()
					.setId(deleteWorkspace.elementId)
					.build()
			);
		}
		else if (operation instanceof InformWorkspaceDisconnect) {
			// Only the element id travels. On receipt, a tool-mode process exits, while the server
			// ignores the message.
			InformWorkspaceDisconnect informDisconnect = (InformWorkspaceDisconnect) operation;
			data.setInformDisconnect(InformDisconnect.newBuilder()
					.setId(informDisconnect.elementId)
					.build()
			);
		}
		else {
			// Reached for any ElementOperation subclass not tested above, so adding a new
			// operation type means adding a branch here and a case in playChange.
			throw new StateException("we are trying to build an operation that we did not consider");
		}

		return data.build();
	}

	/**
	 * Sets exactly one field of the protobuf value oneof, chosen by ValueKind. A NULL value is
	 * encoded as nullValue=true rather than by leaving the oneof empty, because getObject treats
	 * an empty oneof as an error.
	 */
	public static Value buildValue(at.jku.isse.designspace.core.foundation.Value value) {
		Value.Builder data = Value.newBuilder();

		if (value.kind == ValueKind.NULL) {
			data.setNullValue(true);
		}
		else if (value.kind == ValueKind.REFERENCE) {
			// The cast from Object to long unboxes, so value.object must be a Long id here. Any
			// other boxed type raises ClassCastException.
			data.setReferenceId((long) value.object);
		}
		else if (value.kind == ValueKind.STRING) {
			data.setStringValue(value.object.toString());
		}
		else if (value.kind == ValueKind.INTEGER) {
			// INTEGER also requires a boxed Long, and REAL requires a boxed Double.
			data.setIntegerValue((long) value.object);
		}
		else if (value.kind == ValueKind.REAL) {
			data.setRealValue((double) value.object);
		}
		else if (value.kind == ValueKind.BOOLEAN) {
			data.setBooleanValue((boolean) value.object);
		}
		else if (value.kind == ValueKind.DATE) {
			// Dates are sent as their toString text. getObject returns that text as a String and
			// does not parse it back into a date object.
			data.setDateValue(value.object.toString());
		}
		else {
			// Any ValueKind not listed here is not sendable and stops the whole operation build.
			throw new StateException("GrpcToolWorkspaceService.buildValue has illegal value: " + value);
		}

		return data.build();
	}

	/**
	 * The switch expression has no default, so the compiler requires every Cardinality constant to
	 * be listed. Adding a constant breaks compilation until it is mapped here.
	 */
	public static CardinalityKind getCardinalityKind(Cardinality cardinality) {
		return switch (cardinality) {
		case SINGLE -> CardinalityKind.SINGLE;
		case MAP -> CardinalityKind.MAP;
		case SET -> CardinalityKind.SET;
		case LIST -> CardinalityKind.LIST;
		};
	}

	/**
	 * Inverse of buildValue, used only for incoming property values. A reference is turned back
	 * into the element it names in the given workspace.
	 */
	public static Object getObject(Workspace workspace, Value value) {
		switch (value.getValueKindCase()) {
		case REFERENCE_ID:
			// The id goes through getId first, so a value may point at an element created earlier
			// in the same playChange under a temporary id such as -7. The result of getElement is
			// returned as is.
			return workspace.getElement(getId(value.getReferenceId()));

		case STRING_VALUE:
			return value.getStringValue();

		case INTEGER_VALUE:
			// The cast boxes the primitive, so integers come back as Long and reals as Double,
			// matching what buildValue expects when the value is sent on.
			return (Long) value.getIntegerValue();

		case REAL_VALUE:
			return (Double) value.getRealValue();

		case BOOLEAN_VALUE:
			return (Boolean) value.getBooleanValue();

		case DATE_VALUE:
			// Returned as the transmitted string, for example the toString form of the original
			// date.
			return value.getDateValue();

		case NULL_VALUE:
			return null;

		// Reached when no oneof field is set, such as for a Value built without any setter.
		default:
			throw new StateException("GrpcToolWorkspaceService.Value has illegal value: " + value);
		}
	}

	// ids below -1 are resolved through the ids recorded while playing the current change
	private static long getId(long id) {
		// Example: -1 is returned unchanged as the marker for "none", while -7 must have been put
		// into idMaps by a create earlier in the same playChange. In tool mode nothing is ever put
		// into idMaps, so any id below -1 that arrives there throws.
		if (id < -1) {
			Long mappedId = idMaps.get(id);
			if (mappedId == null) {
				throw new ArgumentException("ChangeService::getId : unknown id " + id);
			}
			return mappedId;
		}
		return id;
	}

	/**
	 * Maps incoming temporary ids to the ids the server actually assigned. It is replaced with a
	 * fresh map at the start of each playChange call, and that map is also the call's return
	 * value.
	 */
	private static HashMap<Long, Long> idMaps;

	/**
	 * Applies the operations strictly in message order, because later operations can refer to ids
	 * created by earlier ones. It returns idMaps, which in server mode maps each created element's
	 * incoming id to its assigned id and in tool mode stays empty.
	 */
	public static HashMap<Long, Long> playChange(Change request, Workspace workspace) {
		// The check comes before idMaps is reset, so a failed call leaves the previous map in
		// place.
		if (workspace == null) {
			throw new StateException("ChangeService::playChange : invalid toolWorkspace");
		}

		// Starting fresh means ids mapped by an earlier change cannot be resolved in this one.
		idMaps = new HashMap<Long, Long>();

		for (Operation operation : request.getOperationsList()) {
			// The protobuf toString spans several lines, so newlines are removed to keep each
			// operation on one printed line.
			if (ChangeService.debugPrint) Printer.print(Id.isServerMode() ? "-->" : "<--", operation.toString().replaceAll("\n", ""));
			switch (operation.getOperationKindCase()) {
			case CREATEINSTANCE:
				CreateInstance createInstance = operation.getCreateInstance();
				// If the language workspace is unknown to this process, this lookup happens before
				// any check of the result. A missing instance type inside a known workspace yields
				// null and is handled below.
				InstanceType instanceType = LanguageWorkspace.GET(getId(createInstance.getLanguageWorkspaceId())).getInstanceType(getId(createInstance.getInstanceTypeId()));
				if (instanceType == null) {
					// With debugPrint false, add returns false when the id is already in the set,
					// so the warning is printed only the first time. With debugPrint true, the
					// short-circuit skips add, and the warning is printed on every occurrence.
					if (!ChangeService.debugPrint && !missingLanguageWorkspaces.add(getId(createInstance.getLanguageWorkspaceId()))) {
						continue;
					}
					Printer.print(null, "WARNING: language workspace " + LanguageWorkspace.GET(getId(createInstance.getLanguageWorkspaceId())) + " is not available in this tool. Skipping all instances. Use AdminClient.downloadWorkspace() to make it available!");
					// Skips this operation only. Later operations that target the instance find no
					// element and are skipped by their null checks.
					continue;
				}
				// In tool mode the incoming id is prescribed before creation. In server mode the
				// id assigned during creation is recorded below, so the two ids can differ.
				if ( Id.isToolMode() ) Id.prescribePermanentId(createInstance.getId());
				Element element = Instance.create(workspace, instanceType, createInstance.getName(), Folder.GET(getId(createInstance.getFolderId())));
				// Records, for example, incoming -7 to assigned 1042, so that later operations and
				// getObject references to -7 resolve to 1042.
				if ( Id.isServerMode() ) idMaps.put(createInstance.getId(), element.getId());
				break;
			case MODIFYINSTANCE:
				ModifyInstance modifyInstance = operation.getModifyInstance();
				Instance instance = workspace.getInstance(getId(modifyInstance.getId()));
				if (instance == null) {
					// The instance and property value operations silently skip ids that are not in
					// this workspace. The continue moves on to the next operation rather than
					// leaving only the switch.
					continue;
				}
				instance.modify(LanguageWorkspace.GET(getId(modifyInstance.getLanguageWorkspaceId())).getInstanceType(getId(modifyInstance.getInstanceTypeId())));
				break;
			case DELETEINSTANCE:
				DeleteInstance deleteInstance = operation.getDeleteInstance();
				instance = workspace.getInstance(getId(deleteInstance.getId()));
				if (instance == null) {
					continue;
				}
				instance.delete();
				break;
			case SETPROPERTYVALUE:
				SetPropertyValue setPropertyValue = operation.getSetPropertyValue();
				element = workspace.getElement(getId(setPropertyValue.getId()));
				if (element == null) {
					continue;
				}
				// The property type is looked up through the element's own instance type, so the
				// id must belong to that type or one it exposes.
				element.set(element.getInstanceType().getPropertyType(getId(setPropertyValue.getPropertyTypeId())), getObject(workspace, setPropertyValue.getValue()));
				break;
			case ADDPROPERTYVALUE:
				AddPropertyValue addPropertyValue = operation.getAddPropertyValue();
				element = workspace.getElement(getId(addPropertyValue.getId()));
				if (element == null) {
					continue;
				}
				element.add(element.getInstanceType().getPropertyType(getId(addPropertyValue.getPropertyTypeId())), getObject(workspace, addPropertyValue.getValue()));
				break;
			case  REMOVEPROPERTYVALUE:
				RemovePropertyValue  removePropertyValue = operation. getRemovePropertyValue();
				element = workspace.getElement(getId(removePropertyValue.getId()));
				if (element == null) {
					continue;
				}
				element.remove(element.getInstanceType().getPropertyType(getId(removePropertyValue.getPropertyTypeId())), getObject(workspace, removePropertyValue.getValue()));
				break;
			case ADDINDEXEDPROPERTYVALUE:
				AddIndexedPropertyValue addIndexedPropertyValue = operation.getAddIndexedPropertyValue();
				element = workspace.getElement(getId(addIndexedPropertyValue.getId()));
				if (element == null) {
					continue;
				}
				// Index-based add passes the transmitted index straight through, and the element
				// decides what a position out of range means.
				element.add(element.getInstanceType().getPropertyType(getId(addIndexedPropertyValue.getPropertyTypeId())), addIndexedPropertyValue.getIndex(), getObject(workspace, addIndexedPropertyValue.getValue()));
				break;
			case SETINDEXEDPROPERTYVALUE:
				SetIndexedPropertyValue setIndexedPropertyValue = operation.getSetIndexedPropertyValue();
				element = workspace.getElement(getId(setIndexedPropertyValue.getId()));
				if (element == null) {
					continue;
				}
				element.set(element.getInstanceType().getPropertyType(getId(setIndexedPropertyValue.getPropertyTypeId())), setIndexedPropertyValue.getIndex(), getObject(workspace, setIndexedPropertyValue.getValue()));
				break;
			case REMOVEINDEXEDPROPERTYVALUE:
				RemoveIndexedPropertyValue removeIndexedPropertyValue = operation.getRemoveIndexedPropertyValue();
				element = workspace.getElement(getId(removeIndexedPropertyValue.getId()));
				if (element == null) {
					continue;
				}
				// Indexed removal uses only the index, and the transmitted value is not read.
				element.remove(element.getInstanceType().getPropertyType(getId(removeIndexedPropertyValue.getPropertyTypeId())), removeIndexedPropertyValue.getIndex());
				break;
			case ADDMAPPEDPROPERTYVALUE:
				AddMappedPropertyValue addMappedPropertyValue = operation.getAddMappedPropertyValue();
				element = workspace.getElement(getId(addMappedPropertyValue.getId()));
				if (element == null) {
					continue;
				}
				element.add(element.getInstanceType().getPropertyType(getId(addMappedPropertyValue.getPropertyTypeId())), Key.of(addMappedPropertyValue.getKey()), getObject(workspace, addMappedPropertyValue.getValue()));
				break;
			case REMOVEMAPPEDPROPERTYVALUE:
				RemoveMappedPropertyValue removeMappedPropertyValue = operation.getRemoveMappedPropertyValue();
				element = workspace.getElement(getId(removeMappedPropertyValue.getId()));
				if (element == null) {
					continue;
				}
				// Mapped removal uses only the key, and the transmitted value is not read.
				element.remove(element.getInstanceType().getPropertyType(getId(removeMappedPropertyValue.getPropertyTypeId())), Key.of(removeMappedPropertyValue.getKey()));
				break;
			case CREATEINSTANCETYPE:
				CreateInstanceType createInstanceType = operation.getCreateInstanceType();
				if ( Id.isToolMode() ) Id.prescribePermanentId(createInstanceType.getId());
				// The super type and folder are resolved through getId, so they may refer to types
				// or folders created earlier in this same change.
				element = InstanceType.create(workspace, createInstanceType.getName(), workspace.getInstanceType(getId(createInstanceType.getSuperInstanceTypeId())), Folder.GET(getId(createInstanceType.getFolderId())));
				if ( Id.isServerMode() ) idMaps.put(createInstanceType.getId(), element.getId());
				break;
			case MODIFYINSTANCETYPE:
				ModifyInstanceType modifyInstanceType = operation.getModifyInstanceType();
				// Unlike the instance operations, the type, folder, tool, user and workspace
				// operations make no null check before calling modify or delete.
				workspace.getInstanceType(getId(modifyInstanceType.getId())).modify(modifyInstanceType.getName(), workspace.getInstanceType(getId(modifyInstanceType.getSuperInstanceTypeId())));
				break;
			case DELETEINSTANCETYPE:
				DeleteInstanceType deleteInstanceType = operation.getDeleteInstanceType();
				workspace.getInstanceType(getId(deleteInstanceType.getId())).delete();
				break;
			case CREATEENUMERATIONTYPE:
				CreateEnumerationType createEnumerationType = operation.getCreateEnumerationType();
				if ( Id.isToolMode() ) Id.prescribePermanentId(createEnumerationType.getId());
				element = EnumerationType.create(workspace, createEnumerationType.getName(), createEnumerationType.getLiteralList(), Folder.GET(getId(createEnumerationType.getFolderId())));
				if ( Id.isServerMode() ) idMaps.put(createEnumerationType.getId(), element.getId());
				break;
			case MODIFYENUMERATIONTYPE:
				ModifyEnumerationType modifyEnumerationType = operation.getModifyEnumerationType();
				workspace.getEnumerationType(getId(modifyEnumerationType.getId())).modify(modifyEnumerationType.getName(), modifyEnumerationType.getLiteralList());
				break;
			case DELETEENUMERATIONTYPE:
				DeleteEnumerationType deleteEnumerationType = operation.getDeleteEnumerationType();
				workspace.getEnumerationType(getId(deleteEnumerationType.getId())).delete();
				break;
			case CREATEPROPERTYTYPE:
				CreatePropertyType createPropertyType = operation.getCreatePropertyType();
				// Resolved once up front. After getId an id below -1 has either been mapped or has
				// thrown, so -1 is the value that reaches the first branch below.
				long opposingPropertyTypeId = getId(createPropertyType.getOpposingPropertyTypeId());
				boolean isContainer = createPropertyType.getIsContainer();
				if ( Id.isToolMode() ) Id.prescribePermanentId(createPropertyType.getId());
				PropertyType propertyType;
				// Example: opposing id -1 creates a plain property type that refers to the
				// referenced instance type. With a real opposing id, isContainer chooses between a
				// containing property type and an opposing one. isContainer is ignored when there
				// is no opposing id.
				if (opposingPropertyTypeId < 0) {
					propertyType = workspace.getInstanceType(getId(createPropertyType.getInstanceTypeId())).createPropertyType(createPropertyType.getName(), Cardinality.values()[createPropertyType.getCardinality().getNumber()], workspace.getInstanceType(getId(createPropertyType.getReferencedInstanceTypeId())));
				}
				else if (isContainer) {
					propertyType = workspace.getInstanceType(getId(createPropertyType.getInstanceTypeId())).createContainingPropertyType(createPropertyType.getName(), Cardinality.values()[createPropertyType.getCardinality().getNumber()], workspace.getPropertyType(getId(createPropertyType.getOpposingPropertyTypeId())));
				}
				else {
					propertyType = workspace.getInstanceType(getId(createPropertyType.getInstanceTypeId())).createOpposingPropertyType(createPropertyType.getName(), Cardinality.values()[createPropertyType.getCardinality().getNumber()], workspace.getPropertyType(getId(createPropertyType.getOpposingPropertyTypeId())));
				}
				if ( Id.isServerMode() ) idMaps.put(createPropertyType.getId(), propertyType.getId());
				break;
			case MODIFYPROPERTYTYPE:
				// The owner is taken from the existing property type, and the transmitted instance
				// type id is passed as the new owner. Cardinality is decoded by protobuf number,
				// so its order must match Cardinality.
				ModifyPropertyType modifyPropertyType = operation.getModifyPropertyType();
				((PropertyType) workspace.getElement(getId(modifyPropertyType.getId()))).getOwnerInstanceType().modifyPropertyType(workspace.getPropertyType(getId(modifyPropertyType.getId())), workspace.getInstanceType(getId(modifyPropertyType.getInstanceTypeId())), modifyPropertyType.getName(), Cardinality.values()[modifyPropertyType.getCardinality().getNumber()], workspace.getInstanceType(getId(modifyPropertyType.getReferencedInstanceTypeId())), workspace.getPropertyType(getId(modifyPropertyType.getOpposingPropertyTypeId())), modifyPropertyType.getIsContainer());
				break;
			case DELETEPROPERTYTYPE:
				DeletePropertyType deletePropertyType = operation.getDeletePropertyType();
				// The property type is looked up twice: once to find its owning instance type and
				// once as the argument to that owner's deletePropertyType.
				workspace.getPropertyType(getId(deletePropertyType.getId())).getOwnerInstanceType().deletePropertyType(workspace.getPropertyType(getId(deletePropertyType.getId())));
				break;
			case CREATEFOLDER:
				CreateFolder createFolder = operation.getCreateFolder();
				if ( Id.isToolMode() ) Id.prescribePermanentId(createFolder.getId());
				// Folders, tools and users are global rather than held in the workspace, which is
				// why the workspace argument is not passed here.
				element = Folder.create(createFolder.getName(), Folder.GET(getId(createFolder.getParentFolderId())));
				if ( Id.isServerMode() ) idMaps.put(createFolder.getId(), element.getId());
				break;
			case MODIFYFOLDER:
				ModifyFolder modifyFolder = operation.getModifyFolder();
				Folder.GET(getId(modifyFolder.getId())).modify(modifyFolder.getName(), Folder.GET(getId(modifyFolder.getParentFolderId())));
				break;
			case DELETEFOLDER:
				DeleteFolder deleteFolder = operation.getDeleteFolder();
				Folder.GET(getId(deleteFolder.getId())).delete();
				break;
			case CREATETOOL:
				CreateTool createTool = operation.getCreateTool();
				if ( Id.isToolMode() ) Id.prescribePermanentId(createTool.getId());
				// The tool's language workspace goes through getId, so it may be one created
				// earlier in this change.
				element = Tool.create(createTool.getName(), LanguageWorkspace.GET(getId(createTool.getLanguageWorkspaceId())));
				if ( Id.isServerMode() ) idMaps.put(createTool.getId(), element.getId());
				break;
			case MODIFYTOOL:
				ModifyTool modifyTool = operation.getModifyTool();
				Tool.GET(getId(modifyTool.getId())).modify(modifyTool.getName(), LanguageWorkspace.GET(getId(modifyTool.getLanguageWorkspaceId())));
				break;
			case DELETETOOL:
				DeleteTool deleteTool = operation.getDeleteTool();
				Tool.GET(getId(deleteTool.getId())).delete();
				break;
			case CREATEUSER:
				CreateUser createUser = operation.getCreateUser();
				// The existence check uses the raw incoming id, not getId. A user already
				// registered under that id is left alone, which makes repeated CreateUser messages
				// harmless.
				if (User.GET(createUser.getId()) == null) {
					if ( Id.isToolMode() ) Id.prescribePermanentId(createUser.getId());
					element = User.create(createUser.getName());
					if ( Id.isServerMode() ) idMaps.put(createUser.getId(), element.getId());
				}
				break;
			case MODIFYUSER:
				ModifyUser modifyUser = operation.getModifyUser();
				User.GET(getId(modifyUser.getId())).modify(modifyUser.getName());
				break;
			case DELETEUSER:
				DeleteUser deleteUser = operation.getDeleteUser();
				User.GET(getId(deleteUser.getId())).delete();
				break;
			case CREATEWORKSPACE:
				CreateWorkspace createWorkspace = operation.getCreateWorkspace();
				// Like CreateUser, this skips creation when a workspace with the raw incoming id
				// already exists. In that case no idMaps entry is added for it.
				if (Workspace.GET(createWorkspace.getId()) == null) {
					Workspace parentWorkspace = Workspace.GET(getId(createWorkspace.getParentWorkspaceId()));
					if ( Id.isToolMode() ) Id.prescribePermanentId(createWorkspace.getId());
					Workspace newWorkspace;
					// The parent's runtime class decides the kind of the new workspace: a project
					// parent yields a project workspace, and a language parent yields a language
					// workspace.
					if (parentWorkspace instanceof ProjectWorkspace) {
						newWorkspace = ProjectWorkspace.create(createWorkspace.getName(), (ProjectWorkspace) parentWorkspace, createWorkspace.getIsAutoUpdate(), createWorkspace.getIsAutoCommit());
					}
					else if (parentWorkspace instanceof LanguageWorkspace) {
						newWorkspace = LanguageWorkspace.create(createWorkspace.getName(), (LanguageWorkspace) parentWorkspace, createWorkspace.getIsAutoUpdate(), createWorkspace.getIsAutoCommit());
					}
					else {
						// Thrown when the parent id resolves to neither kind, for example when
						// Workspace.GET finds nothing. This aborts the remaining operations of the
						// change.
						throw new ArgumentException("createWorkspace requires a language or project parent workspace");
					}
					if ( Id.isServerMode() ) idMaps.put(createWorkspace.getId(), newWorkspace.getId());
				}
				break;
			case MODIFYWORKSPACE:
				ModifyWorkspace modifyWorkspace = operation.getModifyWorkspace();
				Workspace.GET(getId(modifyWorkspace.getId())).modify(modifyWorkspace.getName(), Workspace.GET(getId(modifyWorkspace.getParentWorkspaceId())), modifyWorkspace.getIsAutoUpdate(), modifyWorkspace.getIsAutoCommit());
				break;
			case DELETEWORKSPACE:
				DeleteWorkspace deleteWorkspace = operation.getDeleteWorkspace();
				Workspace.GET(getId(deleteWorkspace.getId())).delete();
				break;
			case INFORMDISCONNECT:
				// A tool-mode process ends with exit status 1 as soon as it receives this, so
				// later operations in the same change are never played. The server ignores it.
				if ( Id.isToolMode() ) System.exit(1);
				break;
			// Unknown operation kinds, including an empty oneof, are ignored here, whereas
			// buildOperation throws for types it does not know.
			default:
				break;
			}
		}

		// In tool mode the map is returned empty, because every put above is guarded by server
		// mode.
		return idMaps;
	}

	/**
	 * Returns the shared set itself, so callers see later additions and can change it.
	 */
	public static HashSet<Long> getMissingLanguageWorkspaces() {
		return missingLanguageWorkspaces;
	}
}
