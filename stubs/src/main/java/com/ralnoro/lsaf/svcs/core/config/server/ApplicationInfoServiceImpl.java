// Stand-in for the platform's application information service: reports the build tag of the
// server that the host runs, the 009_hls ServerVersion.
package com.ralnoro.lsaf.svcs.core.config.server;

import com.ralnoro.hls.configuration.impl.ServerVersion;
import com.ralnoro.lsaf.svcs.core.config.client.ApplicationInfo;
import com.ralnoro.lsaf.svcs.core.config.client.ApplicationInfoService;

/**
 * Gives the server build tag of this host.
 */
public class ApplicationInfoServiceImpl implements ApplicationInfoService {

	@Override
	public ApplicationInfo getApplicationInfo() {
		return new ApplicationInfo(ServerVersion.getVersion());
	}
}
