package com.ralnoro.hls.recyclebin.impl;

import com.ralnoro.hls.recyclebin.RecycleBinItem;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanItem;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Helper class for converting between recyclebin domain objects
 */
public final class RecycleBinHelper
{
    private static RecycleBinHelper FOR_COVERAGE = new RecycleBinHelper();

    /**
     * Private constructor.
     */
    private RecycleBinHelper()
    {
    }

	/**
	 * Convert a list of SDD trash can items to a set of API trash can items.
	 * 
	 * @param sddTrashcanItems
	 *            a list of SDD trash can items
	 * @return a set of API trash can items
	 */
	public static Set<RecycleBinItem> toAPITrashcanItems(
			List<TrashcanItem> sddTrashcanItems) {
		// Keeps the input order. Items that RecycleBinItem.equals treats as equal appear only
		// once, so the set can be smaller than the list. A null list element adds null to the set.
		Set<RecycleBinItem> rval = new LinkedHashSet<RecycleBinItem>(0);
		for (TrashcanItem sddTrashcanItem : sddTrashcanItems) {
			rval.add(toAPITrashcanItem(sddTrashcanItem));
		}
		return rval;
	}

	/**
	 * Convert an SDD trash can item to an API trash can item.
	 * 
	 * @param ti
	 *            the SDD trash can item to convert
	 * @return the converted trash can item, or null if the given item is null
	 */
	public static RecycleBinItem toAPITrashcanItem(TrashcanItem ti) {
		// A null item maps to null rather than throwing.
		RecycleBinItem rval = null;
		if (ti != null) {
			rval = new RecycleBinItem(ti.getIdentifier(), ti.getObjectType(),
					ti.getDeletedPath(), ti.getDeletedBy(),
					ti.getDeletedDate(), ti.getSize(), ti.getLastModifiedBy(),
					ti.getLastModified());
		}
		return rval;
	}

}
