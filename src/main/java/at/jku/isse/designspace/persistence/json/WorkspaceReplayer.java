/*
 * Rebuilds workspace content by replaying the recorded operations of a parsed DesignSpaceJSON
 * against live model objects. playChanges picks the target workspace from the JSON type and maps
 * the required folders and language workspaces to their json ids. It then applies each change's
 * external operations in order, dispatching on the operation class and recording every created
 * element under its json id. The lookup helpers resolve json ids lazily through the JSON's
 * required-name tables and cache the results in one static map. All state is static and shared, so
 * one replay must finish before another starts.
 */
package at.jku.isse.designspace.persistence.json;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.exceptions.UnimplementedException;
import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.foundation.ValueKind;
import at.jku.isse.designspace.core.model.AdminWorkspace;
import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Operation;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Tool;
import at.jku.isse.designspace.core.model.User;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.admin.CreateFolder;
import at.jku.isse.designspace.core.operations.admin.CreateTool;
import at.jku.isse.designspace.core.operations.admin.CreateUser;
import at.jku.isse.designspace.core.operations.admin.DeleteFolder;
import at.jku.isse.designspace.core.operations.admin.DeleteTool;
import at.jku.isse.designspace.core.operations.admin.DeleteUser;
import at.jku.isse.designspace.core.operations.admin.ModifyFolder;
import at.jku.isse.designspace.core.operations.admin.ModifyTool;
import at.jku.isse.designspace.core.operations.admin.ModifyUser;
import at.jku.isse.designspace.core.operations.element.CreateInstance;
import at.jku.isse.designspace.core.operations.element.DeleteInstance;
import at.jku.isse.designspace.core.operations.element.ModifyInstance;
import at.jku.isse.designspace.core.operations.propertyvalue.AddIndexedPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.AddMappedPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.AddPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.RemoveIndexedPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.RemoveMappedPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.RemovePropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.SetIndexedPropertyValue;
import at.jku.isse.designspace.core.operations.propertyvalue.SetPropertyValue;
import at.jku.isse.designspace.core.operations.type.CreateEnumerationType;
import at.jku.isse.designspace.core.operations.type.CreateInstanceType;
import at.jku.isse.designspace.core.operations.type.CreatePropertyType;
import at.jku.isse.designspace.core.operations.type.DeleteEnumerationType;
import at.jku.isse.designspace.core.operations.type.DeleteInstanceType;
import at.jku.isse.designspace.core.operations.type.DeletePropertyType;
import at.jku.isse.designspace.core.operations.type.ModifyEnumerationType;
import at.jku.isse.designspace.core.operations.type.ModifyInstanceType;
import at.jku.isse.designspace.core.operations.type.ModifyPropertyType;
import at.jku.isse.designspace.core.operations.workspace.CreateLanguageWorkspace;
import at.jku.isse.designspace.core.operations.workspace.CreateProjectWorkspace;
import at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace;
import at.jku.isse.designspace.core.operations.workspace.ModifyWorkspace;

import java.util.HashMap;

public class WorkspaceReplayer {

    /**
     * Shared key space for every kind of json id: folders, workspaces, types, property types and
     * instances. It is filled by the required tables, by create operations and lazily by the
     * getters below. It is cleared only at the start of playChanges, so an id reused across
     * categories overwrites the earlier entry.
     */
    public static HashMap<Long, Element> jsonId2Element = new HashMap<>();

    /**
     * Target of instance and type creation and of the per-change commit; each
     * CreateProjectWorkspace or CreateLanguageWorkspace replaces it, so later operations and
     * commits go to the newest created workspace.
     */
    public static Workspace workspace;
    /**
     * Read by every getter through its required* tables, so the getters only work after
     * playChanges has set it.
     */
    public static DesignSpaceJSON designSpaceJSON;

