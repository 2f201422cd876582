package com.ralnoro.lsaf.svcs.execution.library.client;

import java.io.Serializable;

/**
 * A member of a library (e.g. a data set or a catalog), known by its name and its library.
 */
public class LibraryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private LibraryDescriptor library;
    private String name;

    public LibraryEntity() {
    }

    public LibraryEntity(LibraryDescriptor library, String name) {
        this.library = library;
        this.name = name;
    }

    public LibraryDescriptor getLibrary() {
        return library;
    }

    public void setLibrary(LibraryDescriptor library) {
        this.library = library;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
