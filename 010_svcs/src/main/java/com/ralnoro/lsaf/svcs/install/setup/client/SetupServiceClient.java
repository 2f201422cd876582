/*
 * Command-line entry that reads a profile name from the first argument and logs every system
 * property, masking the password, followed by the arguments. For PROD and PRODISH it copies the
 * organization and user settings from system properties into a Properties object. It then loads a
 * Spring context from install-config.xml on the classpath, looks up the SetupService bean and runs
 * setup with that profile and those properties. Errors from loading the context or from setup are
 * logged, not rethrown, and the context is closed afterward.
 */
package com.ralnoro.lsaf.svcs.install.setup.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.util.Assert;

/**
 * Setup service client entrance point: extracts profile name from command line argument and runs setup.
 */
public abstract class SetupServiceClient
{
	private static final Log LOG = LogFactory.getLog (SetupServiceClient.class);

	private static final String DEFAULT_CONFIG_FILE = "install-config.xml";

	/**
	 * Runs setup for the given profile.
	 * 
	 * @param profile to pass to setup service
	 */
	private static void doRunSetup (SetupService.Profile profile, Properties properties)
	{
		// Declared outside the try so that finally can close a context that loaded even when setup
		// then fails.
		ClassPathXmlApplicationContext ctx = null;
		try
		{
			ctx = new ClassPathXmlApplicationContext (DEFAULT_CONFIG_FILE);
			SetupService setupService = ctx.getBean (SetupService.class);
			setupService.setup (profile, properties);
		}
		catch (Exception e)
		{
			// Because Exception is caught here, main still logs "Done" and returns normally after
			// a failed setup.
			LOG.error ("Error running setup profile", e);
		}
		finally
		{
			if (ctx != null)
			{
				ctx.close ();
			}
		}
	}

	/**
	 * Console entrance point: runs setup for the given profile and logs any error.
	 * 
	 * @param args array of arguments: should contain installation profile name in the first element
	 */
	public static void main (String[] args)
	{
		// Assert throws IllegalArgumentException on null or empty args, and on a null or blank
		// first argument.
		Assert.notEmpty (args, "Arguments are required");
		Assert.hasText (args[0], "Profile argument is required");

		{
			List<String> keys = new ArrayList<String> ();
			for (Object o: System.getProperties ().keySet ())
			{
				keys.add (o.toString ());
			}
			// Sorted so that the properties are logged in alphabetical order.
			Collections.sort (keys); 
			
			LOG.info ("Running setup with system properties:");
			for (String key: keys)
			{
				// the password value is masked in the log
				LOG.info ("  " + key + "=" + (SetupService.USER_PASSWORD.equals (key) ? "********" : System.getProperty (key)));
			}
			if (args.length > 0)
			{
				LOG.info ("Running setup with arguments:");
				for (String arg: args)
				{
					LOG.info ("  " + arg);
				}
			}
		}

		// valueOf is case-sensitive and throws IllegalArgumentException for a name not in Profile:
		// "PROD" works, but "prod" fails.
		SetupService.Profile profile = SetupService.Profile.valueOf (args[0]);

		Properties props = new Properties (); 
		switch (profile)
		{
			case PROD :
				// Properties rejects null values, so each of these system properties must be set,
				// or this throws NullPointerException.
				props.setProperty (SetupService.ORGANIZATION_NAME, System.getProperty (SetupService.ORGANIZATION_NAME));
				props.setProperty (SetupService.ORGANIZATION_DESCRIPTION, System.getProperty (SetupService.ORGANIZATION_DESCRIPTION));
				props.setProperty (SetupService.USER_ID, System.getProperty (SetupService.USER_ID));
				props.setProperty (SetupService.USER_PASSWORD, System.getProperty (SetupService.USER_PASSWORD));
				props.setProperty (SetupService.USER_EMAIL, System.getProperty (SetupService.USER_EMAIL));
				props.setProperty (SetupService.USER_DISPLAY, System.getProperty (SetupService.USER_DISPLAY));
				break;
				
			case PRODISH :
				props.setProperty (SetupService.ORGANIZATION_NAME, System.getProperty (SetupService.ORGANIZATION_NAME));
				props.setProperty (SetupService.ORGANIZATION_DESCRIPTION, System.getProperty (SetupService.ORGANIZATION_DESCRIPTION));
				props.setProperty (SetupService.USER_ID, System.getProperty (SetupService.USER_ID));
				props.setProperty (SetupService.USER_PASSWORD, System.getProperty (SetupService.USER_PASSWORD));
				props.setProperty (SetupService.USER_EMAIL, System.getProperty (SetupService.USER_EMAIL));
				props.setProperty (SetupService.USER_DISPLAY, System.getProperty (SetupService.USER_DISPLAY));
				break;

			// Every other profile passes an empty Properties.
			default:
		}
		
		LOG.info ("Running setup with profile: " + profile);
		doRunSetup (profile, props);
		LOG.info ("Done");
	}

}