    /**
     * Only the workspace matching json.type is used; the other argument is ignored. A type other
     * than "project" or "language" aborts before anything is created, and a null type fails with a
     * NullPointerException at the first equals.
     */
    public static void playChanges(DesignSpaceJSON json, ProjectWorkspace projectWorkspace, LanguageWorkspace languageWorkspace) {
        designSpaceJSON = json;
        jsonId2Element.clear();

        if (json.type.equals("project")) {
            workspace = projectWorkspace;
        }
        else if (json.type.equals("language")) {
            workspace = languageWorkspace;
        }
        else {
            throw new ArgumentException("The JSON files does not have a type");
        }

        // load required folders
        for (HashMap.Entry<Long, String> folderEntry : json.requiredFolders.entrySet()) {
            // A folder already known by its full path is reused as is; otherwise the path is
            // walked from ROOT, creating each missing segment.
            Folder folder = Folder.GET(folderEntry.getValue());
            if (folder == null) {
                // For "/a/b" the split gives ["", "a", "b"]; starting at 1 skips the empty segment
                // before the leading slash, then ROOT gets or creates "a", and "a" gets or creates
                // "b".
                String[] folderNames = folderEntry.getValue().split("/");
                folder = Folder.ROOT;
                for (int i = 1; i < folderNames.length; i++) {
                    Folder subFolder = folder.getSubFolder(folderNames[i]);
                    if (subFolder == null) {
                        subFolder = Folder.create(folderNames[i], folder);
                    }
                    folder = subFolder;
                }
            }
            // The json id maps to the deepest folder reached, whether it was found or created.
            jsonId2Element.put(folderEntry.getKey(), folder);
        }

        // load required language workspaces
        for (HashMap.Entry<Long, String> languageWorkspaceEntry : json.requiredLanguageWorkspaces.entrySet()) {
            String languageWorkspaceName = languageWorkspaceEntry.getValue();
            // Required language workspaces are never created here; a missing one stops the import
            // before any operation is replayed.
            LanguageWorkspace referencedlanguageWorkspace = LanguageWorkspace.GET(languageWorkspaceName);
            if (referencedlanguageWorkspace == null) {
                throw new ArgumentException("This import requires language workspace '%s'. Import it first", languageWorkspaceEntry.getValue());
            }
            jsonId2Element.put(languageWorkspaceEntry.getKey(), referencedlanguageWorkspace);
        }

        // replay all changes sequentially
        for (Change change : json.changes) {
            // Operations must run in recorded order, because later ones find their targets only
            // through ids that earlier create operations put into jsonId2Element.
            for (Operation operation : change.externalOperations) {
                if (operation instanceof CreateProjectWorkspace createProjectWorkspace) {
                    // getWorkspace falls back to the current workspace when the parent id is
                    // neither mapped nor a required language workspace; the result is cast to
                    // ProjectWorkspace, so any other kind of parent fails with a
                    // ClassCastException.
                    Workspace parent = getWorkspace(createProjectWorkspace.parentWorkspaceId, workspace);
                    // The assignment both records the new workspace under its json id and makes it
                    // the target for the following operations and the commit.
                    jsonId2Element.put(createProjectWorkspace.elementId, workspace = ProjectWorkspace.create(createProjectWorkspace.name, (ProjectWorkspace) parent, createProjectWorkspace.isAutoUpdate, createProjectWorkspace.isAutoCommit));
                }
                else if (operation instanceof CreateLanguageWorkspace createLanguageWorkspace) {
                    Workspace parent = getWorkspace(createLanguageWorkspace.parentWorkspaceId, workspace);
                    jsonId2Element.put(createLanguageWorkspace.elementId, workspace = LanguageWorkspace.create(createLanguageWorkspace.name, (LanguageWorkspace) parent, createLanguageWorkspace.isAutoUpdate, createLanguageWorkspace.isAutoCommit));
                }
                else if (operation instanceof ModifyWorkspace modifyWorkspace) {
                    Workspace parent = getWorkspace(modifyWorkspace.parentWorkspaceId, workspace);
                    ((Workspace) getElement(modifyWorkspace.elementId)).modify(modifyWorkspace.name, parent, modifyWorkspace.isAutoUpdate, modifyWorkspace.isAutoCommit);
                }
                else if (operation instanceof DeleteWorkspace deleteWorkspace) {
                    getElement(deleteWorkspace.elementId).delete();
                }
                else if (operation instanceof CreateInstance createInstance) {
                    // The instance type is looked up by name inside the required language
                    // workspace it belongs to, not in the current workspace.
                    InstanceType it = getInstanceType(createInstance.languageWorkspaceId, createInstance.instanceTypeId);
                    // getFolder yields null for an unmapped folder id, and that null is passed on
                    // to Instance.create.
                    jsonId2Element.put(createInstance.elementId, Instance.create(workspace, it, createInstance.name, getFolder(createInstance.folderId)));
                }
                else if (operation instanceof ModifyInstance modifyInstance) {
                    Instance e = (Instance) getElement(modifyInstance.elementId);
                    InstanceType it = getInstanceType(modifyInstance.languageWorkspaceId, modifyInstance.instanceTypeId);
                    e.modify(it);
                }
                else if (operation instanceof DeleteInstance deleteInstance) {
                    Instance e = (Instance) getElement(deleteInstance.elementId);
                    e.delete();
                }
                else if (operation instanceof SetPropertyValue setPropertyValue) {
                    Element e = getElement(setPropertyValue.elementId);
                    // Property types are resolved through the element's own instance type, which
                    // on a cache miss supplies the workspace searched and the fallback lookup by
                    // unqualified name.
                    e.set(getPropertyType(e.getInstanceType(), setPropertyValue.propertyTypeId), getValueObject(setPropertyValue.value));
                }
                else if (operation instanceof AddPropertyValue addPropertyValue) {
                    Element e = getElement(addPropertyValue.elementId);
                    e.add(getPropertyType(e.getInstanceType(), addPropertyValue.propertyTypeId), getValueObject(addPropertyValue.value));
                }
                else if (operation instanceof RemovePropertyValue removePropertyValue) {
                    Element e = getElement(removePropertyValue.elementId);
                    e.remove(getPropertyType(e.getInstanceType(), removePropertyValue.propertyTypeId), getValueObject(removePropertyValue.value));
                }
                else if (operation instanceof AddIndexedPropertyValue addIndexedPropertyValue) {
                    Element e = getElement(addIndexedPropertyValue.elementId);
                    // A negative index means no position was recorded, so the value goes through
                    // the plain add; for example index -1 appends, while index 2 inserts at
                    // position 2.
                    if (addIndexedPropertyValue.index < 0) {
                        e.add(getPropertyType(e.getInstanceType(), addIndexedPropertyValue.propertyTypeId), getValueObject(addIndexedPropertyValue.value));
                    }
                    else {
                        e.add(getPropertyType(e.getInstanceType(), addIndexedPropertyValue.propertyTypeId), addIndexedPropertyValue.index, getValueObject(addIndexedPropertyValue.value));
                    }
                }
                else if (operation instanceof SetIndexedPropertyValue setIndexedPropertyValue) {
                    Element e = getElement(setIndexedPropertyValue.elementId);
                    e.set(getPropertyType(e.getInstanceType(), setIndexedPropertyValue.propertyTypeId), setIndexedPropertyValue.index, getValueObject(setIndexedPropertyValue.value));
                }
                else if (operation instanceof RemoveIndexedPropertyValue removeIndexedPropertyValue) {
                    Element e = getElement(removeIndexedPropertyValue.elementId);
                    e.remove(getPropertyType(e.getInstanceType(), removeIndexedPropertyValue.propertyTypeId), removeIndexedPropertyValue.index);
                }
                else if (operation instanceof AddMappedPropertyValue addMappedPropertyValue) {
                    Element e = getElement(addMappedPropertyValue.elementId);
                    e.add(getPropertyType(e.getInstanceType(), addMappedPropertyValue.propertyTypeId), addMappedPropertyValue.key, getValueObject(addMappedPropertyValue.value));
                }
                else if (operation instanceof RemoveMappedPropertyValue removeMappedPropertyValue) {
                    Element e = getElement(removeMappedPropertyValue.elementId);
                    e.remove(getPropertyType(e.getInstanceType(), removeMappedPropertyValue.propertyTypeId), removeMappedPropertyValue.key);
                }
                else if (operation instanceof CreateInstanceType createInstanceType) {
                    // The super type is resolved by name in the current workspace through the
                    // single-argument getInstanceType, so it must already exist there or have been
                    // created earlier in this replay.
                    jsonId2Element.put(createInstanceType.elementId, InstanceType.create(workspace, createInstanceType.name, getInstanceType(createInstanceType.superInstanceTypeId), getFolder(createInstanceType.folderId)));
                }
                else if (operation instanceof ModifyInstanceType modifyInstanceType) {
                    InstanceType e = getInstanceType(modifyInstanceType.elementId);
                    e.modify(modifyInstanceType.name, getInstanceType(modifyInstanceType.superInstanceTypeId));
                }
                else if (operation instanceof DeleteInstanceType deleteInstanceType) {
                    InstanceType e = getInstanceType(deleteInstanceType.elementId);
                    e.delete();
                }
                else if (operation instanceof CreateEnumerationType createEnumerationType) {
                    jsonId2Element.put(createEnumerationType.elementId, EnumerationType.create(workspace, createEnumerationType.name, createEnumerationType.literals, getFolder(createEnumerationType.folderId)));
                }
                else if (operation instanceof ModifyEnumerationType modifyEnumerationType) {
                    EnumerationType e = getEnumerationType(modifyEnumerationType.elementId);
                    e.modify(modifyEnumerationType.name, modifyEnumerationType.literals);
                }
                else if (operation instanceof DeleteEnumerationType deleteEnumerationType) {
                    EnumerationType e = getEnumerationType(deleteEnumerationType.elementId);
                    e.delete();
                }
                else if (operation instanceof CreatePropertyType createPropertyType) {
                    InstanceType instanceType = getInstanceType(createPropertyType.ownerInstanceTypeId);
                    // A negative opposing id marks a one-way reference property; otherwise
                    // isContainer chooses between a containing and an opposing property. In both
                    // of those cases the opposite property type must already be in jsonId2Element,
                    // because a null instance type leaves no workspace to search.
                    if (createPropertyType.opposingPropertyTypeId < 0) {
                        jsonId2Element.put(createPropertyType.elementId, instanceType.createPropertyType(createPropertyType.name, createPropertyType.cardinality, getInstanceType(createPropertyType.referencedInstanceTypeId)));
                    }
                    else if (createPropertyType.isContainer) {
                        jsonId2Element.put(createPropertyType.elementId, instanceType.createContainingPropertyType(createPropertyType.name, createPropertyType.cardinality, getPropertyType(null, createPropertyType.opposingPropertyTypeId)));
                    }
                    else {
                        jsonId2Element.put(createPropertyType.elementId, instanceType.createOpposingPropertyType(createPropertyType.name, createPropertyType.cardinality, getPropertyType(null, createPropertyType.opposingPropertyTypeId)));
                    }
                }
                else if (operation instanceof ModifyPropertyType modifyPropertyType) {
                    throw new UnimplementedException("ModifyPropertyType");
                }
                else if (operation instanceof DeletePropertyType deletePropertyType) {
                    throw new UnimplementedException("DeletePropertyType");
                }
                else if (operation instanceof CreateFolder createFolder) {
                    // Nested folders replay correctly only when the parent's CreateFolder or
                    // required-folder entry came first.
                    jsonId2Element.put(createFolder.elementId, Folder.create(createFolder.name, getFolder(createFolder.parentFolderId)));
                }
                else if (operation instanceof ModifyFolder modifyFolder) {
                    ((Folder) getElement(modifyFolder.elementId)).modify(modifyFolder.name, getFolder(modifyFolder.parentFolderId));
                }
                else if (operation instanceof DeleteFolder deleteFolder) {
                    getElement(deleteFolder.elementId).delete();
                }
                else if (operation instanceof CreateTool createTool) {
                    // The tool's language workspace is resolved through getLanguageWorkspace, so
                    // it may come from the required table instead of a create operation.
                    jsonId2Element.put(createTool.elementId, Tool.create(createTool.name, getLanguageWorkspace(createTool.languageWorkspaceId)));
                }
                else if (operation instanceof ModifyTool modifyTool) {
                    ((Tool) getElement(modifyTool.elementId)).modify(modifyTool.name, getLanguageWorkspace(modifyTool.languageWorkspaceId));
                }
                else if (operation instanceof DeleteTool deleteTool) {
                    getElement(deleteTool.elementId).delete();
                }
                else if (operation instanceof CreateUser createUser) {
                    jsonId2Element.put(createUser.elementId, User.create(createUser.name));
                }
                else if (operation instanceof ModifyUser modifyUser) {
                    ((User) getElement(modifyUser.elementId)).modify(modifyUser.name);
                }
                else if (operation instanceof DeleteUser deleteUser) {
                    getElement(deleteUser.elementId).delete();
                }
                else {
                    // Any operation class not listed stops the replay; changes already concluded
                    // stay applied.
                    throw new StateException("illegal operation '%s'", operation);
                }
            }
            // commit change
            AdminWorkspace.ROOT.concludeChange(change.getMessage());
            // Each change is concluded on the admin root first and then on the current workspace,
            // both with the change's message, so admin operations (folders, tools, users) and
            // workspace operations are committed together. If the change created a workspace, the
            // new one is concluded.
            workspace.concludeChange(change.getMessage());
        }
    }

