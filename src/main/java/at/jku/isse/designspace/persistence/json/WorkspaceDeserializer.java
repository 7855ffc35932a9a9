/*
 * Turns a JSON text into a DesignSpaceJSON tree, then replays the changes it holds onto a project
 * workspace and a language workspace. Each call builds its own Jackson ObjectMapper, registers the
 * operation, foundation and value classes by name, and installs WorkspaceTypeResolver as the
 * default typing. It reads the text with a reader fixed to DesignSpaceJSON. Only when that parse
 * succeeds does it pass the tree to WorkspaceReplayer.playChanges and return the same tree. No
 * state is kept between calls.
 */
package at.jku.isse.designspace.persistence.json;

import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Key;
import at.jku.isse.designspace.core.foundation.Value;
import at.jku.isse.designspace.core.model.Change;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.operations.ElementOperation;
import at.jku.isse.designspace.core.operations.FolderOperation;
import at.jku.isse.designspace.core.operations.PropertyOperation;
import at.jku.isse.designspace.core.operations.PropertyValueOperation;
import at.jku.isse.designspace.core.operations.ToolOperation;
import at.jku.isse.designspace.core.operations.UserOperation;
import at.jku.isse.designspace.core.operations.WorkspaceOperation;
import at.jku.isse.designspace.core.operations.admin.CreateFolder;
import at.jku.isse.designspace.core.operations.admin.CreateTool;
import at.jku.isse.designspace.core.operations.admin.CreateUser;
import at.jku.isse.designspace.core.operations.admin.DeleteFolder;
import at.jku.isse.designspace.core.operations.admin.DeleteTool;
import at.jku.isse.designspace.core.operations.admin.DeleteUser;
import at.jku.isse.designspace.core.operations.admin.ModifyFolder;
import at.jku.isse.designspace.core.operations.admin.ModifyTool;
import at.jku.isse.designspace.core.operations.admin.ModifyUser;
import at.jku.isse.designspace.core.operations.element.CreateElement;
import at.jku.isse.designspace.core.operations.element.CreateEnumeration;
import at.jku.isse.designspace.core.operations.element.CreateInstance;
import at.jku.isse.designspace.core.operations.element.DeleteElement;
import at.jku.isse.designspace.core.operations.element.DeleteEnumeration;
import at.jku.isse.designspace.core.operations.element.DeleteInstance;
import at.jku.isse.designspace.core.operations.element.ModifyElement;
import at.jku.isse.designspace.core.operations.element.ModifyInstance;
import at.jku.isse.designspace.core.operations.property.CreateProperty;
import at.jku.isse.designspace.core.operations.property.DeleteProperty;
import at.jku.isse.designspace.core.operations.property.ModifyProperty;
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
import at.jku.isse.designspace.core.operations.workspace.AcceptWorkspaceChanges;
import at.jku.isse.designspace.core.operations.workspace.CommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.ConcludeChangeWorkspace;
import at.jku.isse.designspace.core.operations.workspace.CreateLanguageWorkspace;
import at.jku.isse.designspace.core.operations.workspace.CreateProjectWorkspace;
import at.jku.isse.designspace.core.operations.workspace.CreateToolWorkspace;
import at.jku.isse.designspace.core.operations.workspace.CreateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.DeleteWorkspace;
import at.jku.isse.designspace.core.operations.workspace.InformWorkspaceChanges;
import at.jku.isse.designspace.core.operations.workspace.InformWorkspaceDisconnect;
import at.jku.isse.designspace.core.operations.workspace.ModifyWorkspace;
import at.jku.isse.designspace.core.operations.workspace.SetIsAutoCommitWorkspace;
import at.jku.isse.designspace.core.operations.workspace.SetIsAutoUpdateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.UpdateWorkspace;
import at.jku.isse.designspace.core.operations.workspace.WorkspaceChangeOperation;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.jsontype.TypeResolverBuilder;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Date;

/**
 * Has no fields. All configuration lives in local variables of deserializeWorkspace, so concurrent
 * calls share no mapper, resolver or reader.
 */
public class WorkspaceDeserializer {

