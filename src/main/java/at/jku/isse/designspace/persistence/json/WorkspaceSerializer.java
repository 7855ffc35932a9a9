/*
 * Turns a DesignSpaceJSON into pretty-printed JSON text with Jackson. A WorkspaceTypeResolver
 * decides which values carry a type name, and properties are sorted alphabetically; a null input
 * gives null.
 */
package at.jku.isse.designspace.persistence.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

public class WorkspaceSerializer {

	public WorkspaceSerializer() {
		
	}
	
	public String serialize(DesignSpaceJSON designSpaceJSON) throws JsonProcessingException {
		if (designSpaceJSON == null)
			return null;
		
		WorkspaceTypeResolver subtypeResolver = new WorkspaceTypeResolver();
		// Type ids are written as simple type names wrapped around each value, as in {"Name":
		// {...}}, which a reader must be configured the same way to parse back.
		subtypeResolver.init(JsonTypeInfo.Id.NAME, null);
		subtypeResolver.inclusion(JsonTypeInfo.As.WRAPPER_OBJECT);
		
		designSpaceJSON.getRequiredFolders();
		designSpaceJSON.getRequiredLanguageWorkspaces();

		// Alphabetical property order keeps the output stable between runs, and the writer fixes
		// DesignSpaceJSON as the declared root type for type handling.
		return new ObjectMapper().setDefaultTyping(subtypeResolver).enable(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY)
				.writerFor(TypeFactory.defaultInstance().constructType(DesignSpaceJSON.class)).withDefaultPrettyPrinter().writeValueAsString(designSpaceJSON);
	}
}
