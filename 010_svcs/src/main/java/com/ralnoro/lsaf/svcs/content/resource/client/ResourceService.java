package com.ralnoro.lsaf.svcs.content.resource.client;

import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceCheckinException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceCheckoutException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceDeleteException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceExistsException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceLockException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceUndoCheckoutException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceUnlockException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceVersioningException;

import java.util.List;

public interface ResourceService {
    
    /**
     * Returns the list of available content providers in the system
     * 
     * @return the list of resource providers
     */
    public List<ResourceProviderInfo> getResourceProviders();

    /**
     * Retrieves all resources related to the specified resource, based on the relationship types specified.
     * This method returns resources in both directions of the relationship.
     * 
     * @param uri Target resource ({@code URI}), for example {@code /files/path/image.jpg} 
     * @param relationshipTypes List of relationship types to be considered - example : {@code isRegisteredTo}, {@code partOf}, etc...
     * @return the list of related resources for the specified URI
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     */
    public List<Resource> getRelatedResources(String uri, List<String> relationshipTypes)
    throws ResourceNotFoundException;

    /**
     * Returns a list of resources with URIs prefixed by the specified URI prefix.
     * If filter is not set ({@code null}), the method returns all children.
     * (For example, if URI {@code /files/something.txt} is specified, and there are files: {@code /files/something.txt}, {@code /files/something.txt/history-1}, then a list with both files will be returned).
     * 
     * @param uri - the URI prefix.
     * @param filter - filter for the children
     * @param maxCount - maximum number of children to return, -1 if all children must be returned
     * @return a list with matching resources
     * @throws ResourceNotFoundException - In case the underlying folder, for the specified URI, is missing
     */
    public List<Resource> getChildren(String uri, final ResourceFilter filter, final int maxCount)
            throws ResourceNotFoundException;

    /**
     * Returns a list of all children URIs for the specified list of parent resources URI.
     * If filter is not set ({@code null}), the method returns all children.
     * 
     * @param uris - list of parent resources URI prefixes
     * @param filter - filter for the children
     * @param maxCount - maximum number of children to return, -1 if all children must be returned
     * @return a list with all children URIs
     * @throws ResourceNotFoundException - In case the underlying folder, for the specified URI, is missing
     */
    public List<Resource> getAllChildren(final List<String> uris, final ResourceFilter filter, final int maxCount)
            throws ResourceNotFoundException;

    /**
     * Checks if a resource exists.
     * 
     * @param uri
     *            the resource URI.
     * @return {@code true} if a resource with the specified URI was found, {@code false} otherwise, or in case of exceptions
     */
    public boolean exists(String uri);

    /**
     * Checks if each specified URI exists.
     * For example, if in the <code>uris</code> list you specify 3 URIs [/files/image.jpg, /files/map.png and /map/chart.png]
     * and /files/image.jpg and /map/chart.png do exist in the system, the method will return the array [true,false,true].
     * 
     * @param uris - List of resource URIs.
     * @return An array of booleans. For each specified URI, the array returns true/false depending whether it exists.
     */
    public boolean[] existsByUris(final List<String> uris);

    /**
     * Retrieves meta data for the specified URI.
     * 
     * @param uri ({@code URI}) of existing resource, for example {@code /files/user/stuff/history-1/me.txt}
     * @return {@code Resource} object containing meta data
     * 
     * @throws ResourceNotFoundException - In case the underlying folder, for the specified URI, is missing
     */
    public Resource getResource(String uri)
    throws ResourceNotFoundException;

    /**
     * Retrieves versions meta data for the specified URI.
     * 
     * @param uri ({@code URI}) of existing resource, for example {@code /files/user/stuff/history-1/me.txt}
     * @return {@code List of Resource} objects containing meta data
     * 
     * @throws ResourceNotFoundException - In case the underlying folder, for the specified URI, is missing
     */
    public List<Resource> getVersions(String uri)
    throws ResourceNotFoundException;    
    
