package com.ralnoro.lsaf.svcs.content.trashcan.client;

import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;

/**
 * Marker interface that identifies the set of items considered containable within the Trashcan
 *
 */
public interface TrashcanContainable extends Referenceable { 
}
