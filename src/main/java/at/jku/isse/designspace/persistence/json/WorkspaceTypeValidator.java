/*
 * Approves or rejects base types for polymorphic reading: types from the four designspace packages
 * and List itself are allowed, everything else is denied. The two subtype checks delegate
 * unchanged to PolymorphicTypeValidator.Base.
 */
package at.jku.isse.designspace.persistence.json;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator;

import java.util.List;

public class WorkspaceTypeValidator extends PolymorphicTypeValidator.Base {

    @Override
    public Validity validateBaseType(MapperConfig<?> ctxt, JavaType baseType) {
        // Only the raw class's exact package counts, so generic parameters and subpackages play no
        // part in the decision.
        String packageName = baseType.getRawClass().getPackageName();
        // Only List itself passes here, not other collection types such as Set or Map.
        if (packageName.equals(WorkspaceTypeResolver.PACKAGE_OPERATIONS) || packageName.equals(WorkspaceTypeResolver.PACKAGE_OPERATIONS_ELEMENT)
                || packageName.equals(WorkspaceTypeResolver.PACKAGE_MODEL) || packageName.equals(WorkspaceTypeResolver.PACKAGE_WRAPPERS) || baseType.getRawClass().equals(List.class)) {
            return Validity.ALLOWED;
        }
        // Because each base type gets either ALLOWED or DENIED, never an undecided result, the
        // subtype checks are not consulted for the final answer.
        return Validity.DENIED;
    }

    @Override
    public Validity validateSubClassName(MapperConfig<?> ctxt, JavaType baseType, String subClassName) throws JsonMappingException {
        return super.validateSubClassName(ctxt, baseType, subClassName);
    }

    @Override
    public Validity validateSubType(MapperConfig<?> ctxt, JavaType baseType, JavaType subType) throws JsonMappingException {
        return super.validateSubType(ctxt, baseType, subType);
    }
}
