// Stand-in for the host that runs the API's server side: an embedded Jetty on 127.0.0.1 that
// builds the 009_hls service beans and the platform stand-ins from Spring XML, exports each API
// service over HTTP invoker and answers the login and logout URLs.
package com.ralnoro.lsaf.host;

import com.ralnoro.lsaf.svcs.security.authentication.client.AuthenticationConstants;
import com.ralnoro.lsaf.svcs.security.authentication.client.TrustedContextProvider;
import com.ralnoro.lsaf.svcs.security.authentication.server.InternalAuthenticationService;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;

/**
 * Starts the host: {@code java com.ralnoro.lsaf.host.HostServer PORT ADMIN_USER_ID ADMIN_PASSWORD}
 * (port 0 picks a free port).
 */
public final class HostServer {

	private static final Log LOG = LogFactory.getLog(HostServer.class);

	/** The server's settings: the API service beans, shipped with the main code. */
	public static final String SERVER_CONTEXT = "com/ralnoro/hls/server/serverContext.xml";

	/** The platform stand-in beans. */
	public static final String PLATFORM_CONTEXT = "com/ralnoro/lsaf/host/platformContext.xml";

	/** Placeholders that the platform beans use for the first user. */
	public static final String ADMIN_USER_ID_PROPERTY = "host.admin.userId";
	public static final String ADMIN_PASSWORD_PROPERTY = "host.admin.password";

	/** HTTP session attribute holding the signed-on user id. */
	static final String SESSION_USER_ID = "com.ralnoro.lsaf.host.userId";

	/** Package of the API interfaces that are exported. */
	private static final String API_PACKAGE = "com.ralnoro.hls.";

	/** The older line's server-side delegates (Server*Service): called in-process, never exported. */
	private static final String DELEGATE_PACKAGE = "com.ralnoro.hls.commons.";

	private final Server server;
	private final ClassPathXmlApplicationContext context;
	private final int port;

	private HostServer(Server server, ClassPathXmlApplicationContext context, int port) {
		this.server = server;
		this.context = context;
		this.port = port;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("Usage: java " + HostServer.class.getName() + " PORT ADMIN_USER_ID ADMIN_PASSWORD");
			System.exit(2);
		}
		HostServer host = start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Host started at " + host.getBaseUrl());
		host.server.join();
	}

	/**
	 * Builds the beans, creates the first user and starts listening.
	 */
	public static HostServer start(int port, String adminUserId, String adminPassword) throws Exception {
		ClassPathXmlApplicationContext context = createContext(adminUserId, adminPassword);
		Server server = new Server();
		try {
			ServerConnector connector = new ServerConnector(server);
			connector.setHost("127.0.0.1");
			connector.setPort(port);
			server.addConnector(connector);

			ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.SESSIONS);
			handler.setContextPath("/");
			InternalAuthenticationService authentication = context.getBean(InternalAuthenticationService.class);
			TrustedContextProvider trustedContextProvider = context.getBean(TrustedContextProvider.class);
			handler.addServlet(new ServletHolder(new LoginServlet(authentication, trustedContextProvider)), "/login");
			handler.addServlet(new ServletHolder(new LogoutServlet()), "/logout");
			handler.addServlet(FileTransferServlet.holder(context), "/files/*");
			handler.addServlet(new ServletHolder(new RemotingServlet(createExporters(context))), "/remoting/*");
			server.setHandler(handler);
			server.start();
		} catch (Exception e) {
			server.stop();
			context.close();
			throw e;
		}
		HostServer host = new HostServer(server, context, ((ServerConnector) server.getConnectors()[0]).getLocalPort());
		LOG.info("Host listening at " + host.getBaseUrl());
		return host;
	}

	/**
	 * Loads the platform and server XML into one context, with the first user's credentials as
	 * placeholders; bean initialization runs as the system user.
	 */
	private static ClassPathXmlApplicationContext createContext(String adminUserId, String adminPassword) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				new String[] { PLATFORM_CONTEXT, SERVER_CONTEXT }, false);
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(ADMIN_USER_ID_PROPERTY, adminUserId);
		properties.put(ADMIN_PASSWORD_PROPERTY, adminPassword);
		context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("host", properties));
		ServerSecurityContext.setCurrentUserId(AuthenticationConstants.USERID_SYSTEM);
		try {
			context.refresh();
		} finally {
			ServerSecurityContext.clear();
		}
		return context;
	}

	/**
	 * One exporter per API interface that a bean of the context implements, keyed by the
	 * interface's simple name.
	 */
	private static Map<String, HttpInvokerServiceExporter> createExporters(ClassPathXmlApplicationContext context) {
		Map<String, HttpInvokerServiceExporter> exporters = new LinkedHashMap<String, HttpInvokerServiceExporter>();
		for (String name : context.getBeanDefinitionNames()) {
			Object bean = context.getBean(name);
			if (!bean.getClass().getName().startsWith(API_PACKAGE)) {
				continue;
			}
			for (Class<?> serviceInterface : bean.getClass().getInterfaces()) {
				if (!serviceInterface.getName().startsWith(API_PACKAGE)
						|| serviceInterface.getName().startsWith(DELEGATE_PACKAGE)) {
					continue;
				}
				HttpInvokerServiceExporter exporter = new HttpInvokerServiceExporter();
				exporter.setService(bean);
				exporter.setServiceInterface(serviceInterface);
				exporter.setBeanClassLoader(HostServer.class.getClassLoader());
				exporter.afterPropertiesSet();
				exporters.put(serviceInterface.getSimpleName(), exporter);
				LOG.debug("Exported " + serviceInterface.getName() + " at /remoting/" + serviceInterface.getSimpleName());
			}
		}
		return exporters;
	}

	public int getPort() {
		return port;
	}

	public String getBaseUrl() {
		return "http://localhost:" + port;
	}

	/**
	 * Gives the platform's trusted context provider, which issues the tokens that the trusted
	 * context sign-on posts to the login URL.
	 */
	public TrustedContextProvider getTrustedContextProvider() {
		return context.getBean(TrustedContextProvider.class);
	}

	/**
	 * Gives the platform's trashcan, where the host's administrators restore deleted repository
	 * items (the API's recycle bin lists and purges them only).
	 */
	public com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanService getTrashcanService() {
		return context.getBean(com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanService.class);
	}

	public void stop() throws Exception {
		try {
			server.stop();
		} finally {
			context.close();
		}
	}
}
