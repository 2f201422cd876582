package com.ralnoro.lsaf.svcs.content.depot.client;

import com.ralnoro.lsaf.svcs.content.common.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.content.common.client.exception.VersionException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckinException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.UndoCheckoutException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.io.IOException;
import java.util.List;

/**
 * Provides operations for creating, updating, and checking in versions of depot
 * files and working with an depot file's version history.
 * 
 */
public interface DepotVersioningService {

	/**
	 * Determines if a depot file or specific depot file version exists.  If a version is specified, the file must be at 
	 * the specific version to exist.
	 * 
	 * @param path the absolute path of the depot file on the server repository.
	 * @param version if non-null, requires a specific version of the depot file.
	 * 
	 * @return <code>true</code> if the depot file exists; otherwise <code>false</code>
	 */
    boolean existsByPathAndVersion(String path, String version);
    
    /**
     * Enables versioning for a depot file.
     * 
     * <code>PRIVILEGE_ENABLE_VERSIONING</code> privilege must be present for this location before versioning can be enabled.
     *
     * @param file the depot file descriptor of the file to update.
     * 
     * @return the new depot file descriptor representing latest version of the file whose versioning has been enabled.
     * 
     * @throws ObjectNotFoundException thrown if the specified file doesn't exist on the content server repository.
     * @throws VersionException thrown if versioning of the depot file can't be enabled.
     */
    DepotFile enableVersioning(DepotFile file) throws ObjectNotFoundException, VersionException;
    
    /**
     * Enables versioning for a depot file with a specified version.
     * 
     * <code>PRIVILEGE_ENABLE_VERSIONING</code> privilege must be present for this location before versioning can be enabled.
     * <code>version</code> must also conform to version naming rules in repository.
     *
     * @param file the depot file descriptor of the file to update.
     * @param version the version to be applied to the file.
     * 
     * @return the new depot file descriptor representing latest version of the file whose versioning has been enabled.
     * 
     * @throws ObjectNotFoundException thrown if the specified file doesn't exist on the content server repository.
     * @throws VersionException thrown if versioning of the file can't be enabled.
     */
    DepotFile enableVersioningWithVersion(DepotFile file, String version) throws ObjectNotFoundException, VersionException;

    /**
     * Disables versioning for a depot file.
     * 
     * <code>PRIVILEGE_DISABLE_VERSIONING</code> privilege must be present for this location before versioning can be disabled.
     *
     * @param file the depot file descriptor of the file to update.
     * 
     * @return the depot file descriptor of the file disabled for versioning.
     * 
     * @throws ObjectNotFoundException thrown if the specified file doesn't exist on the content server repository.
     */
    DepotFile disableVersioning(DepotFile file) throws ObjectNotFoundException;

    /**
     * Checks out a depot file from the repository to a workspace. Only
	 * versioning-enabled files can be checked out.
	 * 
	 * <p>After checkout, the file is copied into the repository workspace
	 * associated with the present login.</p>
	 * 
	 * <p>A checked-out file is protected against conflicts between overlapping
	 * changes by supporting exclusive access by one person. While
	 * checked-out, the file cannot be changed by anyone else.</p>
	 * 
	 * @param file the depot file descriptor of the file to be checked out.
     *
     * @return a depot file descriptor for the checked-out file.
     * 
     * @throws ObjectNotFoundException thrown if the depot file descriptor is a non-existent file.
	 * @throws CheckoutException thrown for policy violations or if the checkout operation couldn't be performed.
	 */
	DepotFile checkout(DepotFile file) throws ObjectNotFoundException, CheckoutException;

    /**
     * Checks in a file into the repository.
     * 
     * <p>To be checked-in, the file must be checked out.</p>
     *
     * <p>The only properties that may be set when checking in a file are the version specification data, and a comment property.
     * The version specification must either be major (the default, which increases the integer part of the version number),
     * minor (which increase the fractional part of the version number), or a specific version name, like "1.1.1.0" or "1.5".</p>
     * 
     * @param file the depot file descriptor of the checked-out file.
     * @param checkinSpecification an object describing the version increment to make on commit.
     * 
     * @return a new depot file descriptor where the checked out file has been checked-in as the newest version.
     * 
     * @throws ObjectNotFoundException thrown if the specified target doesn't exist in the repository or the target location doesn't exists in the workspace.
     * @throws VersionException thrown if the target or workspace file cannot be read.
     * @throws CheckinException thrown if target or workspace file is invalid to perform the check-in operation.
     */
    DepotFile checkin(DepotFile file, DepotCheckinSpecification checkinSpecification) throws ObjectNotFoundException, VersionException, CheckinException;
    
