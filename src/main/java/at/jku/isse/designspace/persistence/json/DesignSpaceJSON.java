/*
 * Holds a workspace snapshot for JSON persistence: its name, kind, version numbers and list of
 * changes. The constructor sets the metadata and an empty list, which subclasses then fill. The
 * getters scan the external operations of those changes in order, and they list what must already
 * exist for the changes to replay: folders, language workspaces, instance types and property types
 * that are used but not created within the changes. getRequiredLanguageWorkspaces also rebuilds
 * requiredInstanceTypes and requiredPropertyTypes, and it can repoint the workspace field, so it
 * must run before those maps are read.
 */
package at.jku.isse.designspace.persistence.json;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Config;
import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.Operation;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;
import at.jku.isse.designspace.core.model.Workspace;
import at.jku.isse.designspace.core.operations.PropertyValueOperation;
import at.jku.isse.designspace.core.operations.admin.CreateFolder;
import at.jku.isse.designspace.core.operations.element.CreateElement;
import at.jku.isse.designspace.core.operations.element.CreateInstance;
import at.jku.isse.designspace.core.operations.element.ModifyInstance;
import at.jku.isse.designspace.core.operations.type.CreateInstanceType;
import at.jku.isse.designspace.core.operations.type.CreatePropertyType;
import at.jku.isse.designspace.core.operations.type.ModifyInstanceType;
import at.jku.isse.designspace.core.operations.type.ModifyPropertyType;
import at.jku.isse.designspace.core.operations.workspace.CreateWorkspace;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Jackson writes properties in this order. requiredLanguageWorkspaces therefore comes before
 * requiredInstanceTypes and requiredPropertyTypes, so its getter has refilled those two fields
 * before they are written.
 */
@JsonPropertyOrder(
        value = {"name", "type", "majorVersion", "minorVersion", "requiredFolders", "requiredLanguageWorkspaces", "requiredInstanceTypes", "requiredPropertyTypes", "changes"},
        alphabetic = true)
public class DesignSpaceJSON {

    public String name;
    public String type;
    public long majorVersion;
    public long minorVersion;

    // Both getters iterate this list, so it must be set, either by the workspace constructor or by
    // deserialization, before either getter is called.
    public List<Change> changes;
    public HashMap<Long, String> requiredFolders;
    public HashMap<Long, String> requiredLanguageWorkspaces;
    public HashMap<Long, String> requiredInstanceTypes;
    public HashMap<Long, String> requiredPropertyTypes;

    // Attributes
    private Workspace workspace = null;


    /**
     * Creates a new DesignSpace JSON structure from a workspace.
     *
     * @param workspace Workspace to persist
     */
    public DesignSpaceJSON(Workspace workspace) {
        name = workspace.getName();
        // ProjectWorkspace is tested first. Any workspace of neither kind is rejected with
        // ArgumentException before any other field is set.
        if (workspace instanceof ProjectWorkspace) {
            type = "project";
        } else if (workspace instanceof LanguageWorkspace) {
            type = "language";
        } else {
            throw new ArgumentException("cannot persist anything other than project or language workspaces");
        }
        this.workspace = workspace;
        // The version is taken from Config when the snapshot is built, not when it is read back.
        this.majorVersion = Config.MAJOR_VERSION;
        this.minorVersion = Config.MINOR_VERSION;
        changes = new ArrayList<>();
    }

    /**
     * Creates a new empty DesignSpace JSON structure.
     */
    public DesignSpaceJSON() {
        //empty
    }

    // The result depends on order. A folder counts as available once a CreateFolder for it has
    // been seen, so for operations [CreateElement in 7, CreateFolder 9, CreateElement in 9] the
    // result is {7: path}. If the element in 9 came before CreateFolder 9, folder 9 would be
    // listed too. Each folder is recorded once, because it is marked on its first use.
    public HashMap<Long, String> getRequiredFolders() {
        HashSet<Long> created = new HashSet<>();
        requiredFolders = new HashMap<>();

        for (Change change : changes) {
            for (Operation operation : change.externalOperations) {
                if (operation instanceof CreateFolder) {
                    CreateFolder c = (CreateFolder) operation;
                    created.add(c.elementId);
                } else if (operation instanceof CreateElement) {
                    CreateElement ce = (CreateElement) operation;
                    if (!created.contains(ce.folderId)) {
                        requiredFolders.put(ce.folderId, Folder.GET(ce.folderId).getPath());
                        created.add(ce.folderId);
                    }
                }
            }
        }

        return requiredFolders;
    }

