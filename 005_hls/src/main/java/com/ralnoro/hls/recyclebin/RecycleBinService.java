package com.ralnoro.hls.recyclebin;

import com.ralnoro.hls.recyclebin.exception.RecycleBinItemDeleteException;
import com.ralnoro.hls.recyclebin.exception.RecycleBinItemNotFoundException;
import com.ralnoro.hls.recyclebin.exception.RecycleBinItemSearchException;

import java.util.Set;

/**
 * The RecycleBinService interface is used for managing deleted items in the recycle bin.
 */
public interface RecycleBinService {
    /**
     * Delete all items from the recycle bin that the current user has permission to delete.
     *
     * @return the path(s) of the items delted.
     * @throws RecycleBinItemDeleteException if there is an error deleting the item.
     */
    Set<String> deleteAvailableItems() throws RecycleBinItemDeleteException;

    /**
     * @return the items that are available for delete in the recycle bin.
     * @throws RecycleBinItemSearchException if there is an error finding items in the recycle bin.
     */
    Set<RecycleBinItem> getAvailableItems() throws RecycleBinItemSearchException;

    /**
     * Deletes the specified recycle bin item.
     *
     * @param item to deleted.
     * @return the path(s) of the items deleted.
     * @throws RecycleBinItemNotFoundException if the item does not exist in the recycle bin.
     * @throws RecycleBinItemDeleteException
     */
    Set<String> deleteItem(RecycleBinItem item)
            throws RecycleBinItemNotFoundException, RecycleBinItemDeleteException;

    /**
     * Deletes the specified items.
     *
     * @param items to deleted.
     * @return the path(s) of the items deleted.
     * @throws RecycleBinItemNotFoundException if the item does not exist in the recycle bin.
     * @throws RecycleBinItemDeleteException
     */
    Set<String> deleteItems(Set<RecycleBinItem> items)
            throws RecycleBinItemNotFoundException, RecycleBinItemDeleteException;


    /**
     * Takes one item and declares the same return type and checked exceptions as deleteItem. The
     * result is a set of paths, so a single item can yield several. The explicit public modifier
     * changes nothing, since interface methods are always public.
     */
    public Set<String> deleteItemQuery(RecycleBinItem item)
            throws RecycleBinItemNotFoundException, RecycleBinItemDeleteException;
}
