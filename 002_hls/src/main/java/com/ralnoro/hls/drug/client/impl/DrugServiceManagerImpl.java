/*
 * Resolves a fixed set of client services from a Spring ApplicationContext, exposes them through
 * getters, and checks whether the API client build matches the deployed server side. The
 * constructor looks up every service bean by name once, so a missing bean or a bean of the wrong
 * type makes construction fail. After that, the getters only return the cached references.
 * isDeploymentConsistent reads build ids from the two ApplicationInformationService beans and logs
 * them. Unless a system property disables the check, it then compares a fixed client build id with
 * the server-side id using clientServerBuildIDSAreCompatible.
 */
package com.ralnoro.hls.drug.client.impl;

import com.ralnoro.hls.commons.configuration.ApplicationInformationService;
import com.ralnoro.hls.drug.analysis.AnalysisService;
import com.ralnoro.hls.drug.client.DrugServiceManager;
import com.ralnoro.hls.drug.project.ProjectService;
import com.ralnoro.hls.job.JobExecutionService;
import com.ralnoro.hls.job.JobService;
import com.ralnoro.hls.organization.OrganizationService;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;
import com.ralnoro.hls.security.group.GroupService;
import com.ralnoro.hls.security.membership.MembershipService;
import com.ralnoro.hls.security.privilege.GlobalPrivilegeAssignmentService;
import com.ralnoro.hls.security.privilege.PrivilegeService;
import com.ralnoro.hls.security.role.RoleAssignmentService;
import com.ralnoro.hls.security.role.RoleDefinitionService;
import com.ralnoro.hls.security.user.UserService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/**
 * Default implementation of the DrugServiceManager interface. All services are looked up as beans in the given application context.
 */
public class DrugServiceManagerImpl implements DrugServiceManager {

    /**
     * Name of the system property that, when set to "true" in any letter case, makes
     * isDeploymentConsistent skip the version comparison and return true.
     */
    protected final static String NO_DEPLOY_TEST = "sdd.api.disableversioncheck";
    private static final Log logger = LogFactory.getLog(DrugServiceManagerImpl.class);
    /**
     * Kept so getApplicationContext can hand the same context back to callers; the services below
     * are resolved from it only once, in the constructor.
     */
    private ApplicationContext applicationContext;

    /**
     * Supplies the build ids the API was built with, including the server-side build id that is
     * compared with the client's; it is read again on each isDeploymentConsistent call.
     */
    private ApplicationInformationService apiInfoProvider;
    /**
     * Supplies the build ids detected on the deployed side; isDeploymentConsistent only logs these
     * values and never compares them.
     */
    private ApplicationInformationService sddInfoProvider;

    private RepositoryResourceService repositoryResourceService;

    private WorkspaceResourceService workspaceResourceService;

    private UserService userService;
    private GroupService groupService;
    private OrganizationService organizationService;
    private ProjectService projectService;
    private AnalysisService analysisService;
    private MembershipService membershipService;
    private GlobalPrivilegeAssignmentService globalPrivilegeAssignmentService;

    private JobService jobService;
    private JobExecutionService jobExecutionService;

    private PrivilegeService privilegeService;
    private RoleDefinitionService roleDefinitionService;
    private RoleAssignmentService roleAssignmentService;