    /**
     * Undoes a checkout of an file from a workspace.
     * 
     * <p>Any changes made to the checked-out file are lost when this method is called.</p>
     * 
     * <p>To undo a checkout, the file must be currently checked out.</p>
     * 
     * @param file the depot file descriptor for the file to undo a checkout from.
     * 
     * @return a <code>DepotFile</code> for the given file after undo checkout operation was performed.
     * 
     * @throws ObjectNotFoundException thrown if the specified file doesn't exist on the content server repository.
     * @throws UndoCheckoutException thrown if the checkout of the specified file can't be undone.
     */
    DepotFile undoCheckout(DepotFile file) throws ObjectNotFoundException, UndoCheckoutException;

    /**
     * Returns the version history for a depot file.
     * 
     * @param file the depot file descriptor for which to obtain the version history.
     * 
	 * @return the version history.
	 * 
	 * @throws ObjectNotFoundException thrown if the specified file doesn't exist on the content server repository.
     */
    VersionHistory getVersionHistory(DepotFile file) throws ObjectNotFoundException;

    /**
     * Gets the version histories for an array of depot files.
     * 
     * <p>This method differs from <code>getVersionHistory</code> in that
     * this operation is a batch operation.</p>
     * 
     * @param files an array of depot files for which version histories should be obtained.
     * 
     * @return an array of <code>VersionHistory</code> return values, in the same order as the
     * <code>files</code> values were specified.
     */
	List<VersionHistory> getVersionHistories(List<DepotFile> files);

    /**
     * Gets the version histories for an array of depot file absolute paths.
     * 
     * <p>This method differs from <code>getVersionHistories</code> (for
     * depot files) in that it requires only the absolute path of each
     * depot file.</p>
     * 
     * @param paths an array of absolute depot file paths.
     * 
     * @return an array of objects identifying the requested depot file version history.
     */
	List<VersionHistory> getVersionHistoriesByPaths(List<String> paths);

	/**
	 * Gets the depot file for the specified version of a repository file by 
	 * absolute path.
	 * 
	 * <p>If the specified file path does not exist, an exception should be thrown.</p>
	 * 
	 * @param path the absolute depot file path to obtain.
	 * @param version the file version to obtain.
	 * 
	 * @return a <code>DepotFile</code> object for the requested version.
	 * 
	 * @throws ObjectNotFoundException thrown if the specified path doesn't
	 * exist.
	 */
	DepotFile getVersionByPath(String path, String version) throws ObjectNotFoundException;

	/**
	 * Gets the file descriptor corresponding to a version specification.
	 * 
	 * <p>If there is no object corresponding to the specified object, an exception should be thrown.</p>
	 * 
	 * @param spec the file version specification.
	 * 
	 * @return the depot file descriptor for the file object.
	 * 
	 * @throws ObjectNotFoundException thrown if the requested file doesn't exist.
	 */
	DepotFile getByVersionSpecification(VersionSpecification spec) throws ObjectNotFoundException;

	/**
	 * Gets the file descriptors corresponding to an array of version specifications.
	 * 
	 * @param specs an array of version-specification descriptors describing the objects to be loaded.
	 * 
	 * @return a corresponding array of depot file descriptors for the file objects matching the supplied parameters, in the same order. Any unmatched descriptions will return null.
	 */
	List<DepotFile> getByVersionSpecifications(List<VersionSpecification> specs);

    /**
     * Gets the contents of a particular depot file version.
     * 
     * @param file the depot file from which to obtain a version.
     * @param version the depot file version to return.
     * 
     * @return the contents of the requested version; null is returned if the file version doesn't exist.
     * 
     * @throws ObjectNotFoundException thrown if the specified depot file doesn't exist on the content server repository.
     * @throws IOException thrown if an I/O problem occurs while reading the contents of the depot file.
     */
    String getContentsAsStringByVersion(DepotFile file, String version) throws ObjectNotFoundException, IOException;
}
