package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.client.ActionStatusEntry;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.resource.repository.BatchRepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.VersionType;
import com.ralnoro.lsaf.svcs.content.synchronization.client.BatchSynchronizationService;
import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinEntry;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationService;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserResourceService;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * Implementation of repository operations specific to batch/scripted operations
 */
public class BatchRepositoryResourceServiceImpl implements BatchRepositoryResourceService {

	private SynchronizationService synchronizationService;
	private BatchSynchronizationService batchSynchronizationService; 
	private UserResourceService userResourceService;
	private UserService userService;
	
	//=========================== Private ========================================
		
	/**
	 * Increments the incoming string (as a version) by incrementing the numeric portion
	 * to the left of the first '.' character. If the incoming string is null or empty,
	 * 1.0 is returned. For example, 4.0 would return 5.0.
	 * Return original string if max major version is reached (99999.?)
	 * @param currentVersion the current version
	 * @return the incremented version
	 */
	private static String doIncrementMajorVersion(String currentVersion) {
		
		String newVersion = null;
		
		if(currentVersion==null || currentVersion.isEmpty()) {
			return "1.0";
		}
		
		// The text before the first '.' must parse as an int. With no '.' or a non-numeric major
		// part an exception is thrown, which checkin turns into an ERROR status. Example: "4.3"
		// gives dot=1 and major=4, so the result is "5.0"; the minor part is always reset to 0.
		int dot = currentVersion.indexOf('.');
		int major = Integer.valueOf(currentVersion.substring(0,dot));
		// For example "99999.2" comes back as "99999.2" rather than "100000.0".
		if(major==99999) {
			// max major version, return as is
			return currentVersion;
		}
		String newMajor = String.valueOf(major + 1);
		
		newVersion= newMajor+".0";
		return newVersion;
	}
	
	//=========================== Public====================================
	@Required
	public void setBatchSynchronizationService(BatchSynchronizationService service) {
		this.batchSynchronizationService = service;
	}
	
	@Required
	public void setSynchronizationService(SynchronizationService service) {
		this.synchronizationService = service;
	}
	
	@Required
	public void setUserResourceService(UserResourceService service) {
		this.userResourceService = service;
	}
	
	@Required
	public void setUserService(UserService service) {
		this.userService = service;
	}
	
	@Override
	public ActionStatus checkout(List<String> paths) {
		// This check runs before the try block, so null or empty paths throw
		// IllegalArgumentException to the caller instead of producing an ERROR status.
		Assert.notEmpty(paths, "Paths are required.");
		
		
		ActionStatus actionStatus = null;
		// Any Throwable, including Errors, is reported as an ERROR status carrying its message,
		// with empty entry and message collections; nothing is rethrown.
		try {
			UserDescriptor ud = userService.getCurrentUser();
			Workspace workspace = userResourceService.getUserWorkspace(ud);
			// Without a workspace an ERROR status is returned and the batch service is never
			// called.
			if(workspace==null){
				return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error getting user's workspace in which to checkout.",new ArrayList<ActionStatusEntry>(0),new HashMap<String,String>(0));
			}
			com.ralnoro.lsaf.svcs.core.common.client.ActionStatus as = batchSynchronizationService.checkout(workspace, paths);
			actionStatus = CommonConversionUtils.toActionStatus(as);
		} catch (Throwable t) {
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error occurred during checkout. " + t.getLocalizedMessage(),new ArrayList<ActionStatusEntry>(0),new HashMap<String,String>(0));
		}
		return actionStatus;
	
	}
	

