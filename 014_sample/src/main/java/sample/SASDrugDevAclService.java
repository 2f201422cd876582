/*
 * Runs as a command-line tool that reads flags and one command from the arguments, asks on
 * standard input for any missing server URL, username or password, opens a Session, and then reads
 * or changes the access control list of one repository resource named by path. main fills local
 * variables and two static group-context fields, then switches on an int command code to call one
 * do method. Each command method fetches the resource through the session's DrugServiceManager and
 * loads its Acl or AclContainer. It then prints or edits that list and writes the whole list back
 * with updateAcl or updateAclContainer. Every reported error goes through displayErrorMessage,
 * which ends the process with status 1, so the first failure stops the run.
 */
package sample;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.client.exception.ConfigurationException;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.common.exception.ObjectNotFoundException;
import com.ralnoro.hls.drug.client.DrugServiceManager;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.organization.Organization;
import com.ralnoro.hls.resource.repository.RepositoryContainer;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.resource.repository.RepositoryResource;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.security.acl.Acl;
import com.ralnoro.hls.security.acl.AclContainer;
import com.ralnoro.hls.security.acl.AclEntry;
import com.ralnoro.hls.security.acl.AclEntry.PermissionValue;
import com.ralnoro.hls.security.acl.AclMembers;
import com.ralnoro.hls.security.acl.AclOwner;
import com.ralnoro.hls.security.acl.AclPrincipal;
import com.ralnoro.hls.security.acl.exception.AclUpdateException;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;
import com.ralnoro.hls.security.group.GroupContext;
import com.ralnoro.hls.security.group.GroupDescriptor;
import com.ralnoro.hls.security.group.exception.GroupNotFoundException;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;
import com.ralnoro.hls.security.user.UserDescriptor;
import com.ralnoro.hls.security.user.exception.UserNotFoundException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every member is static and there are no instance fields, so all work starts in main and passes
 * values to the command methods as arguments. The only exceptions are the group-context fields set
 * during parsing.
 */
public class SASDrugDevAclService {

	/**
	 * Simple Log based on Apache Commons Logging 
	 */
	protected static final Log logger = LogFactory.getLog(SASDrugDevAclService.class);

	/** Standard input, read through one reader so that a prompt does not lose lines that an earlier one buffered. */
	private static final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

	/**
	 * Flags that take the next argv element as their value. Matching uses equalsIgnoreCase, so -U
	 * or -S work the same as -u and -s.
	 */
	private static final String COMMAND_ARGUMENT_USERID_STRING = "-u";
	private static final String COMMAND_ARGUMENT_PASSWORD_STRING = "-p";
	private static final String COMMAND_ARGUMENT_SERVER_STRING = "-s";
	/**
	 * Each permission flag's value is converted by getPermissionValueFromString. Any word other
	 * than true, false or deny, in any case, ends the program before a prompt or connection
	 * happens.
	 */
	private static final String COMMAND_ARGUMENT_ADMIN_PERMISSION = "-admin";
	private static final String COMMAND_ARGUMENT_READ_PERMISSION = "-read";
	private static final String COMMAND_ARGUMENT_WRITE_PROP_PERMISSION = "-writeProperties";
	private static final String COMMAND_ARGUMENT_WRITE_CONTENT_PERMISSION = "-writeContent";
	private static final String COMMAND_ARGUMENT_DELETE_PERMISSION = "-delete";
	/**
	 * The value of -member is a user id for the addUser command and a group name for the addGroup
	 * command. The same variable carries both.
	 */
	private static final String COMMAND_ARGUMENT_ACL_MEMBER = "-member";
	/**
	 * The value of -owner is a user id. The exact lower-case text null becomes a Java null, which
	 * doDefaultAclChangeOwner turns into "no default owner" instead of looking up a user.
	 */
	private static final String COMMAND_ARGUMENT_ACL_OWNER = "-owner";
	/**
	 * Each of these three flags sets both groupContextType and groupContextPath at once. If more
	 * than one is given, the last one overwrites the pair.
	 */
	private static final String COMMAND_ARGUMENT_GROUP_CONTEXT_ORG = "-org";
	private static final String COMMAND_ARGUMENT_GROUP_CONTEXT_PROJ = "-proj";
	private static final String COMMAND_ARGUMENT_GROUP_CONTEXT_ANALYSIS = "-analysis";


	/**
	 * Command codes are compared only in main's switch. COMMAND_HELP has no case there, so -help,
	 * like a run with no command at all, reaches the default branch, which prints usage and exits
	 * after the session is opened.
	 */
	private static final int COMMAND_HELP = 2;
	private static final String COMMAND_HELP_STRING = "-help";
	private static final int COMMAND_ACL_GET = 501;
	private static final String COMMAND_ACL_GET_STRING = "-acl_get";
	private static final int COMMAND_ACL_UPDATE_OWNER_ACE = 502;
	private static final String COMMAND_ACL_UPDATE_OWNER_ACE_STRING = "-acl_update_owner_ace";
	private static final int COMMAND_ACL_UPDATE_MEMBERS_ACE = 503;
	private static final String COMMAND_ACL_UPDATE_MEMBERS_ACE_STRING = "-acl_update_members_ace";
	private static final int COMMAND_ACL_UPDATE_ADD_USER_ACE = 504;
	private static final String COMMAND_ACL_UPDATE_ADD_USER_ACE_STRING = "-acl_update_addUser_ace";
	private static final int COMMAND_ACL_UPDATE_ADD_GROUP_ACE = 505;
	private static final String COMMAND_ACL_UPDATE_ADD_GROUP_ACE_STRING = "-acl_update_addGroup_ace";
	private static final int COMMAND_ACL_CHANGE_OWNER = 506;
	private static final String COMMAND_ACL_CHANGE_OWNER_STRING = "-acl_change_owner";

	

	/**
	 * These three commands work on the default Acl held inside a container's AclContainer rather
	 * than on the container's own entries. They stop the run when the path resolves to a file.
	 */
	private static final int COMMAND_DEFAULT_ACL_UPDATE_OWNER_ACE = 507;
	private static final String COMMAND_DEFAULT_ACL_UPDATE_OWNER_ACE_STRING = "-default_acl_update_owner_ace";
	private static final int COMMAND_DEFAULT_ACL_UPDATE_MEMBERS_ACE = 508;
	private static final String COMMAND_DEFAULT_ACL_UPDATE_MEMBERS_ACE_STRING = "-default_acl_update_members_ace";
	private static final int COMMAND_DEFAULT_ACL_CHANGE_OWNER = 509;
	private static final String COMMAND_DEFAULT_ACL_CHANGE_OWNER_STRING = "-default_acl_change_owner";
	
