package com.ralnoro.lsaf.svcs.work.processflow.client;

/**
 * Subtype of InvalidProcessFlowOwnerException, so handlers written for the parent type also catch
 * it.
 */
public class ProcessFlowOwnerNotMemberOfContext extends InvalidProcessFlowOwnerException {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -1067986260997931634L;

	/**
	 * Constructor for ProcessFlowOwnerNotMemberOfContext
	 * @param message - message for error
	 */
	public ProcessFlowOwnerNotMemberOfContext(final String message) {
		super(message);
	}
}
