/*
 * Decides for each Java type whether Jackson stores a type id, on top of the NON_FINAL policy,
 * with WorkspaceTypeValidator checking what may be read back.
 */
package at.jku.isse.designspace.persistence.json;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Applies default typing to non-collection types of the designspace model, operation and json wrapper packages.
 */
public class WorkspaceTypeResolver extends ObjectMapper.DefaultTypeResolverBuilder {

    /**
     * Package names are compared for exact equality, so a subpackage such as operations.admin
     * matches none of these constants and is typed only when NON_FINAL accepts it.
     */
    public static final String PACKAGE_OPERATIONS = "at.jku.isse.designspace.core.operations";
    public static final String PACKAGE_OPERATIONS_ELEMENT = "at.jku.isse.designspace.core.operations.element";
    public static final String PACKAGE_MODEL = "at.jku.isse.designspace.core.model";
    public static final String PACKAGE_WRAPPERS = "at.jku.isse.designspace.persistence.json";

    public WorkspaceTypeResolver() {
        super(ObjectMapper.DefaultTyping.NON_FINAL, new WorkspaceTypeValidator());
    }

    @Override
    public boolean useForType(JavaType t) {
        // Collection-like types never get their own type id here, even where NON_FINAL would
        // accept them.
        if (t.isCollectionLikeType()) {
            return false;
        }
        // A type is typed if NON_FINAL accepts it or if its package exactly equals one of the four
        // listed packages, even when the class is final.
        return super.useForType(t) || t.getRawClass().getPackageName().equals(PACKAGE_WRAPPERS) || t.getRawClass().getPackageName().equals(PACKAGE_OPERATIONS)
                || (t.getRawClass().getPackageName().equals(PACKAGE_OPERATIONS_ELEMENT)
                || t.getRawClass().getPackageName().equals(PACKAGE_MODEL));
    }
}
