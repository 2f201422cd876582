package com.ralnoro.lsaf.svcs.execution.library.client;

import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.execution.session.client.ConnectionException;
import com.ralnoro.lsaf.svcs.execution.session.client.Session;

import java.util.List;

/**
 * Basic data abstraction APIs. A library services interface that a client of the application server uses to query and
 * retrieve information from sas libraries.
 * 
 */
public interface LibraryService {

    /**
     * Retrieves a list of the names of all available libraries.
     * 
     * The list includes only those librefs (libraries) that are assigned within the scope of this service's session and
     * returns a list of Strings containing the names of active librefs. This can be different from returning all system
     * librefs because some librefs may not be visible in the session workspace. Each library reference defined in the
     * submitted code can be used to display the library name in the list.
     * 
     * @param session
     *            A reference to the execution session.
     * @return a list of names of valid and visible librefs on this submission workspace.
     * @throws ObjectNotFoundException
     */
    public List<String> getLibraryNames(Session session) throws ConnectionException, ObjectNotFoundException;

    /**
     * Retrieves the library names for each library assigned within the scope of this session.
     * 
     * This method returns a list of LibraryDescriptors for each library assigned within the scope of this method call.
     * 
     * 
     * @param session
     *            A reference to the execution session.
     * @return A list of the LibraryDescriptors for this session.
     */
    public List<LibraryDescriptor> getLibraries(Session session) throws ConnectionException, ObjectNotFoundException;

    /**
     * Retrieves a library descriptor for a given libref.
     * 
     * @param session
     *            A reference to the execution session.
     * @param name
     *            The library reference of the library of interest.
     * @return A LibraryDescriptor for the requested library or null of the library is not assigned
     * @throws ObjectNotFoundException
     */
    public LibraryDescriptor getLibrary(Session session, String name) throws ConnectionException,
            ObjectNotFoundException;

    /**
     * Retrieves all of the members within a library.
     * 
     * This method returns a list of members in a library.
     * 
     * @param descriptor
     *            A library descriptor for the library of interest.
     * @return A list of objects representing the members of the library.
     */
    public List<LibraryEntity> getLibraryContents(LibraryDescriptor descriptor) throws ConnectionException;

    /**
     * Retrieves all of the catalogs entries within a catalog.
     * 
     * This method returns a list of catalog entries in a catalog.
     * 
     * @param entity
     *            A library entity object that represents the catalog of interest.
     * @return A list of CatalogEntity objects representing the entries of interest
     */
    public List<CatalogEntity> getCatalogContents(LibraryEntity entity) throws ConnectionException;

    /**
     * Retrieves contents of a library
     * 
     * This method, given a library entity, returns the contents of the library.
     * 
     * @param libraryName
     *            A library entity object containing the name of the library to export.
     * 
     * @return WorkspaceFile containing information for the newly created file.
     * 
     * @throws ObjectNotFoundException
     *             if the library is not found or is empty.
     * 
     */
    public WorkspaceFile getContents(LibraryEntity libraryName) throws ObjectNotFoundException;

}
