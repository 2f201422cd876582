/*
 * Spring bean that reads application information from the platform service once, during
 * initialization, and caches it for getApplicationInformation. The platform service must be
 * injected first. afterPropertiesSet then combines this API's build version with the server build
 * tag and logs the versions, or logs an error block when the platform returns nothing.
 */
package com.ralnoro.hls.configuration.impl;

import com.ralnoro.hls.configuration.ApplicationInformation;
import com.ralnoro.hls.configuration.ApplicationInformationService;
import com.ralnoro.lsaf.svcs.core.config.client.ApplicationInfo;
import com.ralnoro.lsaf.svcs.core.config.client.ApplicationInfoService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Required;

public class ApplicationInformationServiceImpl implements
        ApplicationInformationService, InitializingBean {
    //-----------------------------------------------
    // Private Members
    //-----------------------------------------------
    private static final Log LOG = LogFactory.getLog( ApplicationInformationServiceImpl.class );
    /**
     * Static, so the value is shared by every instance; it stays null until afterPropertiesSet
     * receives non-null platform info.
     */
    private static ApplicationInformation applicationInformation;
    private ApplicationInfoService applicationInformationService;
    
    /**
     * Marked required so the container configuration must supply it; afterPropertiesSet
     * dereferences it without a null check.
     */
    @Required
    public void setApplicationInformationService(
            ApplicationInfoService applicationInformationService) {
        this.applicationInformationService = applicationInformationService;
    }
    
    //-----------------------------------------------
    // Public Pattern Methods
    //-----------------------------------------------

    /* (non-Javadoc)
     * @see com.ralnoro.hls.configuration.ApplicationInformationService#getApplicationInformation()
     */
    @Override
    public ApplicationInformation getApplicationInformation() {
        // Returns null if initialization did not receive platform info.
        return applicationInformation;
    }
    
    //-----------------------------------------------
    // InitializingBean Methods
    //-----------------------------------------------
    
    @Override
    public void afterPropertiesSet() throws Exception {
        ApplicationInfo temp = applicationInformationService.getApplicationInfo();
        if (temp != null) {
            // Combine this API's build version with the server's build tag
            applicationInformation = new ApplicationInformation(
                    ServerVersion.getVersion(), temp.getServerBuildTag());
            LOG.info("SAS Drug Development Java API is installed");
            LOG.info("    JAPI client version:  "+applicationInformation.getApiClientVersion());
            LOG.info("    JAPI server version:  "+applicationInformation.getApiServerVersion());
            LOG.info("    LSAF server version:  "+applicationInformation.getAppServerVersion());
        } else {
            LOG.error("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            LOG.error("!! SAS Drug Development Java API is not installed properly");
            LOG.error("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        }
    }
}
