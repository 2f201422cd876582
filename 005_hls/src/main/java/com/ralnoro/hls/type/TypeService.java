/*
 * Looks up types by name: test whether one exists, fetch one (declared to throw
 * TypeNotFoundException), or list them all.
 */
package com.ralnoro.hls.type;

import com.ralnoro.hls.type.exception.TypeNotFoundException;

import java.util.List;

/**
 * Service for looking up types.
 */
public interface TypeService {
  public boolean  typeExists    (String name);
  public Type     getTypeByName (String name) throws TypeNotFoundException;
  public List<Type> getTypes ();

}
