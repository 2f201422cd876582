package com.ralnoro.lsaf.svcs.content.trashcan.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.List;

/**
 * This service provides methods to perform trashcan operations on a batch of items
 *
 */
public interface BatchTrashcanService {
    /**
     * Restore all items provided.
     *
     * @param items
     *            the list of TrashcanItem to restore
     *
     * @return The {@link ActionStatus} for this operation
     */
    ActionStatus restoreItems(List<TrashcanItem> items);

    /**
     * Permanently delete all items provided.
     *
     * @param items
     *            the list of TrashcanItem to permanently delete
     *
     * @return The {@link ActionStatus} for this operation
     */
    ActionStatus deleteItems(List<TrashcanItem> items);
}
