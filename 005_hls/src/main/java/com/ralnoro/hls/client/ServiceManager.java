package com.ralnoro.hls.client;

/**
 * Marker for the object that hands out the remote services of a {@link Session}.
 */
public interface ServiceManager {

}