    /**
     * Resolves a json id by name from requiredLanguageWorkspaces on a cache miss; a name that does
     * not resolve is cached as null and returned as null on every later call.
     */
    public static LanguageWorkspace getLanguageWorkspace(long languageWorkspaceId) {
        if (!jsonId2Element.containsKey(languageWorkspaceId)) {
            String languageWorkspaceName = designSpaceJSON.requiredLanguageWorkspaces.get(languageWorkspaceId);
            LanguageWorkspace languageWorkspace = LanguageWorkspace.GET(languageWorkspaceName);
            jsonId2Element.put(languageWorkspaceId, languageWorkspace);
        }
        return (LanguageWorkspace) jsonId2Element.get(languageWorkspaceId);
    }

    /**
     * if an instance type has not yet been loaded, looks it up in its language workspace and caches it
     *
     * @param languageWorkspaceId json id of the language workspace the instance type belongs to
     * @param instanceTypeId json id of the instance type
     * @return given instance type
     */
    public static InstanceType getInstanceType(long languageWorkspaceId, long instanceTypeId) {
        // The cache is keyed by the instance type's json id alone, so the language workspace id
        // only matters on the first lookup.
        if (!jsonId2Element.containsKey(instanceTypeId)) {
            String languageWorkspaceName = designSpaceJSON.requiredLanguageWorkspaces.get(languageWorkspaceId);
            LanguageWorkspace languageWorkspace = LanguageWorkspace.GET(languageWorkspaceName);
            String instanceTypeQualifiedName = designSpaceJSON.requiredInstanceTypes.get(instanceTypeId);
            InstanceType instanceType = languageWorkspace.getInstanceType(instanceTypeQualifiedName);
            jsonId2Element.put(instanceTypeId, instanceType);
        }
        // Both the cached and the freshly found type go through its on the workspace that is
        // current at call time, while the map keeps the type as first looked up.
        return workspace.its((InstanceType) jsonId2Element.get(instanceTypeId));
    }

