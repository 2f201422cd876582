/*
 * Declares type lookups by name, mixin, file extension or date, hierarchy queries for supertypes
 * and subtypes, and single or batch updates that report conflicts and misses through checked
 * exceptions.
 */
package com.ralnoro.lsaf.svcs.core.type.client;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.util.Date;
import java.util.List;

/**
 * A service for accessing types.
 */
public interface TypeService {

  Type updateType(Type type) throws ObjectExistsException, ObjectNotFoundException;

  List<Type> updateTypes(List<Type> types) throws ObjectExistsException, ObjectNotFoundException;

  List<Type> getTypesByMixin(String mixinType);

  boolean typeExists(String name);

  Type getTypeByName(String typeName) throws ObjectNotFoundException;

  /**
   * Declares no checked exception, so the contract for an unknown extension is left to
   * implementations.
   */
  Type getTypeByExtension(String extension);

  List<Type> getTypes();

  Type getTypeByNameAndDate(String name, Date date);

  List<Type> getSuperTypes(String name) throws ObjectNotFoundException;

  List<Type> getSubTypes(String name) throws ObjectNotFoundException;
}
