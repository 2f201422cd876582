package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanContainable;

/**
 * An interface that indicates that a repository resource can be contained in
 * a depot or trashcan and thus has a corresponding depot context for what can
 * be associated and performed in the context of that resource.
 * e.g. Project
 * 
 */
public interface Depotable extends TrashcanContainable {
}
