package com.ralnoro.lsaf.svcs.core.lock.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;

import java.util.List;

/**
 * Batch locking API.
 */
public interface BatchLockingService {

  /**
   * Locks a list of object. Return the list of object already locked
   *
   * @param identifiables List of object to lock
   *
   * @return The list of object already locked including their lock info
   */
  public ActionStatus lock(List<? extends Identifiable> identifiables);

  /**
   * Unlocks a list of object. Return the list of object already locked
   *
   * @param identifiables List to unlock
   *
   * @return The list of object already locked including their lock info
   */
  public ActionStatus unlock(List<? extends Identifiable> identifiables);

}
