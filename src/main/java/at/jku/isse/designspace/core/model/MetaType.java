/*
 * Serves as the base for the built-in meta types: each one gets a new id in
 * LanguageWorkspace.ROOT, lives in Folder.ROOT, has Element.TYPE as its type and matches any
 * workspace. delete and the create*Property methods throw ArgumentException, so these elements
 * cannot be changed through them.
 */
package at.jku.isse.designspace.core.model;

import at.jku.isse.designspace.core.exceptions.ArgumentException;
import at.jku.isse.designspace.core.foundation.Id;

import java.util.HashSet;

public class MetaType extends InstanceType
{
    public MetaType(String name, InstanceType superType)
    {
        super(Id.newID(), LanguageWorkspace.ROOT);
        this.name = name;
        // A null superType gives an empty set, and any other value gives a set holding exactly
        // that one type.
        this.superType = new HashSet<InstanceType>();
        if (superType != null)
            this.superType.add(superType);
        this.folder = Folder.ROOT;
    }

    @Override
    public String getName() { return name; }

    @Override
    public InstanceType getInstanceType() { return Element.TYPE; }

    @Override
    public Folder getFolder() { return Folder.ROOT; }

    /**
     * Returns true for every argument, null included.
     */
    @Override
    public boolean matches(Workspace workspace) { return true; }

    @Override
    public String toString()  { return String.format("<%s{%s}>", getName(), getId()); }

    
    @Override
	public void delete() { throw new ArgumentException("meta elements cannot be modified"); }

    
	public SingleProperty createSingleProperty(String propertyName, Object value, PropertyType propertyType) { throw new ArgumentException("meta elements cannot be modified"); }

	public SetProperty createSetProperty(String propertyName, PropertyType propertyType) { throw new ArgumentException("meta elements cannot be modified"); }

	public ListProperty createListProperty(String propertyName, PropertyType propertyType) { throw new ArgumentException("meta elements cannot be modified"); }

	public MapProperty createMapProperty(String propertyName, PropertyType propertyType) { throw new ArgumentException("meta elements cannot be modified"); }

    
}
