package com.ralnoro.lsaf.svcs.content.attachment.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractReferenceable;

/**
 * An object attached to an {@link AttachmentContext}, identified by its identifier, object type,
 * name and path.
 */
public class Attachment extends AbstractReferenceable {
	private static final long serialVersionUID = 1L;

	public Attachment() {
		super();
	}

	public Attachment(String objectType, String name, String path, String identifier) {
		super(objectType, name, path, identifier);
	}
}
