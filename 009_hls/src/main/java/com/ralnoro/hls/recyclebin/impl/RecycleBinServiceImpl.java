package com.ralnoro.hls.recyclebin.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.recyclebin.RecycleBinItem;
import com.ralnoro.hls.recyclebin.RecycleBinService;
import com.ralnoro.hls.recyclebin.exception.RecycleBinItemDeleteException;
import com.ralnoro.hls.recyclebin.exception.RecycleBinItemNotFoundException;
import com.ralnoro.hls.recyclebin.exception.RecycleBinItemSearchException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationService;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanItem;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanItemQuery;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanItemsInfo;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanService;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanToken;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemDeleteException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemSearchException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of the RecycleBinService.
 */
public class RecycleBinServiceImpl implements RecycleBinService {

	private TrashcanService trashcanService = null;
	private OrganizationService organizationService = null;
	/**
	 * Caps the total number of items getAvailableItems returns across the organization and /Users
	 * searches together.
	 */
	private int itemLimit = 5000;

	/**
	 * Set the trash can service via Spring Config
	 * 
	 * @param trashcanService
	 */
	@Required
	public void setTrashcanService(TrashcanService trashcanService) {
		this.trashcanService = trashcanService;
	}

	/**
	 * Set the organization service via Spring Config
	 * 
	 * @param organizationService
	 */
	@Required
	public void setOrganizationService(
			OrganizationService organizationService) {
		this.organizationService = organizationService;
	}

	/**
	 * Set item limit to retrieve.
	 * Defaults to 5000; non-positive values are ignored.
	 * 
	 * @param itemLimit
	 */
	public void setItemLimit(int itemLimit) {
		// A zero or negative value leaves the current limit in place.
		if (itemLimit > 0) {
			this.itemLimit = itemLimit;
		}
	}
	