	@Override
	public ActionStatus checkin(List<String> paths, ResourceCheckinSpecification checkinSpec) {
		
		// As in checkout, null or empty paths throw rather than return an ERROR status.
		Assert.notEmpty(paths, "Paths are required.");
		
		
		ActionStatus actionStatus = null;
		try {
			UserDescriptor ud = userService.getCurrentUser();
			Workspace workspace = userResourceService.getUserWorkspace(ud);
			if(workspace==null){
				return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error getting user's workspace in which to checkout.",new ArrayList<ActionStatusEntry>(0),new HashMap<String,String>(0));
			}
			// Fetch the checkin entries to find out which of the given paths can be checked in;
			// paths without a checkin entry are collected separately below.
			List<CheckinEntry> checkinEntries = synchronizationService.getCheckinEntries(workspace, paths);
			List<String> pathsWithNoCheckinEntry = new ArrayList<String>(0);
			// Missing paths are searched for only when fewer entries than paths came back, and
			// matching is exact string equality on the path. If no path has an entry, no checkin
			// is attempted and each path gets an error.noCheckinEntry entry.
			if(checkinEntries.size() < paths.size()) {
				if(checkinEntries.size() == 0) {
					// no paths available for checkin, return full error
					List<ActionStatusEntry> entryList = new ArrayList<ActionStatusEntry>(0);
				    for(String path : paths) {
				        entryList.add(new ActionStatusEntry(path, "error.noCheckinEntry"));
				    }
				    Map<String, String> msgs = new HashMap<String, String>(0);
				    msgs.put("error.noCheckinEntry", "The files at the paths provided were not available for checkin.");
				    // For three paths the summary reads "0 of 3 files processed successfully."
				    ActionStatus as = new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "0 of " + paths.size() + " files processed successfully.", entryList, msgs);
				    return as;
				} else {
					// some can be successfully processed...determine paths which were not included as a checkin entry
					for(String path : paths) {
						boolean pathFound = false;
						for(CheckinEntry entry : checkinEntries) {
							if(path.equals(entry.getPath())) {
								pathFound = true;
								break;
							}
						}
						if(!pathFound) {
							pathsWithNoCheckinEntry.add(path);
						}
					}
				}
			}
            // determine version type, custom version and comment from the checkin specification
			VersionType versionType = VersionType.MINOR;
			String comment = null;
			String version = null;
			// A null spec leaves the defaults: MINOR, no version and no comment. A custom version
			// is read only for CUSTOM, and a CUSTOM spec with a null custom version passes null.
			if(checkinSpec != null) {
				if(checkinSpec.getVersionType() != null) {
				    versionType = checkinSpec.getVersionType();
				    if(versionType.equals(VersionType.CUSTOM)) {
				        version = checkinSpec.getCustomVersion();
				    }
				}
				if(checkinSpec.getComment() != null) {
				    comment = checkinSpec.getComment();
				}
			}
			List<VersionSpecification> versionSpecs = new ArrayList<VersionSpecification>(0);
			for (CheckinEntry ce : checkinEntries) {
			    // MAJOR computes a new version per entry from that entry's current version, e.g.
			    // "2.1" becomes "3.0". Every other type sends the same value to all entries: the
			    // custom version for CUSTOM, null otherwise.
			    versionSpecs.add(new VersionSpecification(ce.getPath(), (versionType.equals(VersionType.MAJOR)) ? doIncrementMajorVersion(ce.getVersion()) : version));
			}
			if(!pathsWithNoCheckinEntry.isEmpty()) {
				// Add paths which do not have checkin entries, without a version, so a checkin is still
				// attempted for them and their result is part of the action status.
				for(String path : pathsWithNoCheckinEntry) {
				    versionSpecs.add(new VersionSpecification(path, null));
				}
			}
			// Entries come first in the order returned, followed by paths without an entry in the
			// order given.
			com.ralnoro.lsaf.svcs.core.common.client.ActionStatus as = batchSynchronizationService.checkin(workspace, versionSpecs, comment);
			actionStatus = CommonConversionUtils.toActionStatus(as);
		} catch (Throwable t) {
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error occurred during checkin. " + t.getLocalizedMessage(),new ArrayList<ActionStatusEntry>(0),new HashMap<String,String>(0));
		}
		return actionStatus;
	
	}
	
	
    @Override
    public ActionStatus uploadAndExpand(String parentPath, String localZipFilePath, boolean enableVersioningOnAllNewFiles, ResourceCheckinSpecification checkinSpec, boolean createParentFolders) {
    	// This always throws the lsaf UnsupportedOperationException, not the java.lang one.
    	throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException("Functionality is provided by file handler servlet");
    }
   
    @Override
    public ActionStatus downloadAsZip(Set<String> paths, String localFilePath, boolean overwrite) {
    	throw new com.ralnoro.lsaf.svcs.core.common.client.UnsupportedOperationException("Functionality is provided by file handler servlet");
    }
   
}