    /**
     * Creates a DrugServiceManagerImpl from the application context
     * 
     * @param applicationContext the context the services are looked up in
     */
    public DrugServiceManagerImpl(ApplicationContext applicationContext) {
        // configure services using the application context
        this.applicationContext = applicationContext;

        // Each getBean call resolves a bean by name here rather than on first use. Spring throws
        // if a name is undefined, and a cast throws ClassCastException if a bean has another type,
        // so a bad configuration fails at construction.
        apiInfoProvider = (ApplicationInformationService) applicationContext.getBean("hlsAPIApplicationInformationService");
        sddInfoProvider = (ApplicationInformationService) applicationContext.getBean("hlsSDDApplicationInformationService");

        repositoryResourceService = (RepositoryResourceService) applicationContext.getBean("hlsRepositoryResourceService");
        workspaceResourceService = (WorkspaceResourceService) applicationContext.getBean("hlsWorkspaceResourceService");

        organizationService = (OrganizationService) applicationContext.getBean("hlsOrganizationService");
        projectService = (ProjectService) applicationContext.getBean("hlsProjectService");
        analysisService = (AnalysisService) applicationContext.getBean("hlsAnalysisService");

        userService = (UserService) applicationContext.getBean("hlsUserService");
        groupService = (GroupService) applicationContext.getBean("hlsGroupService");
        membershipService = (MembershipService) applicationContext.getBean("hlsMembershipService");
        globalPrivilegeAssignmentService = (GlobalPrivilegeAssignmentService) applicationContext.getBean("hlsGlobalPrivilegeAssignmentService");

        jobExecutionService = (JobExecutionService) applicationContext.getBean("hlsJobExecutionService");
        jobService = (JobService) applicationContext.getBean("hlsJobService");

        privilegeService = (PrivilegeService) applicationContext.getBean("hlsPrivilegeService");
        roleDefinitionService = (RoleDefinitionService) applicationContext.getBean("hlsRoleDefinitionService");
        roleAssignmentService = (RoleAssignmentService) applicationContext.getBean("hlsRoleAssignmentService");
    }

    /**
     * Checks whether the client build id may be used with the server build id.
     */
    private boolean clientServerBuildIDSAreCompatible(String client, String server, boolean permissive) {

        // if they are the same, we always return true
        if (client.equals(server)) {
            // Equality is exact and case-sensitive; a null client would throw here before any
            // other check.
            return true;
        }

        // if they are not the same, then if the client isn't more recent, a permissive test returns ok
        if (permissive) {

            // The dot is escaped because split takes a regular expression, so "1.2.3" yields the
            // three parts "1", "2" and "3".
            String clientParts[] = client.split("\\.");
            String serverParts[] = server.split("\\.");

            // A length mismatch is only logged; the loop still runs over the shorter length, so
            // extra trailing parts on either side are ignored.
            if (clientParts.length != serverParts.length) {
                // this case shouldnt happen and indicates an invalid build id string
                logger.debug("BuildIDs are not comparible: " + client + " and " + server);
            }

            int partsTocompare = Math.min(clientParts.length, serverParts.length);

            for (int i = 0; i < partsTocompare; i++) {

                // Parts are compared as text with String.compareTo, not as numbers, so "9" ranks
                // above "10". Any client part greater than the server part at the same position
                // fails, even after a smaller earlier part: client 1.3 against server 2.1 passes
                // "1" < "2", then fails on "3" > "1".
                if (clientParts[i].compareTo(serverParts[i]) > 0) {
                    logger.debug("Client string is more recent then server side...not an allowed configuration.");
                    return false;
                }

            }

            // Reached when no client part exceeds its server counterpart, for example client 1.2
            // against server 1.5.
            return true;
        }

        // Without permissive mode only an exact match is accepted.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public ApplicationContext getApplicationContext() {
        // Returns the same context the constructor looked all services up in.
        return applicationContext;
    }

    /**
     * {@inheritDoc}
     */
    public WorkspaceResourceService getWorkspaceResourceService() {
        return workspaceResourceService;
    }

    /**
     * {@inheritDoc}
     */
    public RepositoryResourceService getRepositoryResourceService() {
        return repositoryResourceService;
    }

    /**
     * {@inheritDoc}
     */
    public OrganizationService getOrganizationService() {
        return organizationService;
    }

    /**
     * {@inheritDoc}
     */
    public ProjectService getProjectService() {
        return projectService;
    }

    /**
     * {@inheritDoc}
     */
    public AnalysisService getAnalysisService() {
        return analysisService;
    }

    /**
     * {@inheritDoc}
     */
    public UserService getUserService() {
        return userService;
    }

