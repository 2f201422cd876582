package com.ralnoro.hls.common;

import java.io.Serializable;

/**
 * An API object that is named by its object type and identifier.
 */
public interface Identifiable extends Serializable {

    String getObjectType();

    String getIdentifier();
}
