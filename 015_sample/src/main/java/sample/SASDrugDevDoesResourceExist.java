/*
 * Reads flags for a server URL, user id and password, plus a workspace-or-repository selector and
 * a resource path, then signs on for a session. It asks the chosen resource service whether the
 * path exists and prints true or false. Any missing value, bad URL or sign-on failure goes through
 * showErrorAndUsage, which ends the process with status 1, so later code can rely on its inputs
 * being set.
 */
package sample;

import com.ralnoro.hls.client.Session;
import com.ralnoro.hls.client.SessionFactory;
import com.ralnoro.hls.client.exception.ConfigurationException;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.drug.client.DrugServiceManager;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This example determines whether a resource exists.
 *
 */
public class SASDrugDevDoesResourceExist {
	/**
	 * Connects to the server given the server URL, user id, and password; then
	 * determines whether the resource exists in the workspace or the
	 * repository and prints true or false.
	 * 
	 */
	public static void main(String[] args) {
		// Values requested from the command line.
		URL serverURL = null;
		String serverURLString = null;
		String userid = null;
		char[] password = null;
		String resourcePath = null;
		String workspaceOrRepository = "";

		// Read arguments from command line.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equalsIgnoreCase("-s")) {
				i++;
				// A flag given last with no value leaves its field null, which the check below
				// reports.
				if (i < args.length)
					serverURLString = args[i];
			} else if (args[i].equalsIgnoreCase("-u")) {
				i++;
				if (i < args.length)
					userid = args[i];
			} else if (args[i].equalsIgnoreCase("-p")) {
				i++;
				if (i < args.length)
					password = args[i].toCharArray();
			} else {
				workspaceOrRepository = args[i];
				i++;
				if (i < args.length)
					resourcePath = args[i];
			}
		}

		// Check if all parameters were provided on the command line.
		if (serverURLString == null || userid == null || password == null
				|| resourcePath == null) {
			// The selector needs no separate check, since resourcePath is only ever set together
			// with it.
			showErrorAndUsage(
					"Error:  You did not provide all needed parameter values.",
					true);
		}

		try {
			serverURL = new URL(serverURLString);
		} catch (MalformedURLException me) {
			showErrorAndUsage(
					"Error:  The server URL provided is not valid.", true);
		}

		Session session = null;

		try {

			// Create Session (signon).
			try {
				// The password char array becomes a String only here, for the session factory.
				session = SessionFactory.newSession(serverURL, userid,
						String.valueOf(password));

			} catch (AuthenticationException ex) {
				showErrorAndUsage(ex.getClass().getName() + "\n"
						+ ex.getMessage(), false);
				return;
			} catch (HttpException ex) {
				showErrorAndUsage(ex.getClass().getName() + "\n"
						+ ex.getMessage(), false);
				return;
			} catch (ConfigurationException e) {
				showErrorAndUsage(e.getClass().getName() + "\n"
						+ e.getLocalizedMessage(), false);
				return;
			}

			boolean doesItExist;
			// Exists method on the appropriate service.
			if (workspaceOrRepository.equalsIgnoreCase("repository")) {
				doesItExist = ((DrugServiceManager) session.getServiceManager())
						.getRepositoryResourceService().exists(resourcePath);
			} else {
				doesItExist = ((DrugServiceManager) session.getServiceManager())
						.getWorkspaceResourceService().exists(resourcePath);
			}

			if (doesItExist) {
				System.out.println("true");
			} else {
				System.out.println("false");
			}
			System.exit(0);
		} finally {
			if (session != null) {
				session.invalidate();
			}
		}
	}

	/**
	 * Prints the message to standard error and, if asked, the usage text to standard output, then
	 * always exits with status 1.
	 */
	private static void showErrorAndUsage(String errorMsg, boolean showUsage) {
		System.err.println(errorMsg + "\n");
		if (showUsage) {
			System.out.println("Usage: SASDrugDevDoesResourceExist" + " -s "
					+ "<server URL>" + " -u " + "<username>" + " -p "
					+ "<password>" + " <workspace|repository> " + "<resourcePath>");
			System.out
					.println("                "
					);

			System.out
					.println("       Returns:");
			System.out.println("             true or false if the specified resource exists.   ");
		}
		System.exit(1);
	}
}
