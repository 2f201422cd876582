// Stand-in for the host's file transfer URL (/files), which the client's ClientFileResourceServiceImpl
// calls: multipart upload of a file into the repository or the caller's workspace (create, replace
// in place, or expand a zip into a folder), GET download of a file or of a version of it, and GET
// download of several items as one zip. The bytes go to and come from the shared
// InMemoryContentStore, as the signed-on user of the HTTP session.
package com.ralnoro.lsaf.host;

import com.ralnoro.lsaf.svcs.content.repository.server.ActionStatuses;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Location;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatusEntry;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatusMessage;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.Part;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.context.ApplicationContext;
import org.springframework.web.util.UriUtils;

/**
 * POST (multipart): the form fields uri, createParentFolders, venable, vcomment, vtype, vcustom,
 * unzip, unziptype and overwriteExisting, and one file part; the answer is an action status in
 * XML. A create (the request has createParentFolders) reports a failure in that XML; a
 * replacement of the bytes in place (no createParentFolders) answers a failure with HTTP 409 or
 * 404. GET /files/&lt;uri&gt; gives the bytes (404 when missing); GET /files?zip=true&amp;path=...
 * gives a zip of the items.
 */
class FileTransferServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final Log LOG = LogFactory.getLog(FileTransferServlet.class);

	/** Separates the URIs of the path parameter of a zip download. */
	private static final String ZIP_PATH_SEPARATOR = "\\?";

	private final transient InMemoryContentStore store;

	FileTransferServlet(InMemoryContentStore store) {
		this.store = store;
	}

	/**
	 * The servlet with its multipart settings, for the host to map at /files/*.
	 */
	static ServletHolder holder(ApplicationContext context) {
		ServletHolder holder = new ServletHolder(new FileTransferServlet(context.getBean(InMemoryContentStore.class)));
		holder.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
		return holder;
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		HttpSession session = request.getSession(false);
		String userId = session == null ? null : (String) session.getAttribute(HostServer.SESSION_USER_ID);
		if (userId == null) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Not signed on");
			return;
		}
		ServerSecurityContext.setCurrentUserId(userId);
		try {
			super.service(request, response);
		} finally {
			ServerSecurityContext.clear();
		}
	}

	// ----------------------------------------------------------------------------- upload

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Map<String, String> fields = new HashMap<String, String>();
		byte[] content = null;
		for (Part part : request.getParts()) {
			try (InputStream in = part.getInputStream()) {
				if (part.getSubmittedFileName() != null) {
					content = IOUtils.toByteArray(in);
				} else {
					fields.put(part.getName(), IOUtils.toString(in, StandardCharsets.UTF_8));
				}
			}
		}
		String uri = fields.get("uri");
		boolean create = fields.containsKey("createParentFolders");
		if (uri == null || content == null) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, "The uri field and a file are required");
			return;
		}
		String comment = fields.get("vcomment") == null ? null : URLDecoder.decode(fields.get("vcomment"), "UTF-8");
		ActionStatus as = ActionStatuses.create("upload");
		try {
			Location l = InMemoryContentStore.parse(uri);
			if ("true".equals(fields.get("unzip"))) {
				expand(l, content, fields, comment, as);
			} else {
				upload(l, content, fields, comment, create);
				ActionStatuses.info(as, l.getPath(), "fileUploadSuccess", "File uploaded successfully.");
			}
		} catch (ContentStoreException | IllegalArgumentException e) {
			if (!create) {
				boolean missing = e instanceof ContentStoreException
						&& ((ContentStoreException) e).getKind() == ContentStoreException.Kind.NOT_FOUND;
				response.sendError(missing ? HttpServletResponse.SC_NOT_FOUND : HttpServletResponse.SC_CONFLICT, e.getMessage());
				return;
			}
			ActionStatuses.error(as, uri, "fileUploadFailed", e.getMessage());
		}
		ActionStatuses.finish(as);
		LOG.debug("Upload to " + uri + ": " + as.getSummaryMessage());
		response.setStatus(HttpServletResponse.SC_OK);
		response.setContentType("text/xml;charset=UTF-8");
		response.getWriter().write(toXml(as));
	}

	private static String versionType(Map<String, String> fields) {
		String t = fields.get("vtype");
		return t == null || t.isEmpty() ? InMemoryContentStore.MINOR : t;
	}

	/**
	 * Creates the file, or replaces the bytes of an existing one (a versioned repository file gets
	 * a new version).
	 */
	private void upload(Location l, byte[] content, Map<String, String> fields, String comment, boolean create) {
		String userId = InMemoryContentStore.currentUserId();
		boolean parents = "true".equals(fields.get("createParentFolders"));
		boolean exists = l.isRepository() ? store.find(l.getPath()) != null : store.wsFind(userId, l.getPath()) != null;
		if (exists && create && !"true".equals(fields.get("overwriteExisting"))) {
			throw new ContentStoreException(ContentStoreException.Kind.EXISTS, l.getPath(), "An item already exists at " + l.getPath());
		}
		if (!exists && !create) {
			throw new ContentStoreException(ContentStoreException.Kind.NOT_FOUND, l.getPath(), "No item exists at " + l.getPath());
		}
		if (l.isRepository()) {
			if (exists) {
				store.writeFile(l.getPath(), content, versionType(fields), fields.get("vcustom"), comment);
			} else {
				String label = "true".equals(fields.get("venable"))
						? InMemoryContentStore.nextLabel(l.getPath(), null, versionType(fields), fields.get("vcustom"))
						: null;
				store.createFile(l.getPath(), content, parents, label, comment, true);
			}
		} else {
			store.wsWriteFile(userId, l.getPath(), content, parents, !exists);
		}
	}

	/**
	 * Expands a zip into the folder: its folders are made and its files created or replaced, each
	 * reported in the action status.
	 */
	private void expand(Location l, byte[] content, Map<String, String> fields, String comment, ActionStatus as)
			throws IOException {
		String type = fields.get("unziptype");
		if (type != null && !type.isEmpty() && !"zip".equalsIgnoreCase(type)) {
			throw new IllegalArgumentException("Only zip files can be expanded, not " + type);
		}
		String userId = InMemoryContentStore.currentUserId();
		boolean parents = "true".equals(fields.get("createParentFolders"));
		Node folder = l.isRepository() ? store.find(l.getPath()) : store.wsFind(userId, l.getPath());
		if (folder == null) {
			if (!parents) {
				throw new ContentStoreException(ContentStoreException.Kind.NOT_FOUND, l.getPath(), "The folder " + l.getPath()
						+ " does not exist, and the create parent folder option is false.");
			}
			folder = l.isRepository() ? store.createContainer(l.getPath(), null, true, true) : store.wsCreateContainer(userId, l.getPath(), true);
		} else if (!folder.isContainer()) {
			throw new IllegalArgumentException("Not a folder: " + l.getPath());
		}
		boolean versioned = "true".equals(fields.get("venable"));
		try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(content))) {
			for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
				String path = InMemoryContentStore.normalize(folder.getPath() + "/" + e.getName());
				try {
					if (e.isDirectory()) {
						if ((l.isRepository() ? store.find(path) : store.wsFind(userId, path)) == null) {
							if (l.isRepository()) {
								store.createContainer(path, null, true, true);
							} else {
								store.wsCreateContainer(userId, path, true);
							}
						}
						continue;
					}
					byte[] bytes = IOUtils.toByteArray(zip);
					Node existing = l.isRepository() ? store.find(path) : store.wsFind(userId, path);
					if (!l.isRepository()) {
						store.wsWriteFile(userId, path, bytes, true, false);
					} else if (existing != null) {
						store.writeFile(path, bytes, versionType(fields), fields.get("vcustom"), comment);
					} else {
						String label = versioned ? InMemoryContentStore.nextLabel(path, null, versionType(fields), fields.get("vcustom")) : null;
						store.createFile(path, bytes, true, label, comment, true);
					}
					ActionStatuses.info(as, path, "fileUploadSuccess", "File uploaded successfully.");
				} catch (ContentStoreException | IllegalArgumentException ex) {
					ActionStatuses.error(as, path, "fileUploadFailed", ex.getMessage());
				}
			}
		}
	}

	/**
	 * The action status as the client reads it: the root's actionCode gives the summary level,
	 * then the messages (errors first) and the entries; texts and paths are %-encoded.
	 */
	static String toXml(ActionStatus as) {
		boolean error = ActionStatuses.hasErrors(as);
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<actionStatus actionCode=\"").append(error ? "error." : "info.").append(as.getActionCode()).append("\" level=\"")
				.append(error ? "ERROR" : "INFO").append("\">\n");
		sb.append("  <messages>\n");
		List<ActionStatusMessage> messages = new ArrayList<ActionStatusMessage>(as.getMessages().values());
		messages.sort((a, b) -> Boolean.compare(b.getLevel() == ActionStatusMessage.Level.ERROR, a.getLevel() == ActionStatusMessage.Level.ERROR));
		for (ActionStatusMessage m : messages) {
			sb.append("    <message messageCode=\"").append(encode(m.getMessageCode())).append("\" level=\"").append(m.getLevel().name())
					.append("\" message=\"").append(encode(m.getMessage())).append("\"/>\n");
		}
		sb.append("  </messages>\n  <entries>\n");
		for (ActionStatusEntry e : as.getEntries()) {
			sb.append("    <entry path=\"").append(encode(e.getPath())).append("\" messageCode=\"").append(encode(e.getMessageCode()))
					.append("\"/>\n");
		}
		sb.append("  </entries>\n</actionStatus>\n");
		return sb.toString();
	}

	/** %-encodes everything but the unreserved characters, so the XML needs no escapes. */
	private static String encode(String s) {
		return s == null ? "" : UriUtils.encode(s, StandardCharsets.UTF_8);
	}

	// ----------------------------------------------------------------------------- download

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if ("true".equals(request.getParameter("zip"))) {
			zip(request, response);
			return;
		}
		String prefix = request.getContextPath() + request.getServletPath() + "/";
		String raw = request.getRequestURI();
		if (!raw.startsWith(prefix) || raw.length() == prefix.length()) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, "A repository or workspace URI is required after " + prefix);
			return;
		}
		String uri = raw.substring(prefix.length()) + (request.getQueryString() == null ? "" : "?" + request.getQueryString());
		byte[] bytes;
		try {
			Location l = InMemoryContentStore.parse(uri);
			Node n = l.isRepository() ? store.get(l.getPath()) : store.wsGet(InMemoryContentStore.currentUserId(), l.getPath());
			if (n.isContainer()) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Not a file: " + l.getPath());
				return;
			}
			bytes = l.isRepository() ? store.read(l.getPath(), l.getVersion()) : n.getContent();
		} catch (ContentStoreException e) {
			response.sendError(e.getKind() == ContentStoreException.Kind.NOT_FOUND ? HttpServletResponse.SC_NOT_FOUND
					: HttpServletResponse.SC_CONFLICT, e.getMessage());
			return;
		} catch (IllegalArgumentException e) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
			return;
		}
		response.setStatus(HttpServletResponse.SC_OK);
		response.setContentType("application/octet-stream");
		response.setContentLength(bytes.length);
		try (OutputStream out = response.getOutputStream()) {
			out.write(bytes);
		}
	}

	/**
	 * The items of the path parameter ("\?"-separated URIs whose paths are encoded twice) as one
	 * zip: a file under its name, a folder under its name with all it holds.
	 */
	private void zip(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String paths = request.getParameter("path");
		if (paths == null || paths.isEmpty()) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, "The path parameter is required");
			return;
		}
		String userId = InMemoryContentStore.currentUserId();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			Set<String> names = new HashSet<String>();
			for (String uri : paths.split(java.util.regex.Pattern.quote(ZIP_PATH_SEPARATOR))) {
				Location l = InMemoryContentStore.parse(uri);
				String path = UriUtils.decode(l.getPath(), StandardCharsets.UTF_8);
				Node n = l.isRepository() ? store.get(path) : store.wsGet(userId, path);
				List<Node> items = new ArrayList<Node>();
				items.add(n);
				if (n.isContainer()) {
					items.addAll(l.isRepository() ? store.children(path, -1) : store.wsChildren(userId, path, -1));
				}
				String base = InMemoryContentStore.parentPath(n.getPath());
				for (Node item : items) {
					String name = item.getPath().substring(base.equals("/") ? 1 : base.length() + 1) + (item.isContainer() ? "/" : "");
					if (name.equals("/") || !names.add(name)) {
						continue;
					}
					zip.putNextEntry(new ZipEntry(name));
					if (!item.isContainer()) {
						zip.write(item.getContent());
					}
					zip.closeEntry();
				}
			}
		} catch (ContentStoreException e) {
			response.sendError(e.getKind() == ContentStoreException.Kind.NOT_FOUND ? HttpServletResponse.SC_NOT_FOUND
					: HttpServletResponse.SC_CONFLICT, e.getMessage());
			return;
		} catch (IllegalArgumentException e) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
			return;
		}
		response.setStatus(HttpServletResponse.SC_OK);
		response.setContentType("application/zip");
		response.setContentLength(bytes.size());
		try (OutputStream out = response.getOutputStream()) {
			bytes.writeTo(out);
		}
	}
}