    /**
     * Same as the two-argument variant, but on a miss the qualified name is searched in the
     * current workspace rather than in a language workspace.
     */
    public static InstanceType getInstanceType(long instanceTypeId) {
        if (!jsonId2Element.containsKey(instanceTypeId)) {
            String instanceTypeQualifiedName = designSpaceJSON.requiredInstanceTypes.get(instanceTypeId);
            InstanceType instanceType = workspace.getInstanceType(instanceTypeQualifiedName);
            jsonId2Element.put(instanceTypeId, instanceType);
        }
        return workspace.its((InstanceType) jsonId2Element.get(instanceTypeId));
    }

    /**
     * if an enumeration type has not yet been loaded, looks it up in the current workspace and caches it
     *
     * @param languageWorkspaceId json id of the language workspace the enumeration type belongs to
     * @param enumerationTypeId json id of the enumeration type
     * @return given enumeration type
     */
    public static EnumerationType getEnumerationType(long languageWorkspaceId, long enumerationTypeId) {
        if (!jsonId2Element.containsKey(enumerationTypeId)) {
            String languageWorkspaceName = designSpaceJSON.requiredLanguageWorkspaces.get(languageWorkspaceId);
            LanguageWorkspace languageWorkspace = LanguageWorkspace.GET(languageWorkspaceName);
            // Enumeration type names are read from the requiredInstanceTypes table, so instance
            // types and enumeration types share one json name table.
            String enumerationTypeQualfiedName = designSpaceJSON.requiredInstanceTypes.get(enumerationTypeId);
            EnumerationType enumerationType = workspace.getEnumerationType(enumerationTypeQualfiedName);
            jsonId2Element.put(enumerationTypeId, enumerationType);
        }
        return workspace.its((EnumerationType) jsonId2Element.get(enumerationTypeId));
    }