    // A single set tracks the ids of workspaces, types and properties seen so far, and an id
    // already in it is never recorded again. Each call starts all three maps from scratch.
    public HashMap<Long, String> getRequiredLanguageWorkspaces() {
        HashSet<Long> created = new HashSet<>();
        requiredLanguageWorkspaces = new HashMap<>();
        requiredInstanceTypes = new HashMap<>();
        requiredPropertyTypes = new HashMap<>();

        for (Change change : changes) {
            for (Operation operation : change.externalOperations) {
                if (operation instanceof CreateWorkspace) {
                    CreateWorkspace cw = (CreateWorkspace) operation;
                    // Later lookups through the workspace field resolve against the workspace
                    // created here.
                    workspace = Workspace.GET(cw.elementId);
                    created.add(cw.elementId);
                    continue;
                } else if (operation instanceof CreateInstance) {
                    CreateInstance ci = (CreateInstance) operation;
                    // Only positive ids are treated as references; zero or negative ids are
                    // skipped.
                    if (ci.languageWorkspaceId > 0 && !created.contains(ci.languageWorkspaceId)) {
                        requiredLanguageWorkspaces.put(ci.languageWorkspaceId, LanguageWorkspace.GET(ci.languageWorkspaceId).getName());
                        created.add(ci.languageWorkspaceId);
                    }
                    if (ci.instanceTypeId > 0 && !created.contains(ci.instanceTypeId)) {
                        // The instance type is resolved through the operation's own language
                        // workspace rather than through the workspace field.
                        InstanceType instanceType = LanguageWorkspace.GET(ci.languageWorkspaceId).getInstanceType(ci.instanceTypeId);
                        addRequiredTypes(instanceType);
                        created.add(ci.instanceTypeId);
                    }
                    continue;
                } else if (operation instanceof ModifyInstance) {
                    ModifyInstance mi = (ModifyInstance) operation;
                    if (mi.languageWorkspaceId > 0 && !created.contains(mi.languageWorkspaceId)) {
                        requiredLanguageWorkspaces.put(mi.languageWorkspaceId, LanguageWorkspace.GET(mi.languageWorkspaceId).getName());
                        created.add(mi.languageWorkspaceId);
                    }
                    if (mi.instanceTypeId > 0 && !created.contains(mi.instanceTypeId)) {
                        InstanceType instanceType = LanguageWorkspace.GET(mi.languageWorkspaceId).getInstanceType(mi.instanceTypeId);
                        addRequiredTypes(instanceType);
                        created.add(mi.instanceTypeId);
                    }
                    continue;
                } else if (operation instanceof CreateInstanceType) {
                    CreateInstanceType cit = (CreateInstanceType) operation;
                    // The new type is marked before its supertype is checked, so property types
                    // that later name it as owner or target are not listed as required.
                    created.add(cit.elementId);
                    // The type's language workspace is only marked as seen and is not added to the
                    // required map.
                    if (cit.languageWorkspaceId > 0 && !created.contains(cit.languageWorkspaceId)) {
                        created.add(cit.languageWorkspaceId);
                    }
                    if (cit.superInstanceTypeId > 0 && !created.contains(cit.superInstanceTypeId)) {
                        // A supertype that was not created earlier in the scan is looked up in the
                        // current workspace, then recorded together with all of its property
                        // types.
                        InstanceType instanceType = workspace.getInstanceType(cit.superInstanceTypeId);
                        addRequiredTypes(instanceType);
                        created.add(cit.superInstanceTypeId);
                    }
                    continue;
                } else if (operation instanceof ModifyInstanceType) {
                    ModifyInstanceType mit = (ModifyInstanceType) operation;
                    if (mit.languageWorkspaceId > 0 && !created.contains(mit.languageWorkspaceId)) {
                        created.add(mit.languageWorkspaceId);
                    }
                    if (mit.superInstanceTypeId > 0 && !created.contains(mit.superInstanceTypeId)) {
                        InstanceType instanceType = workspace.getInstanceType(mit.superInstanceTypeId);
                        addRequiredTypes(instanceType);
                        created.add(mit.superInstanceTypeId);
                    }
                    continue;
                } else if (operation instanceof CreatePropertyType) {
                    CreatePropertyType cpt = (CreatePropertyType) operation;
                    created.add(cpt.elementId);
                    if (cpt.ownerInstanceTypeId > 0 && !created.contains(cpt.ownerInstanceTypeId)) {
                        InstanceType instanceType = workspace.getInstanceType(cpt.ownerInstanceTypeId);
                        addRequiredTypes(instanceType);
                        created.add(cpt.ownerInstanceTypeId);
                    }
                    if (cpt.referencedInstanceTypeId > 0 && !created.contains(cpt.referencedInstanceTypeId)) {
                        InstanceType instanceType = workspace.getInstanceType(cpt.referencedInstanceTypeId);
                        addRequiredTypes(instanceType);
                        created.add(cpt.referencedInstanceTypeId);
                    }
                    continue;
                } else if (operation instanceof ModifyPropertyType) {
                    ModifyPropertyType mpt = (ModifyPropertyType) operation;
                    // The language workspace id gates this branch, but the seen-check uses the
                    // owner type. The required language workspace entry is taken from the owner
                    // type's own workspace.
                    if (mpt.languageWorkspaceId > 0 && !created.contains(mpt.ownerInstanceTypeId)) {
                        InstanceType instanceType = workspace.getInstanceType(mpt.ownerInstanceTypeId);
                        requiredLanguageWorkspaces.put(instanceType.getWorkspace().getId(), instanceType.getWorkspace().getName());
                        addRequiredTypes(instanceType);
                        created.add(mpt.ownerInstanceTypeId);
                    }
                    // The referenced type is handled like the owner: its workspace is listed and
                    // the type is recorded with its property types.
                    if (mpt.languageWorkspaceId > 0 && mpt.referencedInstanceTypeId > 0 && !created.contains(mpt.referencedInstanceTypeId)) {
                        InstanceType instanceType = workspace.getInstanceType(mpt.referencedInstanceTypeId);
                        requiredLanguageWorkspaces.put(instanceType.getWorkspace().getId(), instanceType.getWorkspace().getName());
                        addRequiredTypes(instanceType);
                        created.add(mpt.referencedInstanceTypeId);
                    }
                    continue;
                } else if (operation instanceof PropertyValueOperation) {
                    PropertyValueOperation pvo = (PropertyValueOperation) operation;
                    // A property type is recorded on every value operation, with no seen-check.
                    // Because the maps are keyed by id, repeated puts leave a single entry.
                    PropertyType propertyType = workspace.getPropertyType(pvo.propertyTypeId);
                    // A project workspace does not hold the property types of its language workspaces.
                    if (propertyType == null)
                        propertyType = LanguageWorkspace.ALL().stream().map(l -> l.getPropertyType(pvo.propertyTypeId)).filter(Objects::nonNull).findFirst().orElseThrow();
                    requiredPropertyTypes.put(propertyType.getId(), propertyType.getQualifiedName());
                }
            }
        }

        // Only the language workspace map is returned; the type and property maps are left in
        // their fields for serialization.
        return requiredLanguageWorkspaces;
    }

    // Records the type and each property type from getAllPropertyTypes under its qualified name.
    // Calling it again for the same type overwrites entries with equal values.
    private void addRequiredTypes(InstanceType instanceType) {
        requiredInstanceTypes.put(instanceType.getId(), instanceType.getQualifiedName());
        for (PropertyType propertyType : instanceType.getAllPropertyTypes()) {
            requiredPropertyTypes.put(propertyType.getId(), propertyType.getQualifiedName());
        }
    }

}
