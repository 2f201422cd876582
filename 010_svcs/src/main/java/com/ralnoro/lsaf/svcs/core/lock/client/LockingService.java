package com.ralnoro.lsaf.svcs.core.lock.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.lock.client.exception.LockException;
import com.ralnoro.lsaf.svcs.core.lock.client.exception.UnlockException;

import java.util.List;

/**
 * Locking Service.
 */
public interface LockingService {

  /**
   * Locks an object. If locking fails, including if object is already locked, a LockException is thrown.
   *
   * @throws LockException if locking fails
   */
  void lock(Identifiable identifiable) throws LockException;

  /**
   * Locks a list of objects. If locking fails, including if an object is already locked, a LockException is thrown.
   *
   * @throws LockException if locking fails
   */
  void lockAll(List<Identifiable> identifiables) throws LockException;

  /**
   * Unlocks an object. If unlocking fails, including if object is not locked or not locked by the current user, a UnlockException is thrown.
   *
   * @throws UnlockException if unlocking fails
   */
  void unlock(Identifiable identifiable) throws UnlockException;

  /**
   * Unlocks a list of objects. If unlocking fails, including if an object is not locked or not locked by the current user, a UnlockException is thrown.
   *
   * @throws UnlockException if unlocking fails
   */
  void unlockAll(List<Identifiable> identifiables) throws UnlockException;

}
