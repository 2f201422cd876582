package com.ralnoro.lsaf.svcs.content.attachment.client;

import java.util.List;

/**
 * Provides a means of retrieving, updating, and removing attachments associated
 * with an object.
 * 
 */
public interface AttachmentService {

	/**
	 * Deletes all attachments for a context from the content server repository.
	 * 
	 * @param context the context for which to remove the attachments.
	 */
	void removeAttachmentsByContext(AttachmentContext context);
	
	/**
	 * Gets attachments for a specified context; an attachment context typically
	 * identifies a context within a referencing object.
	 * 
	 * <p>The set of attachments may change between successive calls to this method
	 * if the associated objects are moved or deleted. For example, the identifier 
	 * for a location descriptor within an attachment may not identify an existing 
	 * location.</p>
	 * 
	 * @param context the context for which to obtain the attachments.
	 * 
	 * @return an array of attachments.
	 */
	List<Attachment> getAttachmentsByContext(AttachmentContext context);
	
	/**
	 * Updates zero or more attachments in a batch operation. 
	 * 
	 * @param context the context for the attachments to be updated.
	 * @param objects the array of objects or references to be added
	 * to the context or updated within the context.
	 * 
	 * @return an array of attachments in the same order as the input array.
	 */
	List<Attachment> updateAttachments(AttachmentContext context, List<String> objects);
	
}
