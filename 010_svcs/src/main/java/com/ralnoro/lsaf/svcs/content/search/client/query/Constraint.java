package com.ralnoro.lsaf.svcs.content.search.client.query;

import java.io.Serializable;

/**
 * Object that defines a constraint that should be applied to a query.
 */
public interface Constraint extends Serializable {

}