	/**
	 * Group context chosen by -org, -proj or -analysis. These are static fields written by the
	 * parser in main, then passed explicitly to doAclUpdateAddGroupAceCommand, whose parameters of
	 * the same names shadow them inside that method.
	 */
	private static String groupContextType = null;
	private static String groupContextPath = null;
	/**
	 * Internal markers stored in groupContextType and compared with equals in the group command.
	 * They differ from the command-line flags, which carry a leading dash.
	 */
	private static final String ORG = "org";
	private static final String PROJ = "proj";
	private static final String ANALYSIS = "analysis";


	/**
	 * Entry point with main method for the sample program.
	 */
	public static void main(String[] argv) {
		// Each option starts as null so later code can tell "not given" from a value. For
		// permissions, null means "leave unchanged" in the update commands and "use the default"
		// in the add commands.
		URL serverURL = null;
		String serverURLString = null;
		String userid = null;
		char[] password = null;
		Session session = null;
		String workspaceOrRepositoryPath = null;
		PermissionValue adminPerm = null;
		PermissionValue readPerm = null;
		PermissionValue writePropPerm = null;
		PermissionValue writeContentPerm = null;
		PermissionValue deletePerm = null;
		String memberPrincipal = null;
		String aclOwner = null;

		// The value -1 matches no case in the switch. A run without a command therefore prints
		// usage and exits once a session exists.
		int command = -1;

		try {

			//parse the command line arguments
			for (int i = 0; i < argv.length; i++) {
				/*
				 * the server url argument
				 */
				if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_SERVER_STRING)) {
					// If a value-taking flag is the last argument, the increment pushes i past the
					// end. The loop then stops and the variable keeps its null default, so it is
					// prompted for or treated as absent later.
					i++;
					if (i < argv.length)
						serverURLString = argv[i];
				}
				/*
				 * the userid argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_USERID_STRING)) {
					i++;
					if (i < argv.length)
						userid = argv[i];
				}
				/*
				 * the password argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_PASSWORD_STRING)) {
					i++;
					if (i < argv.length)
						password = argv[i].toCharArray();
				}
				/*
				 * the -help argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_HELP_STRING)) {
					// This branch catches -help first, so the identical -help test further down
					// the chain is never reached.
					command = COMMAND_HELP;
				}
				/*
				 * the organization path argument for a Group Context
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_GROUP_CONTEXT_ORG)) {
					i++;
					if (i < argv.length) {
						// The type marker and the path are stored together, so the group command
						// can read how to interpret groupContextPath. ORG uses only its first
						// element, PROJ its last, and ANALYSIS needs three elements.
						groupContextType = ORG;
						groupContextPath = argv[i];
					}
				}
				/*
				 * the project path argument for a Group Context
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_GROUP_CONTEXT_PROJ)) {
					i++;
					if (i < argv.length) {
						groupContextType = PROJ;
						groupContextPath = argv[i];
					}
				}
				/*
				 * the analysis path argument for a Group Context
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_GROUP_CONTEXT_ANALYSIS)) {
					i++;
					if (i < argv.length) {
						groupContextType = ANALYSIS;
						groupContextPath = argv[i];
					}
				}
				/*
				 * the member principal argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_ACL_MEMBER)) {
					i++;
					if (i < argv.length) {
						memberPrincipal = argv[i];
					}
				}
				/*
				 * the acl owner argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_ACL_OWNER)) {
					i++;
					if (i < argv.length) {
						// Only the exact lower-case word null is converted. NULL or Null stay as
						// literal user ids and go to the user lookup.
						aclOwner = argv[i].equals("null") ? null : argv[i];
					}
				}
				/*
				 * the admin permission argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_ADMIN_PERMISSION)) {
					i++;
					if (i < argv.length) {
						// A null result means the word was not recognised. The error call exits at
						// once, so no half-parsed set of permissions is ever applied.
						adminPerm = getPermissionValueFromString(argv[i]);
						if (adminPerm == null) {
							displayErrorMessage("Unrecognized parameter for admin permission boolean value: " + argv[i]);
							System.exit(1);
						}
					}
				}
				/*
				 * the read permission argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_READ_PERMISSION)) {
					i++;
					if (i < argv.length) {
						readPerm = getPermissionValueFromString(argv[i]);
						if (readPerm == null) {
							displayErrorMessage("Unrecognized parameter for read permission boolean value: " + argv[i]);
							System.exit(1);
						}
					}
				}
				/*
				 * the write properties permission argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_WRITE_PROP_PERMISSION)) {
					i++;
					if (i < argv.length) {
						writePropPerm = getPermissionValueFromString(argv[i]);
						if (writePropPerm == null) {
							displayErrorMessage("Unrecognized parameter for writeProperties permission boolean value: " + argv[i]);
							System.exit(1);
						}
					}
				}
				/*
				 * the write content permission argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_WRITE_CONTENT_PERMISSION)) {
					i++;
					if (i < argv.length) {
						writeContentPerm = getPermissionValueFromString(argv[i]);
						if (writeContentPerm == null) {
							displayErrorMessage("Unrecognized parameter for writeProperties permission boolean value: " + argv[i]);
							System.exit(1);
						}
					}
				}
				/*
				 * the delete permission argument
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ARGUMENT_DELETE_PERMISSION)) {
					i++;
					if (i < argv.length) {
						deletePerm = getPermissionValueFromString(argv[i]);
						if (deletePerm == null) {
							displayErrorMessage("Unrecognized parameter for delete permission boolean value: " + argv[i]);
							System.exit(1);
						}
					}
				}
				/*
				 * the -help command
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_HELP_STRING)) {
					command = COMMAND_HELP;
				}
				/*
				 * the -acl_get command
				 * -acl_get <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ACL_GET_STRING)) {
					// Each command flag sets command and takes the next argument as the repository
					// path. If several commands appear, the last one's code and path win, because
					// both variables are overwritten.
					command = COMMAND_ACL_GET;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				/*
				 * the -acl_update_owner_ace command
				 * -acl_update_owner_ace <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ACL_UPDATE_OWNER_ACE_STRING)) {
					command = COMMAND_ACL_UPDATE_OWNER_ACE;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				/*
				 * the -acl_update_members_ace command
				 * -acl_update_members_ace <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ACL_UPDATE_MEMBERS_ACE_STRING)) {
					command = COMMAND_ACL_UPDATE_MEMBERS_ACE;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				/*
				 * the -acl_update_addUser_ace command
				 * -acl_update_addUser_ace <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ACL_UPDATE_ADD_USER_ACE_STRING)) {
					command = COMMAND_ACL_UPDATE_ADD_USER_ACE;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				/*
				 * the -acl_update_addGroup_ace command
				 * -acl_update_addGroup_ace <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ACL_UPDATE_ADD_GROUP_ACE_STRING)) {
					command = COMMAND_ACL_UPDATE_ADD_GROUP_ACE;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				/*
				 * the -default_acl_update_owner_ace command
				 * -default_acl_update_owner_ace <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_DEFAULT_ACL_UPDATE_OWNER_ACE_STRING)) {
					command = COMMAND_DEFAULT_ACL_UPDATE_OWNER_ACE;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				/*
				 * the -default_acl_update_members_ace command
				 * -default_acl_update_members_ace <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_DEFAULT_ACL_UPDATE_MEMBERS_ACE_STRING)) {
					command = COMMAND_DEFAULT_ACL_UPDATE_MEMBERS_ACE;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				/*
				 * the -acl_change_owner command
				 * -acl_change_owner <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_ACL_CHANGE_OWNER_STRING)) {
					command = COMMAND_ACL_CHANGE_OWNER;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				/*
				 * the -default_acl_change_owner command
				 * -default_acl_change_owner <repositorypath>
				 */
				else if (argv[i].equalsIgnoreCase(COMMAND_DEFAULT_ACL_CHANGE_OWNER_STRING)) {
					command = COMMAND_DEFAULT_ACL_CHANGE_OWNER;
					i++;
					if (i < argv.length)
						workspaceOrRepositoryPath = argv[i];
				}
				else {
					// Any token not matched above ends the run with status 1 before any prompt or
					// network call. This includes a value placed after a flag that takes none.
					displayErrorMessage("unrecognized parameter: " + argv[i]);
					showUsage();
					// something is not right, exit program
					System.exit(1);
				}
			}
			// get the serverURL
			if (serverURLString == null)
				serverURLString = String.valueOf(readInput("Server URL: "));

