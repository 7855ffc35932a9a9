/*
 * Builds an id-indexed snapshot of a workspace's language below a root folder. The constructor
 * first registers the built-in types root, date, integer, string, boolean, real, enumeration and
 * element. It then wraps every instance type found under the folder and then every property type
 * of those types, all in one shared elementsInScope map. Only the folder's types go into the types
 * list; the built-ins exist in the map alone. Name lookups scan the whole map.
 */
package at.jku.isse.designspace.typerefactor.types;

import at.jku.isse.designspace.core.model.Element;
import at.jku.isse.designspace.core.model.EnumerationType;
import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.PropertyType;

import java.util.HashMap;
import java.util.LinkedList;

public class LanguageTree {

    LinkedList<Type> types = new LinkedList<>();
    Folder rootFolder;
    LanguageWorkspace workspace;
    HashMap<Long, LanguageElement> elementsInScope = new HashMap<>();

    public LanguageTree(LanguageWorkspace workspace, Folder root) {
        rootFolder = root;
        this.workspace = workspace;
        new Type(InstanceType.ROOT, elementsInScope);
        new Type(InstanceType.DATE, elementsInScope);
        new Type(InstanceType.INTEGER, elementsInScope);
        new Type(InstanceType.STRING, elementsInScope);
        new Type(InstanceType.BOOLEAN, elementsInScope);
        new Type(InstanceType.REAL, elementsInScope);
        new Type(EnumerationType.TYPE, elementsInScope);
        new Type(Element.TYPE, elementsInScope);


        for (InstanceType type : rootFolder.getInstanceTypes(workspace, true)) {
            types.add(new Type(workspace.its(type), elementsInScope));
        }

        for (InstanceType type : rootFolder.getInstanceTypes(workspace, true)) {
            for(PropertyType propertyType: type.getPropertyTypes()) {
                new Attribute(workspace.its(propertyType), elementsInScope);
            }
        }
    }

    /**
     * Linear scan over a HashMap. If two types share a name, which one is returned is unspecified,
     * and null means no match.
     */
    public Type getType(String name) {
        for(LanguageElement element: elementsInScope.values()) {
            if(element instanceof Type && element.getName().equals(name)) {
                return (Type) element;
            }
        }

        return null;
    }

    /**
     * A null type returns null. An attribute must match both the owner id and the name.
     */
    public Attribute getAttribute(Type type, String name) {
        if(type != null) {
            for(LanguageElement element: elementsInScope.values()) {
                if(element instanceof Attribute attribute && attribute.getOwnerID() == type.getId() && attribute.getName().equals(name)) {
                    return attribute;
                }
            }
        }

        return null;
    }

    public LinkedList<Type> getTypes() {
        return types;
    }

    public LanguageWorkspace getWorkspace() {
        return workspace;
    }

    public HashMap<Long, LanguageElement> getElementsInScope() {
        return elementsInScope;
    }
}
