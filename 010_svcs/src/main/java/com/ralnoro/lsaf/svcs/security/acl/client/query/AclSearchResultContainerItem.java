/*
 * Marks a search result item as an AclContainerSecurable; it adds no fields.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.query;

import com.ralnoro.lsaf.svcs.security.acl.client.AclContainerSecurable;

public class AclSearchResultContainerItem extends AclSearchResultItem implements AclContainerSecurable {
	private static final long serialVersionUID = 1L;

}