    /**
     * Serves modify and delete of enumeration types; on a miss the name comes from
     * requiredInstanceTypes and is resolved in the current workspace.
     */
    public static EnumerationType getEnumerationType(long enumerationTypeId) {
        if (!jsonId2Element.containsKey(enumerationTypeId)) {
            String enumerationTypeQualfiedName = designSpaceJSON.requiredInstanceTypes.get(enumerationTypeId);
            EnumerationType enumerationType = workspace.getEnumerationType(enumerationTypeQualfiedName);
            jsonId2Element.put(enumerationTypeId, enumerationType);
        }
        return workspace.its((EnumerationType) jsonId2Element.get(enumerationTypeId));
    }

    /**
     * if a property type has not yet been loaded, looks it up in the workspace of the given instance type and caches it
     *
     * @param instanceType the instance type the property type belongs to
     * @param propertyTypeId json id of the property type
     * @return given property type
     */
    public static PropertyType getPropertyType(InstanceType instanceType, long propertyTypeId) {
        // Once cached, later calls ignore the instanceType argument, which is why a caller may
        // pass null for a property type that is already mapped.
        if (!jsonId2Element.containsKey(propertyTypeId)) {
            String propertyTypeQualfiedName = designSpaceJSON.requiredPropertyTypes.get(propertyTypeId);
            PropertyType propertyType = instanceType.getWorkspace().getPropertyType(propertyTypeQualfiedName);
            // Meta property types such as "/Element::@x" are held by the meta types, so they are found by name on the type.
            if (propertyType == null)
                propertyType = instanceType.getPropertyType(propertyTypeQualfiedName.substring(propertyTypeQualfiedName.indexOf("::") + 2));
            jsonId2Element.put(propertyTypeId, propertyType);
        }
        // The result is returned through its on the current workspace, as with the type getters.
        return workspace.its((PropertyType) jsonId2Element.get(propertyTypeId));
    }

