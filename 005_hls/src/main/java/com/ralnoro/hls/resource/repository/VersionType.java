package com.ralnoro.hls.resource.repository;

/**
 * How the version label of a checked-in file is chosen: the next major version (1.0 becomes 2.0),
 * the next minor version (1.0 becomes 1.1), or a custom label given by the caller.
 * 
 */
public enum VersionType {
    MAJOR, MINOR, CUSTOM
}
