package com.ralnoro.lsaf.svcs.execution.library.client;

import java.io.Serializable;

/**
 * A library assigned in an execution session, known by its library reference name.
 */
public class LibraryDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refName;

    public LibraryDescriptor() {
    }

    public LibraryDescriptor(String refName) {
        this.refName = refName;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }
}
