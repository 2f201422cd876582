package com.ralnoro.lsaf.svcs.execution.results.client;

import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationEntry;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.execution.library.client.LibraryEntity;

import java.io.Serializable;

/**
 * Used by interactive applications to represent a SAS file reference. Caller may use methods on map result
 * descriptor to get the actual reference appropriate to the destination.
 * 
 */
public class InteractiveResultFile implements Serializable {

    /**
     * Part of the serialized form. Changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 6641301133409503915L;

    private LibraryEntity libraryEntity;
    private WorkspaceFile workspaceFile;
    private SynchronizationEntry syncronizationEntry;

    /**
     * This boolean flag tells whether the result exists in the workspace or not.
     * This value has to be explicitly set by the set methods <i>setExistsInWorkspace</i>
     * Default is <i>true</i> in constructor <i>InteractiveResultFile</i>
     * It has to be enhanced when other constructors without this boolean flag, will be used.
     */
    private boolean existsInWorkspace = true;

    /**
     * Leaves every reference null and existsInWorkspace true. Callers must fill the fields through
     * the setters before use.
     */
    public InteractiveResultFile() {

    }

    /**
     * Creates a new instance of InteractiveResultFile
     * 
     * @param workspaceFile
     *            The workspace object that represents the location in which the descriptor logically exists.
     * @param libraryEntity
     *            The library entity object that represents the library in which this descriptor exists.
     */
    public InteractiveResultFile(WorkspaceFile workspaceFile, LibraryEntity libraryEntity,
            SynchronizationEntry syncronizationEntry) {
        // This is the only constructor that sets libraryEntity. existsInWorkspace keeps its
        // default of true.
        this.workspaceFile = workspaceFile;
        this.libraryEntity = libraryEntity;
        this.syncronizationEntry = syncronizationEntry;
    }

    /**
     * Creates a new instance of InteractiveResultFile
     * 
     * @param workspaceFile
     *            The workspace object that represents the location in which the descriptor logically exists.
     */
    public InteractiveResultFile(WorkspaceFile workspaceFile, SynchronizationEntry syncronizationEntry) {
        // libraryEntity stays null here, so toString prints "LibraryEntity=null" and
        // getLibraryEntity returns null.
        this.workspaceFile = workspaceFile;
        this.syncronizationEntry = syncronizationEntry;
    }

    /**
     * This is the only constructor that sets existsInWorkspace. The others leave it true, and
     * libraryEntity is null here too.
     */
    public InteractiveResultFile(WorkspaceFile workspaceFile, SynchronizationEntry syncronizationEntry,
            boolean existsInWorkspace) {
        this.workspaceFile = workspaceFile;
        this.syncronizationEntry = syncronizationEntry;
        this.existsInWorkspace = existsInWorkspace;
    }

    /**
     * Retrieves the library entity object in which this descriptor exists.
     * 
     * @return The library entity object in which this descriptor exists.
     */
    public LibraryEntity getLibraryEntity() {
        return this.libraryEntity;
    }

    /**
     * Set the library entity object in which this descriptor exists.
     * 
     * @param libraryEntity
     *            The library entity in which this descriptor exists.
     */
    public void setLibraryEntity(LibraryEntity libraryEntity) {
        this.libraryEntity = libraryEntity;
    }

    /**
     * Retrieves the workspace object that represents this object in the application workspace.
     * 
     * @return The workspace object that represents this object in the application workspace.
     */
    public WorkspaceFile getWorkspaceFile() {

        return this.workspaceFile;
    }

    /**
     * Set the workspace object that represents this object in the application workspace.
     * 
     * @param workspaceFile
     *            The workspace object that represents this object in the application workspace.
     */
    public void setWorkspaceFile(WorkspaceFile workspaceFile) {
        this.workspaceFile = workspaceFile;
    }

    /**
     * Retrieves the syncronization entry object that represents this object in the application workspace.
     * 
     * @return The syncronization entry object that represents this object in the application workspace.
     */
    public SynchronizationEntry getSyncronizationEntry() {

        return this.syncronizationEntry;

    }

    /**
     * Sets the syncronization entry object that represents this object in the application workspace.
     * 
     * @param syncronizationEntry
     *            The syncronization entry object that represents this object in the application workspace.
     */
    public void setSynchronizationEntry(SynchronizationEntry syncronizationEntry) {
        this.syncronizationEntry = syncronizationEntry;

    }

    /**
     * In some cases, it makes sense to display the results of a job before the data went through the synchronization
     * service. In this case, the WorkspaceFile given as input is pointing to an execution area defined by the SAS
     * application. Return an indication if the result is located in the session workspace sub-folder results or not.
     * 
     * @return True if the result is located in the session workspace sub-folder results otherwise false.
     */
    public boolean getExistsInWorkspace() {
        return this.existsInWorkspace;
    }

    /**
     * Can be called after construction, so the flag may change for an instance that was built as
     * existing in the workspace.
     */
    public void setExistsInWorkspace(boolean existsInWorkspace) {
        this.existsInWorkspace = existsInWorkspace;
    }

    @Override
    public String toString() {
        String ret = null;
        String library = null;
        if (libraryEntity != null) {
            // This needs getLibrary() to be non-null whenever libraryEntity is set. For example,
            // refName "WORK" and name "CLASS" give "WORK.CLASS".
            library = libraryEntity.getLibrary().getRefName() + "." + libraryEntity.getName();
        }
        // the sync entry is only appended when there is no workspace file
        ret = "InteractiveResultFile:" + " LibraryEntity=" + library + " WorkspaceFile="
                + (workspaceFile != null ? workspaceFile.toString() : "null SyncEntry=" + syncronizationEntry);

        return ret;
    }

}