	/**
	 * Deletes every item returned by getTrashcanItems, one at a time. A failure on one item is
	 * swallowed so the rest are still tried. Only a failure of the initial search becomes a
	 * RecycleBinItemDeleteException.
	 */
	public Set<String> deleteAvailableItems() throws RecycleBinItemDeleteException {
		Set<String> rval = new HashSet<String>();
		try {
			List<TrashcanItem> allTrashcanItems = trashcanService
					.getTrashcanItems();
			for (TrashcanItem trashcanItem : allTrashcanItems) {
				try {
					List<String> deletedItems = trashcanService
							.deleteItem(trashcanItem);
					for (String deletedItem : deletedItems) {
						rval.add(deletedItem);
					}
				} catch (Exception e) {
					/*
					 * no op, we will continue
					 */
				}
			}
		} catch (TrashcanItemSearchException e) {
			throw new RecycleBinItemDeleteException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/**
	 * Get all the trashcan items within the organization and available
	 * (recycle bin).
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Set<RecycleBinItem> getAvailableItems() throws RecycleBinItemSearchException {
		// Insertion order puts organization items first, then /Users items.
		Set<RecycleBinItem> rval = new LinkedHashSet<RecycleBinItem>();
		// Tokens are added as soon as they are obtained, before their rows are fetched. The finally
		// block clears every token collected, even when a later step throws.
		List<TrashcanToken> tokens = new ArrayList<TrashcanToken>();
		try {
			// search for trash can items, up to the item limit
			TrashcanItemsInfo trashcanItemsInfo = null;
			// first search within the organization for items deleted by
			// anyone and add them to our ret val
			TrashcanItemQuery query = new TrashcanItemQuery();
			// The scope is null when there is no organization, and then the organization search is
			// skipped.
			query.setScope(getOrgPath());
			// "*" matches items deleted by anyone within the organization scope.
			query.setDeletedBy("*");
			if (query.getScope() != null) {
				trashcanItemsInfo = trashcanService
						.getTrashcanItemsInfoByQuery(query);
				if (trashcanItemsInfo != null
						&& trashcanItemsInfo.getRowCount() > 0) {
					// only get the max number of items (we don't want to page
					// through everything right now)
					int max = trashcanItemsInfo.getRowCount() < this.itemLimit ? trashcanItemsInfo
							.getRowCount()
							: this.itemLimit;
					// make sure to clear the query when we are done
					tokens.add(trashcanItemsInfo.getTrashcanToken());
					// Rows start at 1. With 7000 matching rows and a limit of 5000, only rows 1 to
					// 5000 are fetched.
					List<TrashcanItem> sddTrash = trashcanService
							.getTrashcanItemsByQuery(
									trashcanItemsInfo.getTrashcanToken(), 1,
									max);
					rval.addAll(RecycleBinHelper.toAPITrashcanItems(sddTrash));
				}
			}
			// now if we have room remaining, search within /Users and add them
			// until the limit is reached
			if (rval.size() < this.itemLimit) {
				// The same query object is reused, so both scope and deletedBy are reset for the
				// /Users search.
				query.setScope("/Users");
				query.setDeletedBy(null);
				trashcanItemsInfo = trashcanService
						.getTrashcanItemsInfoByQuery(query);
				if (trashcanItemsInfo != null
						&& trashcanItemsInfo.getRowCount() > 0) {
					// how many can we add?
					int adjustedLimit = this.itemLimit - rval.size();
					// only get the max number of items (we don't want to page
					// through everything right now)
					int max = trashcanItemsInfo.getRowCount() < adjustedLimit ? trashcanItemsInfo
							.getRowCount()
							: adjustedLimit;
					// The remaining room is the limit minus the items already held. For example, a
					// limit of 5000 with 3200 items held and 4000 matching rows fetches 1800.
					// make sure to clear the query when we are done
					tokens.add(trashcanItemsInfo.getTrashcanToken());
					rval.addAll(RecycleBinHelper.toAPITrashcanItems(trashcanService
							.getTrashcanItemsByQuery(
									trashcanItemsInfo.getTrashcanToken(), 1,
									max)));
				}
			}
		} catch (TrashcanItemSearchException e) {
			throw new RecycleBinItemSearchException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		} finally {
			// if we have tokens, we should clear them
			for (TrashcanToken token : tokens) {
				trashcanService.clearTrashcanItemsInfo(token);
			}
		}
		return rval;
	}

	/**
	 * Delete a single recycle bin item.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Set<String> deleteItem(RecycleBinItem item)
			throws RecycleBinItemNotFoundException,
			RecycleBinItemDeleteException {
		// validate parameters
		AssertionUtils
				.assertNotNull(item,
						"Recycle bin item is required to delete item from the recycle bin, null value specified");
		// The identifier is required because the item is reloaded by identifier. The stored
		// trashcan item is what gets deleted, not the argument.
		AssertionUtils
				.assertNotNull(
						item.getIdentifier(),
						"Recycle bin item identifier is required to delete an item from the recycle bin, null value specified");
		Set<String> rval = new LinkedHashSet<String>();
		try {
			TrashcanItem ti = trashcanService
					.getTrashcanItemByIdentifier(item.getIdentifier());
			// The result is every identifier the service reports as deleted for this item, which
			// can be more than one.
			rval.addAll(trashcanService.deleteItem(ti));
		} catch (TrashcanItemNotFoundException e) {
			throw new RecycleBinItemNotFoundException(e.getLocalizedMessage());
		} catch (TrashcanItemDeleteException e) {
			throw new RecycleBinItemDeleteException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/**
	 * Same as deleteItem: deletes the single item and returns the paths deleted with it.
	 */
	@Override
	public Set<String> deleteItemQuery(RecycleBinItem item)
			throws RecycleBinItemNotFoundException,
			RecycleBinItemDeleteException {
		return deleteItem(item);
	}

	/**
	 * Every item is validated before any deletion, so a null anywhere fails with nothing deleted.
	 * After that, a per-item failure, including not-found, is swallowed and the loop continues.
	 * The result is the union of the deleted identifiers.
	 */
	@Override
	public Set<String> deleteItems(Set<RecycleBinItem> items)
			throws RecycleBinItemNotFoundException,
			RecycleBinItemDeleteException {
		// validate parameters
		AssertionUtils
				.assertNotNull(items,
						"Recycle bin items are required to delete items from the recycle bin, null value specified");
		for (RecycleBinItem item : items) {
			AssertionUtils
					.assertNotNull(item,
							"Recycle bin item set contains a null item. Non-null items are required.");
			AssertionUtils
					.assertNotNull(
							item.getIdentifier(),
							"Recycle bin item identifier is required to delete an item from the recycle bin, null value specified");
		}
		Set<String> rval = new LinkedHashSet<String>();
		TrashcanItem ti = null;
		List<String> deletedItems = null;
		for (RecycleBinItem trashcanItem : items) {
			try {
				ti = trashcanService.getTrashcanItemByIdentifier(trashcanItem
						.getIdentifier());
				deletedItems = trashcanService.deleteItem(ti);
				rval.addAll(deletedItems);
			} catch (Exception e) {
				/*
				 * no op, we will continue
				 */
			}
		}
		return rval;
	}

	/**
	 * Get the path of the organization via the organization name.
	 * 
	 * @return the org path, or null if there is no organization
	 */
	private String getOrgPath() {
		// For an organization named "Org1" this returns "/Org1". It returns null when the service
		// reports no organization.
		String orgPath = null;
		try {
			OrganizationDescriptor od = organizationService
					.getOrganizationDescriptor();
			orgPath = od != null ? "/" + od.getName() : null;
		} catch (OrganizationNotFoundException e) {
			/*
			 * no op
			 */
		}
		return orgPath;
	}

}
