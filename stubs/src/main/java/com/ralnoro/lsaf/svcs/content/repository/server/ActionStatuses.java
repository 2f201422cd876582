// Stand-in part of the platform's content storage: builds the action statuses that the batch and
// upload operations of the stand-ins report, one entry per path.
package com.ralnoro.lsaf.svcs.content.repository.server;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatusEntry;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatusMessage;

import java.util.Date;

/**
 * Message codes start with "info.", "warn." or "error.", as the API's readers expect.
 */
public final class ActionStatuses {

	private ActionStatuses() {
	}

	public static ActionStatus create(String actionCode) {
		return new ActionStatus(actionCode);
	}

	public static void info(ActionStatus as, String path, String code, String message) {
		as.addEntry(path, new ActionStatusMessage("info." + code, message, ActionStatusMessage.Level.INFO));
	}

	public static void error(ActionStatus as, String path, String code, String message) {
		as.addEntry(path, new ActionStatusMessage("error." + code, message, ActionStatusMessage.Level.ERROR));
	}

	/** @return true when an entry has an error */
	public static boolean hasErrors(ActionStatus as) {
		for (ActionStatusEntry e : as.getEntries()) {
			if (e.getMessageCode().startsWith("error")) {
				return true;
			}
		}
		return false;
	}

	/** Ends the action: sets the end time and the summary "n of m files processed successfully." */
	public static ActionStatus finish(ActionStatus as) {
		int ok = 0;
		for (ActionStatusEntry e : as.getEntries()) {
			if (e.getMessageCode().startsWith("info")) {
				ok++;
			}
		}
		as.setEndTime(new Date());
		as.setSummaryMessage(ok + " of " + as.getEntries().size() + " files processed successfully.");
		return as;
	}
}
