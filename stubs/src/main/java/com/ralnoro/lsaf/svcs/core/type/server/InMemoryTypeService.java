// Stand-in for the platform's type service: keeps, in memory, the object types that the code names
// (the type constants of the API and of the platform) with their attribute definitions. A type
// inherits the attributes of its base type and of its mixins; each definition names the type that
// declares it. The repository content types are extendable; the base types, mixins and the
// security and schedule types are not. Members that nothing calls throw
// UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.core.type.server;

import static com.ralnoro.lsaf.svcs.core.type.client.TypeConstants.*;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition;
import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition.AttributeType;
import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition.CreateType;
import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition.UpdateType;
import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition.ViewType;
import com.ralnoro.lsaf.svcs.core.type.client.Type;
import com.ralnoro.lsaf.svcs.core.type.client.TypeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the types by name; they are fixed when the bean is made.
 */
public class InMemoryTypeService implements TypeService {

	/** The SAS program type, which the API names but the platform constants do not. */
	private static final String TYPE_SAS_PROGRAM = "sas:sasprogram";

	private final Map<String, Type> types = new LinkedHashMap<String, Type>();

	public InMemoryTypeService() {
		// base types
		Type base = define(TYPE_BASE, "Base", null, false, false,
				attr(TYPE_ATTRIBUTE_IDENTIFIER, "Identifier", AttributeType.STRING, false, CreateType.SERVER),
				required(attr(TYPE_ATTRIBUTE_NAME, TYPE_ATTRIBUTE_NAME_NAME, AttributeType.STRING, false, CreateType.NONE)),
				attr(TYPE_ATTRIBUTE_PATH, TYPE_ATTRIBUTE_PATH_NAME, AttributeType.STRING, false, CreateType.SERVER));

		// mixins
		Type created = mixin(TYPE_MIXIN_CREATED,
				attr(TYPE_ATTRIBUTE_CREATED, "Created", AttributeType.DATE, false, CreateType.SERVER),
				attr(TYPE_ATTRIBUTE_CREATED_BY, "Created By", AttributeType.STRING, false, CreateType.SERVER));
		Type lastModified = mixin(TYPE_MIXIN_LAST_MODIFIED,
				attr(TYPE_ATTRIBUTE_LAST_MODIFIED, "Last Modified", AttributeType.DATE, false, CreateType.SERVER),
				attr(TYPE_ATTRIBUTE_LAST_MODIFIED_BY, "Last Modified By", AttributeType.STRING, false, CreateType.SERVER));
		Type description = mixin(TYPE_MIXIN_DESCRIPTION,
				attr(TYPE_ATTRIBUTE_DESCRIPTION, TYPE_ATTRIBUTE_DESCRIPTION_NAME, AttributeType.STRING, true, CreateType.ANY));
		Type leadable = mixin(TYPE_MIXIN_LEADABLE,
				attr(TYPE_ATTRIBUTE_LEAD, TYPE_ATTRIBUTE_LEAD_NAME, AttributeType.STRING, true, CreateType.ANY));
		Type stateable = mixin(TYPE_MIXIN_STATEABLE,
				attr(TYPE_ATTRIBUTE_STATE, "State", AttributeType.STRING, false, CreateType.SERVER),
				attr(TYPE_ATTRIBUTE_STATE_COMMENT, "State Comment", AttributeType.STRING, false, CreateType.SERVER));
		Type lockable = mixin(TYPE_MIXIN_LOCKABLE,
				attr(TYPE_ATTRIBUTE_LOCK, "Lock", AttributeType.STRING, false, CreateType.NONE));
		Type signable = mixin(TYPE_MIXIN_SIGNABLE,
				attr(TYPE_ATTRIBUTE_SIGNATURES, "Signatures", AttributeType.STRING, false, CreateType.NONE));

		Type node = define(TYPE_NODE, "Node", base, false, false, created, lastModified);
		Type container = define(TYPE_CONTAINER, "Container", node, false, false);

		// repository content
		define(TYPE_FOLDER, TYPE_FOLDER_NAME, container, true, false, description);
		define(TYPE_ORGANIZATION, TYPE_ORGANIZATION_NAME, container, true, false, description, leadable);
		define(TYPE_PROJECT, TYPE_PROJECT_NAME, container, true, false, description, leadable, stateable);
		define(TYPE_ANALYSIS, TYPE_ANALYSIS_NAME, container, true, false, description, leadable, stateable);
		Type file = define(TYPE_FILE, TYPE_FILE_NAME, node, true, true, description, lockable, signable,
				attr(TYPE_ATTRIBUTE_SIZE, TYPE_ATTRIBUTE_SIZE_NAME, AttributeType.LONG, false, CreateType.SERVER),
				attr(TYPE_ATTRIBUTE_CONTENT_TYPE, "Content Type", AttributeType.STRING, false, CreateType.SERVER),
				attr(TYPE_ATTRIBUTE_VERSION, TYPE_ATTRIBUTE_VERSION_NAME, AttributeType.STRING, false, CreateType.SERVER),
				attr(TYPE_ATTRIBUTE_VERSION_COMMENT, TYPE_ATTRIBUTE_VERSION_COMMENT_NAME, AttributeType.STRING, false, CreateType.SERVER));
		define(TYPE_PDF, TYPE_PDF_NAME, file, true, true);
		define(TYPE_SAS_DATASET, TYPE_SAS_DATASET_NAME, file, true, true);
		define(TYPE_SAS_PROGRAM, "SAS Program", file, true, true);
		define(TYPE_JOB, TYPE_JOB_NAME, file, true, true);

		// security and scheduling objects
		define(TYPE_USER, TYPE_USER_NAME, base, false, false,
				attr(TYPE_ATTRIBUTE_USERID, "User ID", AttributeType.STRING, false, CreateType.ANY),
				attr(TYPE_ATTRIBUTE_DISPLAYNAME, "Display Name", AttributeType.STRING, true, CreateType.ANY),
				attr(TYPE_ATTRIBUTE_EMAIL, "Email", AttributeType.STRING, true, CreateType.ANY),
				attr(TYPE_ATTRIBUTE_FIRSTNAME, "First Name", AttributeType.STRING, true, CreateType.ANY),
				attr(TYPE_ATTRIBUTE_LASTNAME, "Last Name", AttributeType.STRING, true, CreateType.ANY),
				attr(TYPE_ATTRIBUTE_DEPARTMENT, "Department", AttributeType.STRING, true, CreateType.ANY),
				attr(TYPE_ATTRIBUTE_PHONE, "Phone", AttributeType.STRING, true, CreateType.ANY));
		define(TYPE_GROUP, TYPE_GROUP_NAME, base, false, false, description);
		define(TYPE_ROLE, TYPE_ROLE_NAME, base, false, false, description);
		define(TYPE_SCHEDULE, TYPE_SCHEDULE_NAME, base, false, false, description);
	}

