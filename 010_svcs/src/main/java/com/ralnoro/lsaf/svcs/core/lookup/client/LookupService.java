package com.ralnoro.lsaf.svcs.core.lookup.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;

import java.util.Set;

/**
 * Client interface for the Lookup service.
 */
public interface LookupService {

  /**
   * Return a resolved identifiable which contains all type attributes including those declared in its super type
   * 
   * @param identifiable the identifiable to resolve
   * @return a resolved object
   * @throws ObjectNotFoundException when the object is not found
   */
  public Identifiable lookupDescriptor(Identifiable identifiable) throws ObjectNotFoundException;

  /**
   * Return an Identifiable lookup with its ObjectIdentity. This object contains all its persistent references except content related ones
   * 
   * @param objectIdentity the identifiable to lookup
   * @return a resolved object
   * @throws ObjectNotFoundException when the object is not found
   */
  public Identifiable lookupObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException;

  /**
   * Return an Identifiable lookup with its ObjectIdentity. This object contains all its persistent information except content related ones. It has no parent, no
   * direct children, no attributes, no privileges or any volatile or transient attributes
   * 
   * @param objectIdentity the identifiable to lookup
   * @return a resolved object
   * @throws ObjectNotFoundException when the object is not found
   */
  public Identifiable lookupObjectDescriptor(ObjectIdentity objectIdentity) throws ObjectNotFoundException;

  /**
   * Return a all Identifiable request with a ObjectIdentity. This object contains all its persistent references except content related ones
   * 
   * @param objectsId the identifiable to lookup
   * @return a list of resolved objects
   */
  public Set<Identifiable> lookupObjects(Set<? extends ObjectIdentity> objectsId);

  /**
   * Return a all Identifiable request with a ObjectIdentity. This object contains all its persistent information except content related ones. It has no parent, no
   * direct children, no attributes, no privileges or any volatile or transient attributes
   * 
   * @param objectsId the identifiable to lookup
   * @return a list of resolved objects
   */
  public Set<Identifiable> lookupObjectDescriptors(Set<? extends ObjectIdentity> objectsId);

  /**
   * Return the direct children of a referenceable.
   * 
   * @param referenceable referenceable
   * @return a list of Referenceable
   * @throws ObjectNotFoundException if referenceable was not found
   */
  public Set<? extends Referenceable> lookupChildren(Referenceable referenceable) throws ObjectNotFoundException;

  /**
   * Return the direct children of a referenceable. This object contains all its persistent information except content related ones. It has no parent, no direct
   * children, no attributes, no privileges or any volatile or transient attributes
   *
   * @param referenceable referenceable
   * @return a list of Referenceable
   * @throws ObjectNotFoundException if referenceable was not found
   */
  public Set<? extends Referenceable> lookupChildDescriptors(Referenceable referenceable) throws ObjectNotFoundException;

}