    /**
     * {@inheritDoc}
     */
    public GroupService getGroupService() {
        return groupService;
    }

    /**
     * {@inheritDoc}
     */
    public MembershipService getMembershipService() {
        return membershipService;
    }

    /**
     * {@inheritDoc}
     */
    public GlobalPrivilegeAssignmentService getGlobalPrivilegeAssignmentService() {
        return globalPrivilegeAssignmentService;
    }

    /**
     * {@inheritDoc}
     */
    public JobExecutionService getJobExecutionService() {
        return jobExecutionService;
    }

    /**
     * {@inheritDoc}
     */
    public JobService getJobService() {
        return jobService;
    }

    /**
     * {@inheritDoc}
     */
    public PrivilegeService getPrivilegeService() {
        return privilegeService;
    }

    /**
     * {@inheritDoc}
     */
    public RoleDefinitionService getRoleDefinitionService() {
        return roleDefinitionService;
    }

    /**
     * {@inheritDoc}
     */
    public RoleAssignmentService getRoleAssignmentService() {
        return roleAssignmentService;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDeploymentConsistent() {

        // The check starts enabled; only the system property read below can turn it off.
        boolean disableTest = false;
        // With permissive false, clientServerBuildIDSAreCompatible accepts only an exact string
        // match between the client and server-side build ids.
        boolean permissive = false; // TODO makethis configurable

        // check system property for test disabled
        String shouldDisable = System.getProperty(NO_DEPLOY_TEST, "false");

        // The comparison ignores case, so "TRUE" also disables the test, and the "false" default
        // keeps it on when the property is unset.
        if (shouldDisable.toLowerCase().equals("true")) {
            disableTest = true;
        }

        String out1 = "Verifying dependencies and deployment with disable and permissive values of " + disableTest + " and " + permissive;
        logger.debug(out1);

        // REST API was built on these versions
        String rapiPlatformVersion = (String) apiInfoProvider.getApplicationInformation().get("PlatformBuildId");
        String rapiSDDVersion = (String) apiInfoProvider.getApplicationInformation().get("SDDBuildId");

        // versions detected on the deployed SDD
        String platformVersion = (String) sddInfoProvider.getApplicationInformation().get("PlatformBuildId");
        String sddVersion = (String) sddInfoProvider.getApplicationInformation().get("SDDBuildId");

        // These four values are logged only; the result depends solely on the client and
        // server-side build ids read below.
        logger.debug("API was built on SDD build: " + rapiSDDVersion);
        logger.debug("SDD version detected is: " + sddVersion);
        logger.debug("API was built on platform version: " + rapiPlatformVersion);
        logger.debug("Platform version detected is: " + platformVersion);

        // Fixed client build id held in this class; while permissive is false it must equal the
        // server-side id exactly for the check to pass.
        String rapiClientSide = "1.2.API.242.20120907.133700";
        // Read from the API information provider, not the SDD one.
        String rapiServerSide = (String) apiInfoProvider.getApplicationInformation().get("APIServerSideBuildId");

        logger.debug("API client is version: " + rapiClientSide);
        logger.debug("API server side is version: " + rapiServerSide);

        // The information lookups above run even when the test is disabled, so the providers are
        // queried and their values logged in every case.
        if (disableTest) {
            logger.debug("DeploymentTest is disabled via system property NO_DEPLOY_TEST...returning true.");
            return true;
        } else {
            // On a mismatch the failure is written both to the log and to standard error before
            // false is returned.
            if (!clientServerBuildIDSAreCompatible(rapiClientSide, rapiServerSide, permissive)) {
                logger.error("SDD API client and server versions are not compatible.  Client build is " + rapiClientSide + " while server is " + rapiServerSide);
                System.err.println("SDD API client and server versions are not compatible.  Client build is " + rapiClientSide + " while server is " + rapiServerSide);
                return false;
            }
        }

        // Reached only when the client and server-side build ids are judged compatible.
        return true;
    }

}