	// ----------------------------------------------------------------------------- definitions

	private static AttributeDefinition attr(String name, String displayName, AttributeType type, boolean editable,
			CreateType createType) {
		AttributeDefinition ad = new AttributeDefinition(name, type, createType,
				editable ? UpdateType.ANY : UpdateType.SERVER, ViewType.ANY, editable);
		ad.setDisplayName(displayName);
		return ad;
	}

	private static AttributeDefinition required(AttributeDefinition ad) {
		ad.setRequired(true);
		return ad;
	}

	private Type mixin(String name, AttributeDefinition... own) {
		Type t = new Type(name, name);
		t.setMixin(true);
		for (AttributeDefinition ad : own) {
			ad.setDeclaringType(t);
			t.getAttributeDefinitions().add(ad);
		}
		types.put(name, t);
		return t;
	}

	/**
	 * Defines a type; its attributes are those of the base type, then those of each mixin (given
	 * as a Type) and then its own (given as an AttributeDefinition).
	 */
	private Type define(String name, String displayName, Type superType, boolean extendable, boolean fileType,
			Object... mixinsAndOwn) {
		Type t = new Type(name, displayName);
		t.setExtendable(extendable);
		t.setFileType(fileType);
		if (superType != null) {
			t.getAttributeDefinitions().addAll(superType.getAttributeDefinitions());
		}
		for (Object o : mixinsAndOwn) {
			if (o instanceof Type) {
				t.getAttributeDefinitions().addAll(((Type) o).getAttributeDefinitions());
			} else {
				AttributeDefinition ad = (AttributeDefinition) o;
				ad.setDeclaringType(t);
				t.getAttributeDefinitions().add(ad);
			}
		}
		types.put(name, t);
		return t;
	}

	// ----------------------------------------------------------------------------- lookups

	@Override
	public synchronized boolean typeExists(String name) {
		return types.containsKey(name);
	}

	@Override
	public synchronized Type getTypeByName(String typeName) throws ObjectNotFoundException {
		Type t = types.get(typeName);
		if (t == null) {
			throw new ObjectNotFoundException("Type " + typeName + " does not exist");
		}
		return t;
	}

	@Override
	public synchronized List<Type> getTypes() {
		return new ArrayList<Type>(types.values());
	}

	// ----------------------------------------------------------------------------- not used

	@Override
	public Type updateType(Type type) {
		throw new UnsupportedOperationException("updateType");
	}

	@Override
	public List<Type> updateTypes(List<Type> types) {
		throw new UnsupportedOperationException("updateTypes");
	}

	@Override
	public List<Type> getTypesByMixin(String mixinType) {
		throw new UnsupportedOperationException("getTypesByMixin");
	}

	@Override
	public Type getTypeByExtension(String extension) {
		throw new UnsupportedOperationException("getTypeByExtension");
	}

	@Override
	public Type getTypeByNameAndDate(String name, Date date) {
		throw new UnsupportedOperationException("getTypeByNameAndDate");
	}

	@Override
	public List<Type> getSuperTypes(String name) {
		throw new UnsupportedOperationException("getSuperTypes");
	}

	@Override
	public List<Type> getSubTypes(String name) {
		throw new UnsupportedOperationException("getSubTypes");
	}
}
