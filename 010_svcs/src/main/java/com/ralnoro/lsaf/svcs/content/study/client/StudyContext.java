package com.ralnoro.lsaf.svcs.content.study.client;

import com.ralnoro.lsaf.svcs.core.common.client.Attributable;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;
import com.ralnoro.lsaf.svcs.security.authorization.client.Securable;

/**
 * Client view of a study context: a securable, attributable object with state.
 */
public interface StudyContext extends Securable, Attributable, Stateable {

}
