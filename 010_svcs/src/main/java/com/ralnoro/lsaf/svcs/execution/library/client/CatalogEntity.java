package com.ralnoro.lsaf.svcs.execution.library.client;

import java.io.Serializable;

/**
 * An entry of a catalog, known by its name and the catalog that holds it.
 */
public class CatalogEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private LibraryEntity catalog;
    private String name;

    public CatalogEntity() {
    }

    public CatalogEntity(LibraryEntity catalog, String name) {
        this.catalog = catalog;
        this.name = name;
    }

    public LibraryEntity getCatalog() {
        return catalog;
    }

    public void setCatalog(LibraryEntity catalog) {
        this.catalog = catalog;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
