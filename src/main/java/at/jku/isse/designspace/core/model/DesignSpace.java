/*
 * Bootstraps the model from scratch: resets ids and the static registries, then builds the
 * self-describing meta layer of base types, meta properties, meta types, root folders and root
 * workspaces, and registers those types in the root language workspace. Construction order matters
 * because later objects refer to earlier static fields, and opposing property pairs are wired only
 * once both sides exist. The operations gathered in the admin workspace during bootstrap are
 * discarded at the end.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.StateException;
import at.jku.isse.designspace.core.foundation.Cardinality;
import at.jku.isse.designspace.core.foundation.Id;
import at.jku.isse.designspace.core.foundation.ServiceRegistry;
import at.jku.isse.designspace.core.operations.element.CreateElement;
import at.jku.isse.designspace.core.operations.property.CreateProperty;
import at.jku.isse.designspace.core.operations.workspace.CreateLanguageWorkspace;
import at.jku.isse.designspace.core.operations.workspace.CreateProjectWorkspace;

public class DesignSpace {

    /**
     * Starts with Id.reset, which returns the id generator to server mode with the counter at 1.
     */
    public static void init() {

        Id.reset();
        // Static lists and name maps are cleared so a second init does not keep workspaces,
        // folders, users or tools from an earlier run.
        LanguageWorkspace.languageWorkspacesList.clear();
        LanguageWorkspace.name2LanguageWorkspace.clear();

        ProjectWorkspace.projectWorkspacesList.clear();

        Folder.folderList.clear();

        User.userList.clear();
        User.name2User.clear();

        Tool.toolList.clear();
        Tool.name2Tool.clear();

        // A fresh registry, subscribed to all workspaces by its constructor, drops any services
        // registered before.
        ServiceRegistry.setInstance(new ServiceRegistry());

        // Create InstanceType Types

        Element.TYPE = new MetaType("Element", null);
        // Element.TYPE has no supertype and is the parent of each built-in value type; its
        // supplier throws, so it can never be instantiated directly.
        Element.TYPE.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate Element");
        });
        InstanceType.STRING = new MetaType("String", Element.TYPE);
        InstanceType.INTEGER = new MetaType("Integer", Element.TYPE);
        InstanceType.REAL = new MetaType("Real", Element.TYPE);
        InstanceType.BOOLEAN = new MetaType("Boolean", Element.TYPE);
        InstanceType.DATE = new MetaType("Date", Element.TYPE);
        // Value types are not instantiable as elements; each supplier throws a StateException
        // naming the type.
        InstanceType.STRING.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate STRING");
        });
        InstanceType.INTEGER.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate INTEGER");
        });
        InstanceType.REAL.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate REAL");
        });
        InstanceType.BOOLEAN.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate BOOLEAN");
        });
        InstanceType.DATE.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate DATE");
        });

        // Create PropertyType Types

        Element.NAME = new MetaProperty("name", Cardinality.SINGLE, InstanceType.STRING);
        Element.INSTANCE_OF = new MetaProperty("@instanceOf", Cardinality.SINGLE, Element.TYPE);
        Element.FOLDER = new MetaProperty("@folder", Cardinality.SINGLE, Element.TYPE);
        Element.IS_DELETED = new MetaProperty("@isDeleted", Cardinality.SINGLE, InstanceType.BOOLEAN);
        Element.IS_INSTANTIABLE = new MetaProperty("@isInstantiable", Cardinality.SINGLE, InstanceType.BOOLEAN);
        Element.IS_FULLYFETCHED = new MetaProperty("@isFullyFetched", Cardinality.SINGLE, InstanceType.BOOLEAN);
        // INSTANCES, SUPER_TYPE and SUB_TYPES are sets and PROPERTY_TYPES is a map, so a type can
        // hold several supertypes and subtypes.
        InstanceType.INSTANCES = new MetaProperty("@instances", Cardinality.SET, Element.TYPE);
        InstanceType.SUPER_TYPE = new MetaProperty("@superType", Cardinality.SET, Element.TYPE);
        InstanceType.SUB_TYPES = new MetaProperty("@subTypes", Cardinality.SET, Element.TYPE);
        InstanceType.PROPERTY_TYPES = new MetaProperty("@propertyTypes", Cardinality.MAP, Element.TYPE);
        InstanceType.PROPERTY_METADATA_MAP = new MetaProperty("@propertyMetadata", Cardinality.MAP, InstanceType.STRING);
        InstanceType.X = new MetaProperty("@x", Cardinality.SINGLE, InstanceType.REAL);
        InstanceType.Y = new MetaProperty("@y", Cardinality.SINGLE, InstanceType.REAL);
        // These describe a property type itself: owner, cardinality stored as a string, target
        // type, opposite property and container flag.
        PropertyType.OWNER_INSTANCE_TYPE = new MetaProperty("ownerInstanceType", Cardinality.SINGLE, Element.TYPE);
        PropertyType.CARDINALITY = new MetaProperty("cardinality", Cardinality.SINGLE, InstanceType.STRING);
        PropertyType.REFERENCED_INSTANCE_TYPE = new MetaProperty("referencedInstanceType", Cardinality.SINGLE, Element.TYPE);
        PropertyType.OPPOSING_PROPERTY_TYPE = new MetaProperty("opposedPropertyType", Cardinality.SINGLE, Element.TYPE);
        PropertyType.IS_CONTAINER = new MetaProperty("isContainer", Cardinality.SINGLE, InstanceType.BOOLEAN);

        // Create Folders

        Folder.ROOT = new Folder("root");

        // Create Meta-Types for InstanceType/PropertyType
        MetaPropertyType.ROOT = new MetaPropertyType("MetaPropertyType", Element.TYPE);
        MetaInstanceType.ROOT = new MetaInstanceType("MetaInstanceType", Element.TYPE);

        // Unlike the value types, these two meta types are instantiable: their suppliers are
        // constructor references creating a new PropertyType or InstanceType.
        MetaPropertyType.ROOT.setInstantiationSupplier(PropertyType::new);
        MetaInstanceType.ROOT.setInstantiationSupplier(InstanceType::new);

        // Create the root instance type
        InstanceType.ROOT = new MetaInstance("RootInstanceType", null);

        // The root instance type, which has no supertype, refuses direct instantiation; Folder,
        // Tool, User and Workspace are created below it, and EnumerationType also takes it as
        // supertype.
        InstanceType.ROOT.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate InstanceType.ROOT");
        });

        // ELEMENTS is paired both ways with Instance.FOLDER, so each side's opposingPropertyType
        // points at the other.
        Folder.ELEMENTS = new MetaProperty("@elements", Cardinality.SET, Element.TYPE);
        Instance.FOLDER.opposingPropertyType = Folder.ELEMENTS;
        Folder.ELEMENTS.opposingPropertyType = Instance.FOLDER;

        // Connect remaining PropertyTypes
        Instance.INSTANCE_OF.opposingPropertyType = InstanceType.INSTANCES;
        // Pairs are set in both directions: INSTANCE_OF with INSTANCES, SUPER_TYPE with SUB_TYPES.
        InstanceType.INSTANCES.opposingPropertyType = Instance.INSTANCE_OF;
        InstanceType.SUPER_TYPE.opposingPropertyType = InstanceType.SUB_TYPES;
        InstanceType.SUB_TYPES.opposingPropertyType = InstanceType.SUPER_TYPE;

        // Create instances of Meta Types
        Folder.TYPE = new MetaInstance("Folder", InstanceType.ROOT);
        // Registers ELEMENTS as a property of the Folder type under its name.
        Folder.TYPE.propertyTypes.put(Folder.ELEMENTS.name, Folder.ELEMENTS);

        // The Folder, Tool, User and Workspace suppliers throw and point to the create() factories
        // instead.
        Folder.TYPE.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate Folder this way. Use create() instead.");
        });

        // Folder.ROOT was built before its type existed, so its instance type is assigned
        // afterwards.
        Folder.ROOT.instanceType = Folder.TYPE;

        Tool.TYPE = new MetaInstance("Tool", InstanceType.ROOT);

        Tool.TYPE.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate Tool this way. Use create() instead.");
        });

        User.TYPE = new MetaInstance("User", InstanceType.ROOT);

        User.TYPE.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate User this way. Use create() instead.");
        });

        Workspace.TYPE = new MetaInstance("Workspace", InstanceType.ROOT);

        Workspace.TYPE.setInstantiationSupplier(() -> {
            throw new StateException("Cannot instantiate Workspace this way. Use create() instead.");
        });

        EnumerationType.TYPE = new MetaInstanceType("EnumerationType", InstanceType.ROOT);
        // EnumerationType is a MetaInstanceType with a real supplier, so new enumeration types can
        // be made through it.
        EnumerationType.TYPE.setInstantiationSupplier(EnumerationType::new);

        // The admin workspace takes the next id; Folder.ROOT is then attached to it and entered in
        // its accessed elements, again because the folder was built before the workspace.
        AdminWorkspace.ROOT = new AdminWorkspace();
        Folder.ROOT.workspace = AdminWorkspace.ROOT;

        AdminWorkspace.ROOT.accessedElements.put(Folder.ROOT.id, Folder.ROOT);

        ProjectWorkspace.ROOT = new ProjectWorkspace("RootProject", null, false, false);
        // Each root workspace gets its own creation operation, with the parent passed as -1 where
        // the constructor got a null parent.
        ProjectWorkspace.ROOT.addWorkspaceOperation(new CreateProjectWorkspace(ProjectWorkspace.ROOT.id, "RootProject", -1, false, false));

        LanguageWorkspace.ROOT = new LanguageWorkspace("RootLanguage", null, false, false);
        LanguageWorkspace.ROOT.addWorkspaceOperation(new CreateLanguageWorkspace(LanguageWorkspace.ROOT.id, "RootLanguage", -1, false, false));

        // Define the InstanceTypes in the root language workspace.
        defineInstanceType(Element.TYPE);
        // Each built-in type, including Element.TYPE above, is placed in the root language
        // workspace and the root folder as if created there.
        defineInstanceType(InstanceType.STRING);
        defineInstanceType(InstanceType.INTEGER);
        defineInstanceType(InstanceType.REAL);
        defineInstanceType(InstanceType.BOOLEAN);
        defineInstanceType(InstanceType.DATE);

        defineInstanceType(MetaPropertyType.ROOT);
        defineInstanceType(MetaInstanceType.ROOT);
        defineInstanceType(InstanceType.ROOT);
        defineInstanceType(EnumerationType.TYPE);
        defineInstanceType(Folder.TYPE);
        defineInstanceType(Tool.TYPE);
        defineInstanceType(User.TYPE);
        defineInstanceType(Workspace.TYPE);

        // Define the PropertyTypes in the root language workspace.
        definePropertyType(InstanceType.INSTANCE_OF);
        definePropertyType(InstanceType.INSTANCES);
        definePropertyType(InstanceType.SUPER_TYPE);
        definePropertyType(InstanceType.SUB_TYPES);
        definePropertyType(InstanceType.PROPERTY_TYPES);
        definePropertyType(InstanceType.X);
        definePropertyType(InstanceType.Y);

        definePropertyType(Instance.NAME);
        definePropertyType(Instance.FOLDER);
        definePropertyType(Folder.ELEMENTS);

        // Create the top-level folders for projects and languages
        Folder.PROJECTS = Folder.create("projects", Folder.ROOT);
        // The projects and languages folders sit under ROOT and are built through Folder.create
        // once every type exists.
        Folder.LANGUAGES = Folder.create("languages", Folder.ROOT);

        // Clears the admin workspace's pending external operations, element operations and last
        // operation collected during bootstrap.
        AdminWorkspace.ROOT.ignoreChange();
    }

    /**
     * Marks a type built in memory as if created in the root language workspace: sets its meta
     * type and workspace, stores a synthetic CreateElement as its last operation, and files it
     * under Folder.ROOT. No operation is appended to any workspace here.
     */
    public static void defineInstanceType(InstanceType instanceType) {
        instanceType.instanceType = MetaInstanceType.ROOT;
        instanceType.workspace = LanguageWorkspace.ROOT;
        instanceType.lastOperation = new CreateElement(instanceType.id, instanceType.name, LanguageWorkspace.ROOT.id, MetaInstanceType.ROOT.id, Folder.ROOT.id);
        LanguageWorkspace.ROOT.accessedElements.put(instanceType.id, instanceType);

        instanceType.folder = Folder.ROOT;
        // The id also goes into ROOT's cross-workspace element set, matching the folder field set
        // just above.
        Folder.ROOT.elementsAcrossWorkspaces.add(instanceType.id);
    }

    /**
     * Same as defineInstanceType, but with MetaPropertyType.ROOT as meta type and a CreateProperty
     * that carries the property's cardinality.
     */
    public static void definePropertyType(PropertyType propertyType) {
        propertyType.instanceType = MetaPropertyType.ROOT;
        propertyType.workspace = LanguageWorkspace.ROOT;
        propertyType.lastOperation = new CreateProperty(propertyType.id, propertyType.name, MetaPropertyType.ROOT.id, propertyType.cardinality, Folder.ROOT.id);
        LanguageWorkspace.ROOT.accessedElements.put(propertyType.id, propertyType);

        propertyType.folder = Folder.ROOT;
        Folder.ROOT.elementsAcrossWorkspaces.add(propertyType.id);
    }
}