    /**
     * Creates a container resource.
     * 
     * @param uri - to create, for example {@code /content/user/stuff/history-1/new-stuff}
     * @param parentsAlso - whether missing parent containers are created as well
     * @return {@code Resource} object for the created resource.
     * 
     * @throws ResourceNotFoundException - in case some segment of the specified URI does not exist.
     * @throws ResourceExistsException - in case the specified URI resource already exists.
     */
    public Resource createContainer(final String uri, final boolean parentsAlso)
    throws ResourceNotFoundException, ResourceExistsException;

    /**
     * The deletion of existing resource.
     * 
     * @param uri -
     *            existing resource, for example {@code /content/user/stuff/history-1/new-stuff}
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     * @throws ResourceDeleteException - in case some operational error occurs during in deletion process.
     */
    public void deleteResource(String uri)
    throws ResourceNotFoundException, ResourceDeleteException;

    /**
     * Checkout resource.
     * 
     * @param uri - uri ({@code URI}) of existing resource, for example {@code /content/user/stuff/doc.txt}
     * @return {@code Resource} object for updated resource
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     * @throws ResourceCheckoutException - in case some operational error occurs during in checkout process.
     */
    public Resource checkout(String uri)
    throws ResourceNotFoundException, ResourceCheckoutException;

    /**
     * Checkin resource.
     * 
     * @param uri - uri ({@code URI}) of existing resource, for example {@code /content/user/stuff/doc.txt}
     * @param parameters - parameters that influence checkin. 
     * @return {@code Resource} object for updated resource
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     * @throws ResourceCheckinException - in case some operational error occurs during in checkin process.
     */
    public Resource checkin(String uri, ResourceCheckinSpecification parameters)
    throws ResourceNotFoundException, ResourceCheckinException;

    /**
     * Enable versioning. File must not be currently checked out.
     * 
     * @param uri - uri ({@code URI}) of existing resource, for example {@code /content/user/stuff/doc.txt}
     * @param versionType - major version number, using [.MAJOR|.minor] format (e.g. "1.0")
     * @param revisionNote - revision note
     * @return {@code Resource} object for updated resource
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     * @throws ResourceVersioningException - in case of an operational error.
     */
    public Resource enableVersioning(String uri, String versionType, String revisionNote)
    throws ResourceNotFoundException, ResourceVersioningException;

    /**
     * Disable versioning. File must not be currently checked out.
     * 
     * @param uri - uri ({@code URI}) of existing resource, for example {@code /content/user/stuff/doc.txt}
     * @param revisionNote - revision note
     * @return {@code Resource} object for updated resource
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     */
    public Resource disableVersioning(String uri, String revisionNote)
    throws ResourceNotFoundException;
    
    /**
     * Undo checkout, item is unlocked but only user who has checked out the
     * document, or an administrator can undo a checkout.
     * 
     * @param uri - uri ({@code URI}) of existing resource, for example {@code /content/user/stuff/doc.txt}
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     * @throws ResourceUndoCheckoutException - in case some operational error occurs during in undo checkout process.
     */
    public void undoCheckout(String uri)
    throws ResourceNotFoundException, ResourceUndoCheckoutException;
    
    /**
     * Locks resource.
     * 
     * @param uri - uri ({@code URI}) of existing resource, for example {@code /content/user/stuff/doc.txt}
     * @return {@code Resource} object for updated resource
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     * @throws ResourceLockException - in case some operational error occurs during in lock process.
     */
    public Resource lock(String uri)
    throws ResourceNotFoundException, ResourceLockException;
    
    /**
     * Unlocks resource.
     * 
     * @param uri - uri ({@code URI}) of existing resource, for example {@code /content/user/stuff/doc.txt}
     * @return {@code Resource} object for updated resource
     * 
     * @throws ResourceNotFoundException - in case the specified URI does not exist.
     * @throws ResourceUnlockException - in case some operational error occurs during in unlock process.
     */
    public Resource unlock(String uri)
    throws ResourceNotFoundException, ResourceUnlockException;
    
}
