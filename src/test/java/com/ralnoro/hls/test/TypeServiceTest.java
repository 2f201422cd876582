/*
 * Reads types through the API's TypeService. The project type must be in the full list, and
 * reading it by name gives its display name and attribute definitions. The file type must report
 * itself as a file type. Unknown and base type names are each expected to throw
 * TypeNotFoundException with the name in the message.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.common.TypeConstants;
import com.ralnoro.hls.type.AttributeDefinition;
import com.ralnoro.hls.type.Type;
import com.ralnoro.hls.type.TypeService;
import com.ralnoro.hls.type.exception.TypeNotFoundException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Types: listed and read by name through the API's TypeService.
 */
public class TypeServiceTest extends ServerTestSupport {

	@Test
	public void typesAreListedAndReadByName() throws Exception {
		TypeService types = services().getTypeService();
		List<Type> all = types.getTypes();
		boolean listed = false;
		for (Type t : all) {
			// With |= the flag stays true once any type matches, and the loop runs over the whole
			// list.
			listed |= t.getName().equals(TypeConstants.TYPE_PROJECT);
		}
		assertTrue(listed);

		Type project = types.getTypeByName(TypeConstants.TYPE_PROJECT);
		assertEquals("Project", project.getDisplayName());
		assertFalse(project.isFileType());
		// Indexes the definitions by name; if two shared a name, the later one would win.
		Map<String, AttributeDefinition> defs = new HashMap<String, AttributeDefinition>();
		for (AttributeDefinition ad : project.getAttributeDefinitions()) {
			defs.put(ad.getName(), ad);
		}
		// The description may be edited and is inherited, while the created attribute may not be
		// edited.
		assertTrue(defs.get(TypeConstants.ATTRIBUTE_DESCRIPTION).isEditable());
		assertTrue(defs.get(TypeConstants.ATTRIBUTE_DESCRIPTION).isInherited());
		assertFalse(defs.get(TypeConstants.ATTRIBUTE_CREATED).isEditable());
		assertTrue(types.getTypeByName(TypeConstants.TYPE_FILE).isFileType());
	}

	@Test
	public void unknownAndBaseTypesAreNotFound() {
		TypeService types = services().getTypeService();
		assertFalse(types.typeExists("sas:nothing"));
		// sas:container and mix:description are expected to be refused by getTypeByName just like
		// an unknown name; only sas:nothing is also checked with typeExists.
		for (String name : new String[] { "sas:nothing", "sas:container", "mix:description" }) {
			try {
				types.getTypeByName(name);
				fail(name + " was found");
			} catch (TypeNotFoundException e) {
				assertTrue(e.getMessage().contains(name));
			}
		}
	}
}