			// A string with no recognised protocol, such as a bare host name, makes the URL
			// constructor throw MalformedURLException. That ends the run here, before the username
			// and password prompts.
			try {
				serverURL = new URL(serverURLString);
			} catch (MalformedURLException me) {
				// recordError exits the process, so the code below is reached only with a
				// well-formed serverURL.
				recordError("The server URL is not valid.", me);
				// can't continue if the URL isn't valid, exit
				System.exit(1);
			}

			// get the userid
			if (userid == null || userid.length() == 0)
				userid = String.valueOf(readInput("Username: "));

			// get the password
			if (password == null || String.valueOf(password).length() == 0)
				password = readInput("Password: ");

			// create the session
			try {
				// This is the only place the password is converted to a String. Each of the three
				// caught failures is reported through recordError, which exits the process.
				session = SessionFactory.newSession(serverURL, userid, String.valueOf(password));
			} catch (AuthenticationException ex) {
				recordError(ex.getLocalizedMessage(), ex);
			} catch (HttpException ex) {
				recordError("Could not create session: " + ex.getLocalizedMessage(), ex);
			} catch (ConfigurationException e) {
				recordError("Configuration error: " + e.getLocalizedMessage());
			}

			// A null session here can only come from newSession returning null without throwing,
			// because every caught failure above has already ended the run.
			if (session == null) {
				// could not create a session, exit
				displayNoSessionErrorMessage();
			}
			else {
				// perform actions based on command
				switch (command) {
				case COMMAND_ACL_GET:
					doAclGetCommand(session, workspaceOrRepositoryPath);
					break;
				case COMMAND_ACL_UPDATE_OWNER_ACE:
					doAclUpdateOwnerAceCommand(session, workspaceOrRepositoryPath, adminPerm, readPerm, writePropPerm, writeContentPerm, deletePerm);
					break;
				case COMMAND_ACL_UPDATE_MEMBERS_ACE:
					doAclUpdateMembersAceCommand(session, workspaceOrRepositoryPath, adminPerm, readPerm, writePropPerm, writeContentPerm, deletePerm);
					break;
				case COMMAND_ACL_UPDATE_ADD_USER_ACE:
					doAclUpdateAddUserAceCommand(session, workspaceOrRepositoryPath, memberPrincipal, adminPerm, readPerm, writePropPerm, writeContentPerm, deletePerm);
					break;
				case COMMAND_ACL_UPDATE_ADD_GROUP_ACE:
					// This is the only command that receives the static group-context fields, so
					// -org, -proj and -analysis are ignored by every other command.
					doAclUpdateAddGroupAceCommand(session, workspaceOrRepositoryPath, groupContextType, groupContextPath, memberPrincipal, adminPerm, readPerm, writePropPerm, writeContentPerm, deletePerm);
					break;
				case COMMAND_ACL_CHANGE_OWNER:
					// A missing -owner or the word null gives a null aclOwner here. Only the
					// default-owner variant checks for null before looking up a user.
					doAclChangeOwner(session, workspaceOrRepositoryPath, aclOwner);
					break;
				case COMMAND_DEFAULT_ACL_UPDATE_OWNER_ACE:
					doDefaultAclUpdateOwnerAceCommand(session, workspaceOrRepositoryPath, adminPerm, readPerm, writePropPerm, writeContentPerm, deletePerm);
					break;
				case COMMAND_DEFAULT_ACL_UPDATE_MEMBERS_ACE:
					doDefaultAclUpdateMembersAceCommand(session, workspaceOrRepositoryPath, adminPerm, readPerm, writePropPerm, writeContentPerm, deletePerm);
					break;
				case COMMAND_DEFAULT_ACL_CHANGE_OWNER:
					doDefaultAclChangeOwner(session, workspaceOrRepositoryPath, aclOwner);
					break;
				// Reached for -help, for a run with no command flag, and for any code not listed
				// above.
				default:
					showUsage();
					// something is not right, exit program
					System.exit(1);
					break;
				}
			}
		} catch (Throwable t) {
			// Catches anything thrown outside the command methods' own handlers. Examples are an
			// Error, or a NullPointerException from readInput when standard input ends before a
			// prompt is answered. The stack trace is printed first because recordError exits right
			// after printing its message.
			t.printStackTrace();
			recordError("Unexpected Error:  " + t.getLocalizedMessage());
		} finally {
			// always clean-up the session
			if (session != null)
				session.invalidate();
		}

	}


	/*
	 * CommandLine Command -acl_get
	 * Display permission information for the given repository path
	 */
	private static void doAclGetCommand(Session session, String path) {
		// Resolves the path to a resource and loads its ACL. A file gets a plain Acl, while a
		// folder or other container gets an AclContainer, which displayAcl prints with an extra
		// default section.
		Acl acl = null;

		try {
			// The type tests run in the order file, folder, container, and the first match wins. A
			// resource of none of these types leaves acl null, so displayAcl throws
			// NullPointerException, which the last catch reports.
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);
			if ( res instanceof RepositoryFile ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAcl(res);
			}
			else if ( res instanceof RepositoryFolder ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
			}
			// An AclContainer arrives here typed as Acl. displayAcl tests it with instanceof to
			// decide whether to print the default ACL.
			displayAcl((Acl)acl);
		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}

	}

	/*
	 * CommandLine Command -acl_update_owner_ace
	 * Update permission information for the owner principal of the object represented by the given repository path
	 */
	private static void doAclUpdateOwnerAceCommand(Session session, String path, PermissionValue admin, PermissionValue read, PermissionValue writeProperties, PermissionValue writeContent, PermissionValue delete) {
		// Loads the ACL the same way as doAclGetCommand, edits the owner entry in place, and
		// writes the whole list back. Only permissions whose argument is non-null change, so
		// passing just -read deny leaves admin, writeProperties, writeContent and delete as they
		// were.
		Acl acl = null;

		try {
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);
			if ( res instanceof RepositoryFile ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAcl(res);
			}
			else if ( res instanceof RepositoryFolder ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
			}
			
			// The owner entry is the first entry whose principal is an AclOwner. If there is none,
			// ownerEntry stays null and the first non-null setter throws NullPointerException,
			// which the final catch reports.
			AclEntry ownerEntry = null;
			for (AclEntry entry : acl.getEntries())
			{
				if ( entry.getPrincipal() instanceof AclOwner ) {
					ownerEntry = entry;
					break;
				}
			}
			// With no permission flags at all, no setter runs, but the unchanged ACL is still
			// written back and ok is printed.
			if ( admin != null )
				ownerEntry.setAdminPermission(admin);
			if ( read != null )
				ownerEntry.setReadPermission(read);
			if ( writeProperties != null )
				ownerEntry.setWritePropertiesPermission(writeProperties);
			if ( writeContent != null )
				ownerEntry.setWriteContentPermission(writeContent);
			if ( delete != null )
				ownerEntry.setDeletePermission(delete);
			// An AclContainer must be saved with updateAclContainer against the folder or
			// container, and a plain Acl with updateAcl. The ternary's cast holds because acl is
			// an AclContainer only when one of the two container branches above loaded it.
			if (acl instanceof AclContainer )
				((DrugServiceManager)session.getServiceManager()).getAclService()
				.updateAclContainer( res instanceof RepositoryFolder ? (RepositoryFolder) res : (RepositoryContainer) res, (AclContainer) acl);
			else
				((DrugServiceManager)session.getServiceManager()).getAclService().updateAcl(res, acl);
			// Printing ok is the only output on success. Any failure ends the process before
			// reaching this line.
			displaySuccessMessage();
		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (AclUpdateException e) {
			displayErrorMessage("Ace could not be updated. " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}

	}

	/*
	 * CommandLine Command -default_acl_update_owner_ace
	 * Update permission information for the owner principal in the default acl of the object represented by the given repository path.  Path must be to a container.
	 */
	private static void doDefaultAclUpdateOwnerAceCommand(Session session, String path, PermissionValue admin, PermissionValue read, PermissionValue writeProperties, PermissionValue writeContent, PermissionValue delete) {
		// Makes the same edit as doAclUpdateOwnerAceCommand, but on aclContainer.getDefaultAcl().
		// The change is stored by writing the entire AclContainer back with updateAclContainer.
		AclContainer aclContainer = null;

		try {
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);

			//validate that this is a container (not a file)
			if ( res instanceof RepositoryFile ) {
				displayErrorMessage("Path is to a file. Path must be to a container.");
				System.exit(1);
			}
			else if ( res instanceof RepositoryFolder ) {
				aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
			}

			AclEntry ownerEntry = null;
			// Searches the default ACL's entries, not the container's own entries, for the first
			// entry whose principal is an AclOwner.
			for (AclEntry entry : aclContainer.getDefaultAcl().getEntries())
			{
				if ( entry.getPrincipal() instanceof AclOwner ) {
					ownerEntry = entry;
					break;
				}
			}
			// As in the non-default variant, a null argument leaves that permission as it is.
			// Example: -admin false -delete deny changes only those two fields of the default
			// owner entry.
			if ( admin != null )
				ownerEntry.setAdminPermission(admin);
			if ( read != null )
				ownerEntry.setReadPermission(read);
			if ( writeProperties != null )
				ownerEntry.setWritePropertiesPermission(writeProperties);
			if ( writeContent != null )
				ownerEntry.setWriteContentPermission(writeContent);
			if ( delete != null )
				ownerEntry.setDeletePermission(delete);
			aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService()
					.updateAclContainer( res instanceof RepositoryFolder ? (RepositoryFolder) res : (RepositoryContainer) res, aclContainer);
			displaySuccessMessage();
		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (AclUpdateException e) {
			displayErrorMessage("Ace could not be updated. " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}
	}

	/*
	 * CommandLine Command -acl_update_members_ace
	 * Update permission information for the members principal of the object represented by the given repository path
	 */
	private static void doAclUpdateMembersAceCommand(Session session, String path, PermissionValue admin, PermissionValue read, PermissionValue writeProperties, PermissionValue writeContent, PermissionValue delete) {
		// Mirrors doAclUpdateOwnerAceCommand but selects the first entry whose principal is an
		// AclMembers instead of an AclOwner. The null-means-unchanged rule and the choice between
		// updateAcl and updateAclContainer are the same.
		Acl acl = null;

		try {
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);
			if ( res instanceof RepositoryFile ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAcl(res);
			}
			else if ( res instanceof RepositoryFolder ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
			}

			AclEntry memberEntry = null;
			for (AclEntry entry : acl.getEntries())
			{
				// If no AclMembers entry exists, memberEntry stays null and the first non-null
				// setter below throws NullPointerException, which the last catch reports.
				if ( entry.getPrincipal() instanceof AclMembers ) {
					memberEntry = entry;
					break;
				}
			}
			if ( admin != null )
				memberEntry.setAdminPermission(admin);
			if ( read != null )
				memberEntry.setReadPermission(read);
			if ( writeProperties != null )
				memberEntry.setWritePropertiesPermission(writeProperties);
			if ( writeContent != null )
				memberEntry.setWriteContentPermission(writeContent);
			if ( delete != null )
				memberEntry.setDeletePermission(delete);
			// The cast in the ternary holds because acl can only be an AclContainer when res
			// matched one of the folder or container branches.
			if (acl instanceof AclContainer )
				((DrugServiceManager)session.getServiceManager()).getAclService()
				.updateAclContainer( res instanceof RepositoryFolder ? (RepositoryFolder) res : (RepositoryContainer) res, (AclContainer) acl);
			else
				((DrugServiceManager)session.getServiceManager()).getAclService().updateAcl(res, acl);
			displaySuccessMessage();
		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (AclUpdateException e) {
			displayErrorMessage("Ace could not be updated. " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}
	}

	/*
	 * CommandLine Command -default_acl_update_members_ace
	 * Update permission information for the members principal in the default acl of the object represented by the given repository path.  Path must be to a container.
	 */
	private static void doDefaultAclUpdateMembersAceCommand(Session session, String path, PermissionValue admin, PermissionValue read, PermissionValue writeProperties, PermissionValue writeContent, PermissionValue delete) {
		// Combines the default-ACL handling of doDefaultAclUpdateOwnerAceCommand with the
		// AclMembers entry selection of doAclUpdateMembersAceCommand.
		AclContainer aclContainer = null;

		try {
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);
			// Files are rejected because only a folder or container has a default ACL to edit.
			if ( res instanceof RepositoryFile ) {
				displayErrorMessage("Path is to a file. Path must be to a container.");
				System.exit(1);
			}
			else if ( res instanceof RepositoryFolder ) {
				aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
			}
			AclEntry memberEntry = null;
			// Looks in the default ACL, so permissions that new children would receive change, not
			// the container's own members entry.
			for (AclEntry entry : aclContainer.getDefaultAcl().getEntries())
			{
				if ( entry.getPrincipal() instanceof AclMembers ) {
					memberEntry = entry;
					break;
				}
			}
			if ( admin != null )
				memberEntry.setAdminPermission(admin);
			if ( read != null )
				memberEntry.setReadPermission(read);
			if ( writeProperties != null )
				memberEntry.setWritePropertiesPermission(writeProperties);
			if ( writeContent != null )
				memberEntry.setWriteContentPermission(writeContent);
			if ( delete != null )
				memberEntry.setDeletePermission(delete);
			aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService()
					.updateAclContainer( res instanceof RepositoryFolder ? (RepositoryFolder) res : (RepositoryContainer) res, aclContainer);
			displaySuccessMessage();
		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (AclUpdateException e) {
			displayErrorMessage("Ace could not be updated. " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}
	}

	/*
	 * CommandLine Command -acl_update_addUser_ace
	 * Update permission information by adding an ace for the user with the given userId for the object represented by the given repository path
	 */
	private static void doAclUpdateAddUserAceCommand(Session session, String path, String principalId, PermissionValue admin, PermissionValue read, PermissionValue writeProperties, PermissionValue writeContent, PermissionValue delete) {
		// Sets an entry for one user on the resource's ACL: the -member value is looked up as a
		// user id and passed to setAce with five permission values. Unlike the update commands, a
		// missing flag here selects a fixed default instead of keeping an old value.
		Acl acl = null;
		UserDescriptor userDesc = null;

		try {
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);
			if ( res instanceof RepositoryFile ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAcl(res);
			}
			else if ( res instanceof RepositoryFolder ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
			}
			// The UserDescriptor returned here serves directly as the principal of the new entry.
			userDesc = ((DrugServiceManager)session.getServiceManager()).getUserService().getUserDescriptorByUserId(principalId);
			// Defaults for absent flags are read TRUE and all others FALSE. Example: -read deny
			// -delete true gives admin FALSE, read DENY, writeProperties FALSE, writeContent
			// FALSE, delete TRUE.
			acl.setAce(userDesc,
					admin==null?PermissionValue.FALSE:admin,
					read==null?PermissionValue.TRUE:read,
					writeProperties==null?PermissionValue.FALSE:writeProperties,
					writeContent==null?PermissionValue.FALSE:writeContent,
					delete==null?PermissionValue.FALSE:delete);
			// The new entry is saved by writing the whole list back. A container uses
			// updateAclContainer and a file uses updateAcl.
			if (acl instanceof AclContainer )
				((DrugServiceManager)session.getServiceManager()).getAclService()
				.updateAclContainer( res instanceof RepositoryFolder ? (RepositoryFolder) res : (RepositoryContainer) res, (AclContainer) acl);
			else
				((DrugServiceManager)session.getServiceManager()).getAclService().updateAcl(res, acl);
			displaySuccessMessage();
		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (UserNotFoundException e) {
			displayErrorMessage("User with specified userId can not found: " + e.getLocalizedMessage());
		} catch (AclUpdateException e) {
			displayErrorMessage("Ace could not be added for user " + principalId + ": " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}
	}

	/*
	 * CommandLine Command -acl_update_addGroup_ace
	 * Update permission information by adding an ace for the group from the given context type and context path with the given name for the object represented by the given repository path
	 */
	private static void doAclUpdateAddGroupAceCommand(Session session, String path, String groupContextType, String groupContextPath, String principalName, PermissionValue admin, PermissionValue read, PermissionValue writeProperties, PermissionValue writeContent, PermissionValue delete) {
		// Works out a GroupContext before looking up the group, because getGroupByName takes the
		// context the group belongs to. The context comes from the target resource when it is an
		// organization, project or analysis container. Otherwise it comes from the -org, -proj or
		// -analysis flag, or else from the organization named by the repository path.
		Acl acl = null;
		GroupDescriptor groupDesc = null;
		GroupContext groupContext = null;

		try {
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);
			if ( res instanceof RepositoryFile ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAcl(res);
			}
			else if ( res instanceof RepositoryFolder ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
				//branch based on res objecttype for group context type
				if ( res.getObjectType().equals("sas:organization")) {
					groupContext = (GroupContext)((DrugServiceManager)session.getServiceManager()).getOrganizationService().getOrganizationDescriptorByIdentifier(res.getIdentifier());
				}
				else if ( res.getObjectType().equals("sas:project")) {
					groupContext = (GroupContext)((DrugServiceManager)session.getServiceManager()).getProjectService().getProjectDescriptorByIdentifier(res.getIdentifier());
				}
				else  if ( res.getObjectType().equals("sas:analysis")) {
					groupContext = (GroupContext)((DrugServiceManager)session.getServiceManager()).getAnalysisService().getAnalysisDescriptorByIdentifier(res.getIdentifier());
				}
			}
			
			//If group context is not obtained from the specified repository path then check for optional -org, -proj, or -analysis specified command parameters.
			if (groupContext == null) {
				
				//always retrieve the organization for specified path
				Organization org = ((DrugServiceManager)session.getServiceManager()).getOrganizationService().getOrganizationByName(getOrgNameFromPath(groupContextPath!=null?groupContextPath:path));
				
				//default Group Context to the Org
				groupContext = org;
				
				// The organization above is looked up by the first element of groupContextPath
				// when a context flag was given, otherwise of the repository path. Example: path
				// /orgA/projB/folderC with no flag uses orgA. With -org, or no flag, that
				// organization stays the context.
				if ( groupContextType!=null && !groupContextType.equals(ORG) ) {
					ProjectDescriptor projDesc = null;
					if ( groupContextType.equals(PROJ)) {
						// For -proj, the last element of the path is the project name, searched
						// within the organization. Example: -proj /orgA/projB uses organization
						// orgA and project projB.
						projDesc = ((DrugServiceManager)session.getServiceManager()).getProjectService().getProjectDescriptorByName(org, FilenameUtils.getName(groupContextPath));
						groupContext = projDesc;
					} else if ( groupContextType.equals(ANALYSIS)) {
						// For -analysis, the path must have three elements. /orgA/projB/anaC gives
						// project projB through getProjNameFromPath and analysis anaC through
						// getAnalysisNameFromPath.
						projDesc = ((DrugServiceManager)session.getServiceManager()).getProjectService().getProjectDescriptorByName(org, getProjNameFromPath(groupContextPath));
						groupContext = ((DrugServiceManager)session.getServiceManager()).getAnalysisService().getAnalysisDescriptorByName(projDesc, getAnalysisNameFromPath(groupContextPath));
					}
					
				}
			}
			
			// The group found by name in the chosen context is cast to AclPrincipal for setAce.
			// Permission defaults match the user command: read TRUE, the other four FALSE.
			acl.setAce((AclPrincipal)((DrugServiceManager)session.getServiceManager()).getGroupService().getGroupByName(groupContext, principalName),
					admin==null?PermissionValue.FALSE:admin,
					read==null?PermissionValue.TRUE:read,
					writeProperties==null?PermissionValue.FALSE:writeProperties,
					writeContent==null?PermissionValue.FALSE:writeContent,
					delete==null?PermissionValue.FALSE:delete);
			// The save step is shared with the other ACL-editing commands. Containers use
			// updateAclContainer, and anything else uses updateAcl.
			if (acl instanceof AclContainer )
				((DrugServiceManager)session.getServiceManager()).getAclService()
				.updateAclContainer( res instanceof RepositoryFolder ? (RepositoryFolder) res : (RepositoryContainer) res, (AclContainer) acl);
			else
				((DrugServiceManager)session.getServiceManager()).getAclService().updateAcl(res, acl);
			displaySuccessMessage();

		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (GroupNotFoundException e) {
			displayErrorMessage("Group with specified group name can not found: " + e.getLocalizedMessage());
		} catch (AclUpdateException e) {
			displayErrorMessage("Ace could not be added for group " + principalName + ": " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}
	}

	/*
	 * CommandLine Command -acl_change_owner
	 * Change owner for the object represented by the given repository path to the given user
	 */
	private static void doAclChangeOwner(Session session, String path, String newOwner) {
		// Replaces the ACL's owner with the user whose id came from -owner, then saves the same
		// way as the update commands. Only the resource's own owner changes, and a container's
		// default ACL owner stays as it was.
		Acl acl = null;

		try {
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);
			if ( res instanceof RepositoryFile ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAcl(res);
			}
			else if ( res instanceof RepositoryFolder ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				acl = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
			}
			// The owner is set on the loaded acl object and takes effect only when the update call
			// below writes it back.
			UserDescriptor userDesc = ((DrugServiceManager)session.getServiceManager()).getUserService().getUserDescriptorByUserId(newOwner);
			acl.setOwner(userDesc);
	
			if (acl instanceof AclContainer )
				((DrugServiceManager)session.getServiceManager()).getAclService()
				.updateAclContainer( res instanceof RepositoryFolder ? (RepositoryFolder) res : (RepositoryContainer) res, (AclContainer) acl);
			else
				((DrugServiceManager)session.getServiceManager()).getAclService().updateAcl(res, acl);
			displaySuccessMessage();
		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (UserNotFoundException e) {
			displayErrorMessage("User with specified userId can not found: " + e.getLocalizedMessage());
		} catch (AclUpdateException e) {
			displayErrorMessage("Owner could not be changed: " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}
	}

	/*
	 * CommandLine Command -default_acl_change_owner
	 * Change default owner in the default acl of the object represented by the given repository path to the given user.  Path must be to a container.  Specify null for newOwnerUserId to set owner to creator.
	 */
	private static void doDefaultAclChangeOwner(Session session, String path, String newOwner) {
		// Changes the owner recorded in a container's default ACL rather than the container's own
		// owner. The result is stored by saving the whole AclContainer.
		AclContainer aclContainer = null;

		try {
			RepositoryResource res = ((DrugServiceManager)session.getServiceManager()).getRepositoryResourceService().getResource(path);

			//validate that this is a container (not a file)
			if ( res instanceof RepositoryFile ) {
				// Files are rejected because they have no AclContainer, and so no default ACL.
				displayErrorMessage("Path is to a file. Path must be to a container.");
				System.exit(1);
			}
			else if ( res instanceof RepositoryFolder ) {
				aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryFolder) res );
			}
			else if ( res instanceof RepositoryContainer ) {
				aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService().getAclContainer( (RepositoryContainer) res );
			}

			UserDescriptor userDesc = null;
			// A null newOwner skips the user lookup and stores a null default owner, which
			// displayAcl shows as <creator>. Example: -default_acl_change_owner /orgA/projB -owner
			// null clears the default owner.
			userDesc = newOwner != null ? ((DrugServiceManager)session.getServiceManager()).getUserService().getUserDescriptorByUserId(newOwner) : null;
			aclContainer.getDefaultAcl().setOwner(userDesc);
			// The default ACL is edited through getDefaultAcl() on the loaded container, so saving
			// the container writes the new default owner.
			aclContainer = ((DrugServiceManager)session.getServiceManager()).getAclService()
					.updateAclContainer( res instanceof RepositoryFolder ? (RepositoryFolder) res : (RepositoryContainer) res, aclContainer);
			displaySuccessMessage();
		} catch (RepositoryResourceNotFoundException e) {
			displayErrorMessage("Resource not found: " + e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			displayErrorMessage("Principal not found: " + e.getLocalizedMessage());
		} catch (ObjectNotFoundException e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		} catch (UserNotFoundException e) {
			displayErrorMessage("User with specified userId can not found: " + e.getLocalizedMessage());
		} catch (AclUpdateException e) {
			displayErrorMessage("Owner could not be changed: " + e.getLocalizedMessage());
		} catch (Exception e) {
			displayErrorMessage("Object with specified path can not found: " + e.getLocalizedMessage());
		}
	}

	/**
	 * Maps "true", "false" or "deny" (any case) to a PermissionValue; anything else gives null.
	 */
	private static PermissionValue getPermissionValueFromString(String arg) {
		// Null and empty input return null early, which is the same result as an unknown word, so
		// callers only need to test for null.
		if ( arg==null || arg.isEmpty() )
			return null;
		PermissionValue rVal = null;
		// Matching ignores case: TRUE, True and true all give TRUE, while words such as yes or 1
		// give null.
		if ( arg.equalsIgnoreCase("true") )
			rVal = PermissionValue.TRUE;
		else if ( arg.equalsIgnoreCase("false") )
			rVal = PermissionValue.FALSE;
		else if ( arg.equalsIgnoreCase("deny") )
			rVal = PermissionValue.DENY;
		else
			rVal = null;
				
		return rVal;
	}
	/**
	 * Utility to format Acl data and display to System.out
	 */
	private static void displayAcl(Acl acl) {
		// Builds the whole listing in one StringBuilder and prints it with a single println, so
		// the lines are not mixed with other output.
		StringBuilder sb = new StringBuilder();
		sb.append("Acl [\r\n");
		// The owner is printed by principal id, while the entries below are printed by principal
		// name. A null owner throws NullPointerException here, which the calling command's last
		// catch reports.
		sb.append("Owner: " + acl.getOwner().getPrincipalId() + "\n");

		for (AclEntry ace : acl.getEntries())
		{
			// Each entry shows the name() of its five PermissionValue constants, so a line reads
			// like: admin: FALSE read: TRUE writeProp: FALSE writeContent: FALSE delete: DENY.
			sb.append("Entry: " + ace.getPrincipal().getPrincipalName()
					+ " admin: " + ace.getAdminPermission().name()
					+ " read: " + ace.getReadPermission().name()
					+ " writeProp: " + ace.getWritePropertiesPermission().name()
					+ " writeContent: " + ace.getWriteContentPermission().name()
					+ " delete: " + ace.getDeletePermission().name()
					+ "\n");
			
		}
		
		// Only an AclContainer gets the default section. A file's Acl prints just its owner and
		// entries.
		if ( acl instanceof AclContainer ) {
			sb.append("\n");
			// A null default owner is shown as <creator>, which matches the null that
			// doDefaultAclChangeOwner stores when given -owner null. A set owner is shown by its
			// user id.
			if ( ((AclContainer)acl).getDefaultAcl().getOwner() == null )
				sb.append("Default Owner: <creator>");
			else
				sb.append("Default Owner: " + ((AclContainer)acl).getDefaultAcl().getOwner().getUserId());
			sb.append("\n");
			for (AclEntry ace : ((AclContainer)acl).getDefaultAcl().getEntries())
			{
				sb.append("Default Entry: " + ace.getPrincipal().getPrincipalName()
						+ " admin: " + ace.getAdminPermission().name()
						+ " read: " + ace.getReadPermission().name()
						+ " writeProp: " + ace.getWritePropertiesPermission().name()
						+ " writeContent: " + ace.getWriteContentPermission().name()
						+ " delete: " + ace.getDeletePermission().name()
						+ "\n");
				
			}
		}
		
		// The closing bracket pairs with the opening line, so a blank ACL still prints as an owner
		// line between brackets.
		sb.append("]");
		
		System.out.println( sb.toString() );
	}

	
	private static void displaySuccessMessage() {
		// This short word on standard output is the only success signal the update commands give.
		System.out.println("ok");
	}

	/**
	 * Prints the error and exits the program.
	 */
	private static void displayErrorMessage(String msg) {
		// Each call ends the process with status 1, so statements after a call to it, in any
		// caller, do not run.
		System.err.println("Error:  " + msg);
		System.exit(1);
	}

	private static void displayNoSessionErrorMessage() {
		// Reached only when main finds a null session after creating it.
		displayErrorMessage("Session not established.  Cannot execute this command.");
	}

	private static void recordError(String msg) {
		// Convenience overload for errors without an exception. It forwards a null Throwable to
		// the two-argument form.
		recordError(msg, null);
	}

	private static void recordError(String msg, Throwable t) {
		// The message is printed to standard error through displayErrorMessage, which exits the
		// process.
		displayErrorMessage(msg);
		// log the full exception
		if (t != null)
			logger.error(msg, t);
		else
			logger.error(msg);
	}

	/**
	 * Prints the provided prompt and returns the line read from standard input as a char array.
	 */
	private static char[] readInput(String prompt) {
		// Starts as a one-element array holding '\0', so an IOException still returns a non-null
		// array, and the caller takes that single character as the entered text.
		char[] ret = new char[] { '\0' };
		try {
			// read input
			System.out.print(prompt);
			// Uses the shared reader in, so lines buffered by an earlier prompt are not lost.
			// readLine drops the line terminator, and at end of input it returns null, making
			// toCharArray throw NullPointerException.
			ret = in.readLine().toCharArray();
		} catch (IOException e) {
			System.err.println("Error reading input.");
		}
		return ret;

	}
	
	/**
	 * @return the first element of the given path
	 */
	private static String getOrgNameFromPath(String path) {
		// Drops the first character, then keeps text up to the next slash. Example:
		// /orgA/projB/anaC gives orgA and /orgA gives orgA. The first character is dropped
		// whatever it is, so orgA/projB without a leading slash gives rgA.
		if (path == null )
			return null;
		//assumes path always stars with '/'
		String orgName = path.substring(1);
		//keep only the first path element
		if ( orgName.indexOf("/") > 0 )
			orgName = orgName.substring(0, orgName.indexOf("/") );
		return orgName;
	}

	/**
	 * @return the project name element of the given path
	 */
	private static String getProjNameFromPath(String path) {
		// Takes the text between the first slash after the leading character and the last slash.
		// /orgA/projB/anaC gives projB, and a deeper /orgA/projB/x/anaC gives projB/x.
		if (path == null )
			return null;
		//assumes repository path looking like /<orgName>/<projName>/<analysisName>
		//Could explicitly break up path elements by splitting path on "/"
		String pathNoFirstSlash = path.substring(1);
		// With only two elements, /orgA/projB, the start index 5 passes the end index 4, so
		// substring throws StringIndexOutOfBoundsException.
		String projectName = pathNoFirstSlash.substring(pathNoFirstSlash.indexOf("/")+1, pathNoFirstSlash.lastIndexOf("/"));
		return projectName;
	}


	/**
	 * @return the last element of the given path
	 */
	private static String getAnalysisNameFromPath(String path) {
		// Returns everything after the last slash, so /orgA/projB/anaC gives anaC. A path with no
		// slash is returned whole because lastIndexOf gives -1, and a trailing slash gives an
		// empty name.
		if (path == null )
			return null;
		//assumes repository path looking like /<orgName>/<projName>/<analysisName>
		//Could explicitly break up path elements by splitting path on "/"
		String analysisName = path.substring(path.lastIndexOf("/")+1, path.length());
		return analysisName;
	}

	/**
	 * Prints the command reference to standard output. Each command line is built from the flag
	 * constants, so renaming a flag updates this text too.
	 */
	private static void showUsage() {
		System.out.println("Usage: SASDrugDevAclService [-s <server URL>] [-u <username>] [-p <password>] <command> [<command inputs>]");
		System.out.println("where commands are:\n");
		System.out.println("  -help     ");
		System.out.println("     Shows this list of commands in the sample program.");
		System.out.println("                                                         ");
		System.out.println("  " + COMMAND_ACL_GET_STRING +" <repositoryPath>                                       ");
		System.out.println("    Display permission information for the given repository path.          ");
		System.out.println("  " + COMMAND_ACL_UPDATE_OWNER_ACE_STRING + " <repositoryPath> " + COMMAND_ARGUMENT_ADMIN_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_READ_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_PROP_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_CONTENT_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_DELETE_PERMISSION +" <true|false|deny>                                        ");
		System.out.println("    Update permission information for the owner principal of the object represented by the given repository path.          ");
		System.out.println("  " + COMMAND_ACL_UPDATE_MEMBERS_ACE_STRING + " <repositoryPath> " + COMMAND_ARGUMENT_ADMIN_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_READ_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_PROP_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_CONTENT_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_DELETE_PERMISSION +" <true|false|deny>                                        ");
		System.out.println("    Update permission information for the members principal of the object represented by the given repository path.          ");
		System.out.println("  " + COMMAND_ACL_UPDATE_ADD_USER_ACE_STRING + " <repositoryPath> " + COMMAND_ARGUMENT_ACL_MEMBER + " <userid> " + COMMAND_ARGUMENT_ADMIN_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_READ_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_PROP_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_CONTENT_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_DELETE_PERMISSION +" <true|false|deny>                                        ");
		System.out.println("    Update permission information by adding an ace for the user with the given userId for the object represented by the given repository path.          ");
		// Only this command lists the optional context flags, because only
		// doAclUpdateAddGroupAceCommand reads groupContextType and groupContextPath.
		System.out.println("  " + COMMAND_ACL_UPDATE_ADD_GROUP_ACE_STRING + " <repositoryPath> [" + COMMAND_ARGUMENT_GROUP_CONTEXT_ORG + "|" + COMMAND_ARGUMENT_GROUP_CONTEXT_PROJ + "|" + COMMAND_ARGUMENT_GROUP_CONTEXT_ANALYSIS + " <groupContextPath>] " + COMMAND_ARGUMENT_ACL_MEMBER + " <groupName> " + COMMAND_ARGUMENT_ADMIN_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_READ_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_PROP_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_CONTENT_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_DELETE_PERMISSION +" <true|false|deny>                                        ");
		System.out.println("    Update permission information by adding an ace for the group from the given context type and context path with the given name for the object represented by the given repository path.          ");
		System.out.println("  " + COMMAND_ACL_CHANGE_OWNER_STRING + " <repositoryPath> " + COMMAND_ARGUMENT_ACL_OWNER + " <newOwnerUserId>                                      ");
		System.out.println("    Change owner for the object represented by the given repository path to the given user.         ");
		System.out.println("  " + COMMAND_DEFAULT_ACL_UPDATE_OWNER_ACE_STRING + " <repositoryPath> " + COMMAND_ARGUMENT_ADMIN_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_READ_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_PROP_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_CONTENT_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_DELETE_PERMISSION +" <true|false|deny>                                        ");
		System.out.println("    Update permission information for the owner principal in the default acl of the object represented by the given repository path.  Path must be to a container.         ");
		System.out.println("  " + COMMAND_DEFAULT_ACL_UPDATE_MEMBERS_ACE_STRING + " <repositoryPath> " + COMMAND_ARGUMENT_ADMIN_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_READ_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_PROP_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_WRITE_CONTENT_PERMISSION +" <true|false|deny> " + COMMAND_ARGUMENT_DELETE_PERMISSION +" <true|false|deny>                                        ");
		System.out.println("    Update permission information for the members principal in the default acl of the object represented by the given repository path.  Path must be to a container.         ");
		System.out.println("  " + COMMAND_DEFAULT_ACL_CHANGE_OWNER_STRING + " <repositoryPath> " + COMMAND_ARGUMENT_ACL_OWNER + " <newOwnerUserId>                                      ");
		// The null mentioned here is the literal -owner null, which the parser turns into a Java
		// null before the command runs.
		System.out.println("    Change default owner in the default acl of the object represented by the given repository path to the given user.  Path must be to a container.  Specify null for newOwnerUserId to set owner to creator.      ");
		// newline
		System.out.println("                                                                  ");

	}
}
