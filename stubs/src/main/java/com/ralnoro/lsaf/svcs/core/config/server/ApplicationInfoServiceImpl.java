// Stand-in for the platform's application information service: reports the platform's own
// build tag, BuildInfoConstants.BUILD_VERSION.
package com.ralnoro.lsaf.svcs.core.config.server;

import com.ralnoro.lsaf.svcs.core.common.client.BuildInfoConstants;
import com.ralnoro.lsaf.svcs.core.config.client.ApplicationInfo;
import com.ralnoro.lsaf.svcs.core.config.client.ApplicationInfoService;

/**
 * Gives the build tag of the platform.
 */
public class ApplicationInfoServiceImpl implements ApplicationInfoService {

	@Override
	public ApplicationInfo getApplicationInfo() {
		return new ApplicationInfo(BuildInfoConstants.BUILD_VERSION);
	}
}