    /**
     * Deserializes the workspace JSON String and plays the obtained changes into a workspace.
     *
     * @param jsonString The JSON representation of the workspace.
     * @param projectWorkspace The target project workspace to apply the changes on.
     * @param languageWorkspace The target language workspace to apply the changes on.
     * @return The deserialized JSON object representing the workspace as {@link DesignSpaceJSON}.
     * @throws JsonProcessingException Will be thrown if the JSON processing failed.
     */
    public DesignSpaceJSON deserializeWorkspace(String jsonString, ProjectWorkspace projectWorkspace, LanguageWorkspace languageWorkspace) throws JsonProcessingException {
        // A null input is the only case handled before any Jackson work is done.
        if (jsonString == null) {
            // Returns before the replay step, so neither workspace is touched. Callers must handle
            // a null result as well as a thrown exception.
            return null;
        } else {
            // A fresh mapper per call keeps the subtype registrations and default typing below
            // from leaking into other mappers. The cost is that this setup is repeated on every
            // call.
            ObjectMapper objectMapper = new ObjectMapper();
            // With name-based type ids, Jackson maps each wrapper key in the JSON to one of these
            // registered classes. By default that key is the simple class name unless a class
            // declares its own type name. A key that matches no class in this list cannot be
            // resolved, so the read fails. Besides the concrete operations, the list also holds
            // abstract operation groups, Change, Value, Key, Cardinality, plain JDK value types
            // such as Long and Date, and the two DesignSpaceJSON variants. Any of these can
            // therefore appear as a named type in the input.
            objectMapper.registerSubtypes(
                    ElementOperation.class,
                    FolderOperation.class,
                    PropertyOperation.class,
                    PropertyValueOperation.class,
                    ToolOperation.class,
                    UserOperation.class,
                    WorkspaceOperation.class,

                    CreateFolder.class,
                    CreateTool.class,
                    CreateUser.class,
                    DeleteFolder.class,
                    DeleteTool.class,
                    DeleteUser.class,
                    ModifyFolder.class,
                    ModifyTool.class,
                    ModifyUser.class,

                    CreateElement.class,
                    CreateEnumeration.class,
                    CreateInstance.class,
                    DeleteElement.class,
                    DeleteEnumeration.class,
                    DeleteInstance.class,
                    ModifyElement.class,
                    ModifyInstance.class,

                    CreateProperty.class,
                    DeleteProperty.class,
                    ModifyProperty.class,

                    Change.class,
                    AddIndexedPropertyValue.class,
                    AddMappedPropertyValue.class,
                    AddPropertyValue.class,
                    RemoveIndexedPropertyValue.class,
                    RemoveMappedPropertyValue.class,
                    RemovePropertyValue.class,
                    SetIndexedPropertyValue.class,
                    SetPropertyValue.class,

                    CreateEnumerationType.class,
                    CreateInstanceType.class,
                    CreatePropertyType.class,
                    DeleteEnumerationType.class,
                    DeleteInstanceType.class,
                    DeletePropertyType.class,
                    ModifyEnumerationType.class,
                    ModifyInstanceType.class,
                    ModifyPropertyType.class,

                    AcceptWorkspaceChanges.class,
                    CommitWorkspace.class,
                    ConcludeChangeWorkspace.class,
                    CreateLanguageWorkspace.class,
                    CreateProjectWorkspace.class,
                    CreateToolWorkspace.class,
                    CreateWorkspace.class,
                    DeleteWorkspace.class,
                    InformWorkspaceChanges.class,
                    InformWorkspaceDisconnect.class,
                    ModifyWorkspace.class,
                    SetIsAutoCommitWorkspace.class,
                    SetIsAutoUpdateWorkspace.class,
                    UpdateWorkspace.class,
                    WorkspaceChangeOperation.class,

                    // Foundation classes

                    Value.class,
                    Key.class,
                    Cardinality.class,

                    // Generic classes
                    String.class,
                    Long.class,
                    Double.class,
                    Boolean.class,
                    Date.class,

                    DesignSpaceJSONSingle.class,
                    DesignSpaceJSONHierarchy.class
            );

            // WorkspaceTypeResolver decides which declared types carry a type id. The two calls
            // that follow fix how that id is written and read.
            TypeResolverBuilder<?> typeResolver = new WorkspaceTypeResolver();
            // Type ids are logical names rather than class names. They are matched against the
            // names registered above. The null second argument supplies no custom id resolver of
            // its own.
            typeResolver.init(JsonTypeInfo.Id.NAME, null);
            // Each typed value is expected as a single-entry object whose key is the type name and
            // whose value is the payload, for example {"CreateInstance": {...}}. Input that uses a
            // property or array form for the id will not match.
            typeResolver.inclusion(JsonTypeInfo.As.WRAPPER_OBJECT);
            // Must run before the reader is created. An ObjectReader copies the mapper's
            // configuration when it is made, so typing set later would not reach it.
            objectMapper.setDefaultTyping(typeResolver);

            // Building the JavaType through the default TypeFactory gives the same target as
            // readerFor(DesignSpaceJSON.class). The root is therefore read as DesignSpaceJSON, and
            // whether a wrapper key picks a more specific variant is up to the resolver.
            ObjectReader objectReader = objectMapper.readerFor(TypeFactory.defaultInstance().constructType(DesignSpaceJSON.class));
            // Malformed JSON or an unresolvable type name throws JsonProcessingException here.
            // Because this happens before the replay, a bad document leaves both workspaces
            // unchanged by this method.
            DesignSpaceJSON root = objectReader.readValue(jsonString);
            // Receives the fully built tree together with both target workspaces. An exception
            // thrown from the replay propagates to the caller and the tree is not returned. Any
            // changes already applied by that point are not rolled back here.
            WorkspaceReplayer.playChanges(root, projectWorkspace, languageWorkspace);
            // The returned tree is the same instance that was replayed, so later edits to it by
            // the caller do not re-apply anything to the workspaces.
            return root;
        }
    }
}
