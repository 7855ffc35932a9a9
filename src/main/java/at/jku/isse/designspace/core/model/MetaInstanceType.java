/*
 * Describes the meta-level type whose instances are instance types. Its constructors fill the
 * inherited propertyTypes map with the shared InstanceType property descriptors, each keyed by the
 * descriptor's own name, and it keeps its own set of instance elements. Only changes made through
 * the INSTANCES property are stored, by addL and removeL. setL accepts any value and stores
 * nothing. getInstances hands out that same set, so callers see later additions and removals.
 */
package at.jku.isse.designspace.core.model;

import java.util.HashSet;
import java.util.Set;

public class MetaInstanceType extends MetaType
{
      public static InstanceType ROOT;
      
      /**
       * A HashSet, so adding the same element twice keeps one entry and removing an element that
       * is not present does nothing.
       */
      protected Set<Element> instances = new HashSet<Element>();

      public MetaInstanceType(String name, InstanceType parentInstanceType)
      {
          super(name, parentInstanceType);
          
          propertyTypes.put(InstanceType.NAME.getName(), InstanceType.NAME);
          propertyTypes.put(InstanceType.INSTANCE_OF.getName(), InstanceType.INSTANCE_OF);
          propertyTypes.put(InstanceType.FOLDER.getName(), InstanceType.FOLDER);
          propertyTypes.put(InstanceType.IS_DELETED.getName(), InstanceType.IS_DELETED);
          propertyTypes.put(InstanceType.IS_INSTANTIABLE.getName(), InstanceType.IS_INSTANTIABLE);
          propertyTypes.put(InstanceType.INSTANCES.getName(), InstanceType.INSTANCES);
          propertyTypes.put(InstanceType.SUPER_TYPE.getName(), InstanceType.SUPER_TYPE);
          propertyTypes.put(InstanceType.SUB_TYPES.getName(), InstanceType.SUB_TYPES);
          propertyTypes.put(InstanceType.PROPERTY_TYPES.getName(), InstanceType.PROPERTY_TYPES);
          propertyTypes.put(InstanceType.X.getName(), InstanceType.X);
          propertyTypes.put(InstanceType.Y.getName(), InstanceType.Y);
      }

      /**
       * Also records the workspace and the folder. Unlike the two-argument constructor, it puts no
       * IS_INSTANTIABLE entry into propertyTypes.
       */
      public MetaInstanceType(Workspace workspace, String name, InstanceType parentInstanceType, Folder folder)
      {
          super(name, parentInstanceType);
          this.workspace = workspace;
          this.folder = folder;
          
          propertyTypes.put(InstanceType.NAME.getName(), InstanceType.NAME);
          propertyTypes.put(InstanceType.INSTANCE_OF.getName(), InstanceType.INSTANCE_OF);
          propertyTypes.put(InstanceType.FOLDER.getName(), InstanceType.FOLDER);
          propertyTypes.put(InstanceType.IS_DELETED.getName(), InstanceType.IS_DELETED);
          propertyTypes.put(InstanceType.INSTANCES.getName(), InstanceType.INSTANCES);
          propertyTypes.put(InstanceType.SUPER_TYPE.getName(), InstanceType.SUPER_TYPE);
          propertyTypes.put(InstanceType.SUB_TYPES.getName(), InstanceType.SUB_TYPES);
          propertyTypes.put(InstanceType.PROPERTY_TYPES.getName(), InstanceType.PROPERTY_TYPES);
          propertyTypes.put(InstanceType.X.getName(), InstanceType.X);
          propertyTypes.put(InstanceType.Y.getName(), InstanceType.Y);
      }

      /**
       * Builds a new set holding only Element.TYPE on every call and ignores the superType set
       * filled by the MetaType constructor, so editing the returned set changes nothing here.
       */
      @Override
      public Set<InstanceType> getSuperType() { Set<InstanceType> set = new HashSet<InstanceType>(); set.add(Element.TYPE); return set; }

      @Override
      protected boolean setL(PropertyType propertyType, Object value)
      {
        return true;
    }

    @Override
    protected boolean addL(PropertyType propertyType, Object value)
    {
        // Compares by identity against the INSTANCES descriptor, and writes to any other property
        // are accepted and dropped. A value that is not an Element makes the cast throw
        // ClassCastException.
        if (propertyType == INSTANCES)
            instances.add((Element) value);
        return true;          
    }
    
    @Override
    protected boolean removeL(PropertyType propertyType, Object value)
    {
        if (propertyType == INSTANCES)
            instances.remove((Element) value);
        return true;          
    }

    public Set<Element> getInstances() { return instances; }
}
