package com.ralnoro.lsaf.svcs.content.trashcan.client;

import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemDeleteException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemRestoreException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemSearchException;

import java.util.List;

/**
 * This service provides methods for querying the trashcan structure as well as
 * methods to restore items, thereby removing them from the trash, and
 * permanently deleting items.
 *
 */
public interface TrashcanService {

    /**
     * Permanently delete supplied trashcan item
     *
     * @param trashcanItemToDelete
     *            the TrashcanItem to permanently delete
     *
     * @return a list of identifiers that were deleted
     *
     * @throws TrashcanItemDeleteException in case any fatal errors occur while deleting
     * @throws TrashcanItemNotFoundException in case the trashcan item does not exist
     */
    List<String> deleteItem(TrashcanItem trashcanItemToDelete)
            throws TrashcanItemDeleteException, TrashcanItemNotFoundException;

    /**
     * Permanently delete supplied trashcan items
     *
     * @param trashcanItemsToDelete
     *            a List of TrashcanItem to permanently delete
     *
     * @return a list of identifiers that were deleted
     *
     * @throws TrashcanItemDeleteException in case any fatal errors occur while deleting
     * @throws TrashcanItemNotFoundException in case a trashcan item does not exist
     */
    List<String> deleteItems(List<TrashcanItem> trashcanItemsToDelete)
            throws TrashcanItemDeleteException, TrashcanItemNotFoundException;

    /**
     * Restore supplied trashcan item from trash to original parents
     *
     * @param trashcanItemToRestore
     *            an item is restored from the trashcan to the original
     *            parent.
     *
     * @return List of names of items restored
     *
     * @throws TrashcanItemRestoreException in case any fatal errors occur while restoring
     * @throws TrashcanItemNotFoundException in case the trashcan item does not exist
     */
    List<String> restoreItem(TrashcanItem trashcanItemToRestore)
            throws TrashcanItemRestoreException, TrashcanItemNotFoundException;

    /**
     * Restore supplied trashcan items from the trash to original parents
     *
     * @param trashcanItemsToRestore
     *            restores a list of TrashcanItem from the trashcan to the original
     *            parent.
     *
     * @return List of names of items restored
     *
     * @throws TrashcanItemRestoreException in case any fatal errors occur while restoring
     * @throws TrashcanItemNotFoundException in case a trashcan item does not exist
     */
    List<String> restoreItems(List<TrashcanItem> trashcanItemsToRestore)
            throws TrashcanItemRestoreException, TrashcanItemNotFoundException;

    /**
     * Interrogation whether a trashcan item (by its identifier) exists or not
     *
     * @param trashcanItemId
     *            the identifier of the trashcan item to check for existence
     *
     * @return true, the trashcan item exists, false otherwise
     */
    boolean exists(String trashcanItemId);

    /**
     * @param trashcanItemId
     *            the identifier of the trashcan item to retrieve
     *
     * @return the TrashcanItem for the identifier passed in if it exists.
     *
     * @throws TrashcanItemNotFoundException if no matching trashcan item is found
     */
    TrashcanItem getTrashcanItemByIdentifier(String trashcanItemId) throws TrashcanItemNotFoundException;

    /**
     * @param trashcanItemIds
     *            a list of identifiers of trashcan items to retrieve
     *
     * @return a list of TrashcanItems for the identifiers passed in if they exist.
     *
     * @throws TrashcanItemNotFoundException if no matching trashcan items are found
     */
    List<TrashcanItem> getTrashcanItemsByIdentifiers(List<String> trashcanItemIds) throws TrashcanItemNotFoundException;

    /**
     * @param userId
     *            the ID of user whose trashcan items should be returned
     *            (or {@link TrashcanConstants#TRASHCAN_QUERY_ALL_USERS} to return all the records)
     *
     * @return a list of TrashcanItems for the user
     *
     * @throws TrashcanItemSearchException if any errors occur
     */
    List<TrashcanItem> getTrashcanItemsByUserId(String userId) throws TrashcanItemSearchException;

    /**
     * @return a list of TrashcanItems for the current context
     */
    List<TrashcanItem> getTrashcanItems() throws TrashcanItemSearchException;

    /**
     * @param trashcanItemQuery
     *            query to fetch trashcan items
     *
     * @return {@link TrashcanItemsInfo} the number of entries for query passed in and the corresponding
     *         {@link TrashcanToken} representing the results
     *
     * @throws TrashcanItemSearchException if any errors occur
     */
    TrashcanItemsInfo getTrashcanItemsInfoByQuery(TrashcanItemQuery trashcanItemQuery)
            throws TrashcanItemSearchException;

    /**
     * Returns a range of the trashcan items represented by the given token.
     *
     * @param trashcanToken
     *            the TrashcanToken containing a unique string to identify the trashcan collection
     * @param offset
     *            the value to start returning entries from, typically '0'
     * @param limit
     *            the max number of entries to return
     * @return The list of entries for the specified range
     *
     * @throws TrashcanItemSearchException if any errors occur
     */
    List<TrashcanItem> getTrashcanItemsByQuery(TrashcanToken trashcanToken, int offset, int limit)
            throws TrashcanItemSearchException;

    /**
     * Clears the trashcan items information based on the token
     *
     * @param trashcanToken
     *            The trashcan token for which the info should be cleared
     */
    void clearTrashcanItemsInfo(TrashcanToken trashcanToken);
}
