package com.ralnoro.lsaf.svcs.content.attachment.client;

import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;

/**
 * Identifies a single context within a referencing object.
 */
public interface AttachmentContext extends Referenceable {

}