    /**
     * A REFERENCE value carries a json id as a Long and is replaced by the live element, so an
     * unknown id fails through getElement. Every other kind is passed through unchanged.
     */
    public static Object getValueObject(Value value) {
        if (value.kind == ValueKind.REFERENCE) {
            return getElement((Long) value.object);
        }
        return value.object;
    }

    /**
     * An id already mapped wins. Otherwise a required language workspace is resolved and cached.
     * Otherwise the fallback is returned without caching; for example, an unmapped id with no
     * required entry returns preselectedWorkspace on every call.
     */
    public static Workspace getWorkspace(long workspaceId, Workspace preselectedWorkspace) {
        if (!jsonId2Element.containsKey(workspaceId)) {
            String languageWorkspaceName = designSpaceJSON.requiredLanguageWorkspaces.get(workspaceId);
            if (languageWorkspaceName == null)
                return preselectedWorkspace;
            LanguageWorkspace languageWorkspace = LanguageWorkspace.GET(languageWorkspaceName);
            jsonId2Element.put(workspaceId, languageWorkspace);
        }
        return (Workspace) jsonId2Element.get(workspaceId);
    }

    /**
     * Unlike getElement, an unknown id silently yields null instead of throwing.
     */
    public static Folder getFolder(long folderId) {
        return (Folder) jsonId2Element.get(folderId);
    }

    /**
     * Both an unknown id and an id cached as null end in an ArgumentException.
     */
    public static Element getElement(long instanceId) {
        Element element = jsonId2Element.get(instanceId);
        if (element != null) {
            return element;
        }
        throw new ArgumentException("cannot find instance with json id '%s'", instanceId);
    }
}
