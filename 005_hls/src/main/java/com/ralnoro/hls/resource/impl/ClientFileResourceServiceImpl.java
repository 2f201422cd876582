/*
 * Uploads files to, and downloads files from, repository and workspace locations through one HTTP
 * endpoint, using the injected HttpClient for the transfer and the two resource services for
 * checks done locally first. Uploads start in the public methods, which check the target, the
 * parent folder and the local file. They then build a multipart form carrying the target URI,
 * flags and the file, and send it through doUploadFile. The server's reply is action-status XML,
 * which is either scanned for an error level or parsed into an ActionStatus. Downloads are GETs on
 * the same URL: either one item streamed to a caller's stream or file, or several paths fetched as
 * a single zip. All four collaborators must be set through the setters before any other call.
 */
package com.ralnoro.hls.resource.impl;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.client.ActionStatusEntry;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.common.exception.SystemException;
import com.ralnoro.hls.common.exception.ValidationException;
import com.ralnoro.hls.resource.exception.ResourceExistsException;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.resource.repository.RepositoryResource;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.repository.ResourceCheckinSpecification;
import com.ralnoro.hls.resource.repository.VersionType;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceExistsException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceLockedException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceVersioningException;
import com.ralnoro.hls.resource.workspace.WorkspaceFile;
import com.ralnoro.hls.resource.workspace.WorkspaceFolder;
import com.ralnoro.hls.resource.workspace.WorkspaceResource;
import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceExistsException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;
import com.ralnoro.hls.utils.impl.PathUtils;
import com.ralnoro.hls.utils.impl.UriAndPathUtils;
import com.ralnoro.lsaf.svcs.core.utils.client.UriUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.remoting.httpinvoker.HttpComponentsHttpInvokerRequestExecutor;

public class ClientFileResourceServiceImpl implements FileResourceService {
	   
	/**
	 * One logger shared by every instance; failures are logged here before being wrapped or turned
	 * into an error ActionStatus.
	 */
	private final static Log LOG = LogFactory.getLog(ClientFileResourceServiceImpl.class);
	/**
	 * Serves as the upload POST target and as the base of every download URL: zip downloads add
	 * query parameters to it, while single-item downloads append "/" and the URI string.
	 */
	private String uploadUrl;
	/**
	 * Only its HttpClient is used; each method builds its own request and releases that request's
	 * connection in a finally block.
	 */
	private HttpComponentsHttpInvokerRequestExecutor httpInvoker;
	/**
	 * Used for existence and type checks on workspace targets before anything is sent.
	 */
	private WorkspaceResourceService workspaceResourceService;
	/**
	 * Used for existence, type, version and checkout checks on repository targets, and to fetch
	 * the created file after an upload.
	 */
	private RepositoryResourceService repositoryResourceService;
	
	/**
	 * Posts a prepared multipart entity to uploadUrl and returns the response body as a string,
	 * which callers treat as action-status XML. Every failure, including a non-200 status, leaves
	 * as a SystemException, so callers never receive the HttpException or IOException directly.
	 */
	private String doUploadFile(HttpEntity httpEntity) {
		HttpClient httpClient = httpInvoker.getHttpClient();
		
		HttpPost httpPost = new HttpPost(uploadUrl);

		// Sets a 1 second socket read timeout and a 5 second connect timeout. Expect-continue
		// makes the client send the headers first and wait for the server's go-ahead before
		// streaming the file body.
		httpPost.setConfig(RequestConfig.custom()
			    .setExpectContinueEnabled(true)
			    .setSocketTimeout(1000)
			    .setConnectTimeout((int) TimeUnit.SECONDS.toMillis(5)).build());
		
		httpPost.setEntity(httpEntity);
		
		HttpResponse response = null;
		try {
			response = httpClient.execute(httpPost);
			StatusLine status = response.getStatusLine();
			// A non-200 status is turned into an HttpException, but it is thrown inside the try,
			// so the catch below wraps it in a SystemException like any other failure.
			if (status.getStatusCode() != HttpStatus.SC_OK) {
				LOG.error("File upload failed with http status of " + status);
				HttpException he = new HttpException(status.getStatusCode(), "Did not receive successful HTTP response: status code = " 
						+ status.getStatusCode() + ", status message = [" + status.getReasonPhrase() + "]");
				throw he;
			} else
				return IOUtils.toString(response.getEntity().getContent());
		} catch (Throwable t) {
			LOG.error("Unexpected exception during createFile", t);
			throw new SystemException("Error while attempting to upload file", t);
		} finally {
			// Releasing in finally returns the connection on success, on a bad status and on an
			// exception alike.
			httpPost.releaseConnection();
		}
		
	}
			
	/**
	 * Throws ResourceNotFoundException when the folder that would contain uriString does not
	 * exist. It does nothing when the caller allows parent folders to be created, because the
	 * server then builds the missing path itself.
	 */
	private void doCheckParentFolderExistence(boolean createParentFolders, String uriString) 
		throws ResourceNotFoundException{
		
		if (createParentFolders)
			return;
		
		// The later of the last backslash and the last forward slash marks the parent, so mixed
		// separators still work. For example, ".../reports\\q1.csv" and ".../reports/q1.csv" both
		// give ".../reports".
		int lastSlashOrBackslashIndex = uriString.lastIndexOf('\\');
		lastSlashOrBackslashIndex = Math.max(lastSlashOrBackslashIndex, uriString.lastIndexOf('/'));
		String parentFolderURI = uriString.substring(0, lastSlashOrBackslashIndex);
		
		// Workspace URIs are checked against the workspace service; every other URI is treated as
		// a repository one.
		if (UriAndPathUtils.isUriStringToWorkspace(parentFolderURI)) {
			if (!workspaceResourceService.exists(PathUtils.makePathFromURIString(parentFolderURI))) 
				throw new ResourceNotFoundException(null, "Parent folder not found: " + parentFolderURI);	
		} else {
			if (!repositoryResourceService.exists(PathUtils.makePathFromURIString(parentFolderURI))) 
				throw new ResourceNotFoundException(null, "Parent folder not found: " + parentFolderURI);
		}
		
	}
	
	/**
	 * Picks the service from the URI's kind, using the path part of the URI string. Repository
	 * URIs go to the repository service and anything else to the workspace service.
	 */
	private boolean doUriExists(String uriString) {
		String path = UriAndPathUtils.getPath(uriString);
		if (UriAndPathUtils.isUriStringToRepository(uriString)) 
			return repositoryResourceService.exists(path);
		else 
			return workspaceResourceService.exists(path);			
	}
	
	/**
	 * Creates a file from a local path and turns an error-level server reply into an exception.
	 * Unlike the File overload, it returns nothing, so it is used where the caller wants only
	 * success or an exception.
	 */
	private void doCreateFileInternal(String uriString, String comment, String localFilePath, boolean createParentFolders, boolean expand, String compressionType) 
		throws ResourceExistsException, IOException, ResourceNotFoundException {
		File infile = new File(localFilePath);
		// A missing local path is not rejected here; the File overload rejects it through its
		// canRead check.
		if (infile.exists() && infile.isDirectory())
			throw new IllegalPathException("Path must be a path to a file, not a folder.");
		
		String xml = doCreateFileInternal(uriString, comment, infile, createParentFolders, expand, compressionType);
		// A plain substring test rather than an XML parse. Any reply containing level="ERROR"
		// counts as a failure, even when other entries succeeded.
		if (xml.contains("level=\"ERROR\"")) {
			String message = getMessageFromActionStatus(xml);
			if (message == null)
				message = "Error creating file at specified path.  " + UriUtils.getPath(uriString);
			throw new SystemException(message);
		}
		
	}
	
	/**
	 * Returns the value of the first message attribute in the reply, passed through
	 * UriUtils.decode, or null when there is none. For example, a reply containing message="abc"
	 * gives abc before decoding.
	 */
	private String getMessageFromActionStatus(String actionStatusXml) {
		String message = null;
		if ((actionStatusXml.indexOf("message=")) > -1) {
			message = actionStatusXml.substring(actionStatusXml.indexOf("message="));
			// The first quote after "message=" opens the value and the next quote closes it, so
			// the value must not contain a double quote.
			message = message.substring(message.indexOf("\"")+1);
			message = message.substring(0, message.indexOf("\""));
			message = UriUtils.decode(message);
		}
		
		return message;
	}
	
	/**
	 * Validates and then uploads one local file to uriString. It returns the raw reply XML so that
	 * expanding callers can parse it into an ActionStatus. With expand set, uriString names the
	 * folder the archive is unpacked into, and the server is told the archive type through
	 * unziptype.
	 */
	private String doCreateFileInternal(String uriString, String comment, File infile, boolean createParentFolders, boolean expand, String compressionType) 
		throws ResourceExistsException, IOException, ResourceNotFoundException {
		
		if (!infile.canRead())
			throw new IOException("Can not read from specified input file."); 
		
		// An existing target is an error only for plain uploads. Expanding into an existing folder
		// is the normal case, so the check is skipped then.
		if (doUriExists(uriString) && (!expand)) { // if expanding and uri exists, skip this check
			try {
				if (UriAndPathUtils.isUriStringToRepository(uriString)) {
					RepositoryResource rr = repositoryResourceService.getResource(UriAndPathUtils.getPath(uriString));
					// A folder target raises IllegalPathException rather than the exists
					// exception, so callers can tell a wrong kind of target from a duplicate file.
					if (rr instanceof RepositoryFolder)
						throw new IllegalPathException("Destination can not be a folder.");
				} else {
					WorkspaceResource wr = workspaceResourceService.getResource(UriAndPathUtils.getPath(uriString));
					if (wr instanceof WorkspaceFolder)
						throw new IllegalPathException("Destination can not be a folder.");
				}
			} catch (ResourceNotFoundException e) {
				LOG.error(uriString + " was not found.");
			} 
			throw new ResourceExistsException(null, uriString + " already exists");
		}

		// Runs after the exists check, so an existing target is reported as existing even when
		// parent creation is off.
		doCheckParentFolderExistence(createParentFolders, uriString);
		
		HttpEntity httpEntity;
		// A null comment is sent as an empty, encoded string, so the vcomment part is always
		// present.
		String vcomment = comment;
		if (vcomment == null)
			vcomment = "";
		String encodedComment = PathUtils.encode(vcomment);
		try {
			httpEntity = null;
			
			// Both forms send venable=false, so the file is created unversioned. Only the
			// expanding form adds unzip=true and the archive type.
			if (expand) {
				httpEntity = MultipartEntityBuilder.create()
						.addPart("uri", new StringBody(uriString, ContentType.TEXT_PLAIN))
						.addPart("createParentFolders",	new StringBody(Boolean.toString(createParentFolders), ContentType.TEXT_PLAIN))
						.addPart("venable", new StringBody("false", ContentType.TEXT_PLAIN))
						.addPart("vcomment", new StringBody(encodedComment, ContentType.TEXT_PLAIN))
						.addPart("unzip", new StringBody("true", ContentType.TEXT_PLAIN))
						.addPart("unziptype", new StringBody(compressionType, ContentType.TEXT_PLAIN))
						.addPart(infile.getName(), new FileBody(infile))
						.build();
			} else {
				httpEntity = MultipartEntityBuilder.create()
						.addPart("uri", new StringBody(uriString, ContentType.TEXT_PLAIN))
						.addPart("createParentFolders",	new StringBody(Boolean.toString(createParentFolders), ContentType.TEXT_PLAIN))
						.addPart("venable", new StringBody("false", ContentType.TEXT_PLAIN))
						.addPart("vcomment", new StringBody(encodedComment, ContentType.TEXT_PLAIN))
						.addPart(infile.getName(), new FileBody(infile))
						.build();
			}
			
			String ret = doUploadFile(httpEntity);
			LOG.debug("During createFile, server returns: " + ret);
			return ret;
		} catch (Throwable t) {
			if (t instanceof IllegalPathException) 
				throw (IllegalPathException)t;
			LOG.error("Unexpected exception during createFile", t);
			throw new SystemException("Error while attempting to create file " + uriString, t);	
		}
							
	}
	
	/**
	 * Uploads with versioning enabled (venable=true). For a plain upload it creates one versioned
	 * file and throws on an error reply. For an expanding upload it unpacks the archive into the
	 * folder at uriString and returns the parsed status.
	 */
	private ActionStatus doCreateVersionedFileInternal(String uriString, VersionType versionType, String startingVersion, String comment, File infile, boolean createParentFolders, boolean expand, String compressionType) 
		throws ResourceExistsException, IOException {
		
		// When expanding, an existing folder is required: a missing one with parent creation off
		// returns an ERROR status without contacting the server.
		if (doUriExists(uriString)) {
			if (!expand)  // if not expanding and uri exists, throw an error
				throw new ResourceExistsException(null, uriString + " already exists");
		} else {
			// if uploading and expanding and the parent path designated for expansion does not exist, and if the option to
			// create the parent path if needed is false, return an error status.
			if ((!createParentFolders) && expand) {
				return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "The parent path " 
						+ UriAndPathUtils.getPath(uriString) + " does not exist, and the create parent folder option is false. ", 
						new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
			}
		} 
		
		if (!infile.canRead())
			throw new IOException("Can not read from specified input file."); 
		
		String vcomment = comment;
		if (vcomment == null)
			vcomment = "";
		String encodedComment = PathUtils.encode(vcomment);
		
		// Expanding defaults to MINOR with the given version. A plain upload defaults to CUSTOM,
		// where a null or blank starting version becomes "0.1". A non-null versionType always
		// overrides, as in createVersionedFile, which passes CUSTOM with null to get version 0.1.
		VersionType vType = VersionType.MINOR;
		String version = startingVersion;
		if (!expand) {
			vType = VersionType.CUSTOM;
			// if not expanding, meaning uploading only, and starting version is empty, then set to default 0.1
			if (startingVersion == null || startingVersion.trim().length() < 1)
				version = "0.1";
		}
		
		if (versionType != null)
			vType = versionType;
		
		HttpEntity httpEntity = MultipartEntityBuilder.create()
					.addPart("uri", new StringBody(uriString, ContentType.TEXT_PLAIN))
					.addPart("createParentFolders", new StringBody(Boolean.toString(createParentFolders), ContentType.TEXT_PLAIN))
					.addPart("venable", new StringBody("true", ContentType.TEXT_PLAIN))
					.addPart("vcomment", new StringBody(encodedComment, ContentType.TEXT_PLAIN))
					.addPart("vcustom", new StringBody(vType.equals(VersionType.CUSTOM) ? version: "null", ContentType.TEXT_PLAIN))
					.addPart("vtype", new StringBody(vType.name(), ContentType.TEXT_PLAIN))
					.addPart("isUploadDownloadAction", new StringBody(expand ? Boolean.toString(true): Boolean.toString(false), ContentType.TEXT_PLAIN))			
					.addPart("unzip", new StringBody(Boolean.toString(expand), ContentType.TEXT_PLAIN))
					.addPart("unziptype", new StringBody(compressionType, ContentType.TEXT_PLAIN))
					.addPart("overwriteExisting", new StringBody(Boolean.toString(!expand), ContentType.TEXT_PLAIN))
					.addPart(infile.getName(), new FileBody(infile))
					.build();
		String ret = doUploadFile(httpEntity);
		LOG.debug("During createVersionedFile, server returns: " + ret);
		// A plain upload can still report an error in a 200 response.
		if (!expand && ret.contains("level=\"ERROR\"")) {
			String message = getMessageFromActionStatus(ret);
			if (message == null)
				message = "Error creating file at specified path.  " + UriUtils.getPath(uriString);
			throw new SystemException(message);
		}
		// For plain uploads that reach this line the reply held no error level; the parsed status
		// is still returned, and createVersionedFile ignores it.
		return doGetActionStatusFromXMLResponse(ret);
	}
	
	/*
	 * Validate startingVersion syntax on client side.
	 * Internal method.
	 */
	 private static void doValidateStartingVersion(String version) throws ValidationException {
		 // A null or empty version passes, because the caller then uses its own default. Otherwise
		 // the text before the first dot must be a plain non-negative integer without leading
		 // zeros, at most 99999. For example, "01.5" is rejected for leading zeros, "-1.0" parses
		 // but is rejected as negative, and "100000.1" exceeds the limit.
		 if ((version != null) && (!version.isEmpty())) {
			 int newMajor = 0;
			 int newMinor = 0;
			 int dot = version.indexOf('.');
			 if (dot == -1)
				 throw new ValidationException("Invalid version syntax, missing dot notation:  '" + version + "'");				
			 String majorString = version.substring(0, dot);
			 try {
				 newMajor = Integer.parseInt(majorString);
			 } catch (Exception e) {
				 throw new ValidationException("Invalid version syntax, major specification is not an integer:  '" + version + "'");				
			 }
			 if (majorString.length() > 1 && majorString.startsWith("0"))
					 throw new ValidationException("Invalid version syntax, major specification cannot lead with zeroes:  '" + version + "'");				
			 if (majorString.startsWith("-"))
				 throw new ValidationException("Invalid version syntax, major specification cannot be negative:  '" + version + "'");
			 if (newMajor > 99999) 
				 throw new ValidationException("Invalid version syntax, major specification cannot exceed 99999:  '" + version + "'");
			
			 // Everything after the first dot is the minor part, so "1.2.3" fails as a non-integer
			 // ("2.3"), "1." fails on the empty string and "1.05" fails for leading zeros before
			 // parsing is tried.
			 String minorString = version.substring(dot+1);
			 if (minorString.length() > 1 && minorString.startsWith("0"))
				 throw new ValidationException("Invalid version syntax, minor specification cannot lead with zeroes:  '" + version + "'");	
			 try {
				 newMinor = Integer.parseInt(minorString);
			 } catch (Exception e) {
				 throw new ValidationException("Invalid version syntax, minor specification is not an integer:  '" + version + "'");
			 }
			 if (minorString.startsWith("-"))
				 throw new ValidationException("Invalid version syntax, minor specification cannot be negative:  '" + version + "'");
			 if (newMinor > 99999) 
				 throw new ValidationException("Invalid version syntax, minor specification cannot exceed 99999:  '" + version + "'");
		 }

	 }
	
	/**
	 * Parses the server's action-status XML into an ActionStatus: the root's actionCode sets the
	 * summary level, each child of entries becomes one entry, and each child of messages adds one
	 * code-to-text mapping. A reply that cannot be read or parsed yields an ERROR status instead
	 * of an exception.
	 */
	private ActionStatus doGetActionStatusFromXMLResponse(String response) {
		ActionStatus ret = null;

		Document d = new Document();
		InputStream in = null;
		Reader reader = null;
		ActionStatus.SummaryStatusCode statuscode = ActionStatus.SummaryStatusCode.INFO;
		
		try {
			in = new ByteArrayInputStream(response.getBytes());
			// The bytes are read back through a UTF-8 reader before SAX parsing.
			reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

			SAXBuilder parser = new SAXBuilder();
			// do not resolve external entities in the server response
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			d = parser.build(reader);
			
			Element actionStatus = d.getRootElement();
			
			if (actionStatus != null) {												
				// The summary level comes only from the root's actionCode, not from the entries,
				// so an INFO summary can still hold error entries.
				statuscode = toAPISummaryCode(actionStatus.getAttributeValue("actionCode"));
				
				Element entriesElement = actionStatus.getChild("entries");
				List<Element> entries = entriesElement != null ? entriesElement.getChildren(): new ArrayList<Element>(0);
				List<ActionStatusEntry> ases = new ArrayList<ActionStatusEntry>(0);
				String path = null;
				String msgCode = null;
				int successes = 0;
				// An entry counts as a success only if its message code maps to INFO; codes
				// starting with "error" or "warn" do not count.
				for (Element entry: entries) {
					path = PathUtils.decode(entry.getAttributeValue("path"));
					msgCode = entry.getAttributeValue("messageCode");
					if (toAPISummaryCode(msgCode).equals(ActionStatus.SummaryStatusCode.INFO))
						successes++;
					
					ases.add(new ActionStatusEntry(path, msgCode));
				}
				
				Element messagesElement = actionStatus.getChild("messages");
				List<Element> messages = messagesElement != null ? messagesElement.getChildren(): new ArrayList<Element>(0);
				Map<String, String> asMessages = new HashMap<String, String>(0);
				// Message texts are keyed by code; when two messages share a code, the later one
				// replaces the earlier.
				for (Element message: messages) {
					asMessages.put(message.getAttributeValue("messageCode"), PathUtils.decode(message.getAttributeValue("message")));
				}

				// For example, entries with codes info.a, error.b and info.c give "2 of 3 files
				// processed successfully."
				ret = new ActionStatus(statuscode, successes + " of " + ases.size() + " files processed successfully.", ases, asMessages);			
			}				
			
		} catch (JDOMException e) {
			// Each parse failure is logged and reported as the same ERROR status with no entries,
			// so callers get a status and not an exception.
			LOG.error("Error parsing action status", e);
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error retrieving action status for upload and expand operation.", 
					new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
		} catch (UnsupportedEncodingException e) {
			LOG.error("Error parsing action status", e);
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error retrieving action status for upload and expand operation.", 
					new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
		} catch (IOException e) {
			LOG.error("Error parsing action status", e);
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error retrieving action status for upload and expand operation.", 
					new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
		} finally {
			IOUtils.closeQuietly(reader);
			IOUtils.closeQuietly(in);	
		}
		
		return ret;			
	}
	
	/**
	 * Builds the INFO status for a successful zip download: one entry naming the zip file, with a
	 * fixed message code and text. The local zip counts as the single processed item.
	 */
	private ActionStatus doGetSuccessfulDownloadActionStatus(String zipFileName) {	
		List<ActionStatusEntry> ases = new ArrayList<ActionStatusEntry>(0);
		String entryMsgCode = "info.fileDownloadSuccess";
		String summaryMsg = "1 of 1 items processed successfully.";
		
		ases.add(new ActionStatusEntry(zipFileName, entryMsgCode));
		
		
		Map<String, String> asMessages = new HashMap<String, String>(0);
		asMessages.put(entryMsgCode, "File downloaded successfully.");
		
		return new ActionStatus(ActionStatus.SummaryStatusCode.INFO, summaryMsg, ases, asMessages);
		
	}
	
	/**
	 * Maps a server message code to a summary level by prefix: "error..." gives ERROR, "warn..."
	 * gives WARN, and anything else, such as "info.fileDownloadSuccess", gives INFO. The test is
	 * case-sensitive.
	 */
	private ActionStatus.SummaryStatusCode toAPISummaryCode(String sddMessageCode) {
		ActionStatus.SummaryStatusCode ssc = ActionStatus.SummaryStatusCode.INFO;
		
		if (sddMessageCode.startsWith("error"))
			ssc = ActionStatus.SummaryStatusCode.ERROR;
		else if (sddMessageCode.startsWith("warn") && ssc.equals(ActionStatus.SummaryStatusCode.INFO))
			ssc = ActionStatus.SummaryStatusCode.WARN;
		
		return ssc;
	}
	
	/**
	 * Fetches the given paths as one zip and writes it to localFilePath. Every outcome, including
	 * unexpected exceptions, is returned as an ActionStatus and never thrown. An existing file
	 * with overwrite off is reported before any request is made.
	 */
	private ActionStatus doDownloadAsZip(Set<String> paths, String localFilePath, boolean toRepository, boolean overwrite) {
		ActionStatus ret = null;
		File file = new File(localFilePath);
		// if file exists and overwrite is not true, return immediately with action status indicating overwrite is disabled and file exists
		if (file.exists() && (!overwrite))
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "The download did not occur. The zip file exists, and the overwrite option was set to false.",
					new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
			
        HttpClient httpClient = httpInvoker.getHttpClient();
        HttpGet httpGet = null;
        FileOutputStream fos = null;
		InputStream in = null;

        try {
        	// Each path is encoded twice with encodePath and wrapped as a repository or workspace
        	// URI. The URIs are joined in the set's iteration order, with a
        	// backslash-question-mark between them, so paths a and b give uriA\?uriB.
        	String downloadPaths = "";
        	Iterator<String> iter = paths.iterator();
        	String path = "";
        	while (iter.hasNext()) {
        		path = iter.next();
        		if (toRepository)
        			path = UriAndPathUtils.makeRepositoryUri(PathUtils.encodePath(PathUtils.encodePath(path)), null);
        		else 
        			path = UriAndPathUtils.makeWorkspaceUri(PathUtils.encodePath(PathUtils.encodePath(path)));
        		if (iter.hasNext())
        			path += "\\?";  // multiple paths are separated by \?
        		
        		downloadPaths += path;
        	}
        	
        	// Everything goes in query parameters on the upload URL; zip=true asks the server to
        	// pack all listed paths into one archive.
        	URI httpUri = new URIBuilder(uploadUrl)
		        .addParameter("isUploadDownloadAction", "true")
		        .addParameter("zip", "true")
		        .addParameter("path", downloadPaths)
		        .build();
        
        	httpGet = new HttpGet(httpUri);
        	
            httpGet.setConfig(RequestConfig.custom()
	        	    .setExpectContinueEnabled(true)
	        	    .setSocketTimeout(1000)
	        	    .setConnectTimeout((int) TimeUnit.SECONDS.toMillis(5)).build());
   
        	HttpResponse response = httpClient.execute(httpGet);
			StatusLine status = response.getStatusLine();
			if (status.getStatusCode() != HttpStatus.SC_OK) {
				// if no exception was thrown but not OK status
				LOG.error("File download failed with http status of " + status);
				// A 404 is reported as a missing path, and any other non-200 status as a general
				// error including the status line.
				if (status.getStatusCode() == HttpStatus.SC_NOT_FOUND)
					ret = new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "One of the paths specified for download does not exist. ",
							new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
				else  
					ret = new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error occurred during download operation. " + status,
							new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
			} else {
	        	in = response.getEntity().getContent();
	        	// The local file is opened only after a 200 response, so a failed download leaves
	        	// any existing file untouched. With overwrite on, an existing file is truncated
	        	// and replaced here.
	        	fos = new FileOutputStream(file); 
	    		int count = IOUtils.copy(in, fos);
	    		LOG.debug("transferred " + count + " bytes");
	        	ret = doGetSuccessfulDownloadActionStatus(FilenameUtils.getName(localFilePath));
			}
        } catch (Throwable t)  {
        	// The error is returned as an ERROR status instead of being thrown; the finally block
        	// still closes both streams and releases the connection.
        	LOG.error("Unexpected exception during download.", t);
        	ret = new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error occurred during download operation. " + t.getLocalizedMessage(), 
        			new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
        	return ret;
        }
        finally {
        	IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(fos);
        	if (httpGet != null)
        		httpGet.releaseConnection();
        }
        return ret;
	}
		
	@Required
	public void setHttpInvoker(HttpComponentsHttpInvokerRequestExecutor httpInvoker) {
		this.httpInvoker = httpInvoker;
	}

	@Required
	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}
	
	@Required
	public void setWorkspaceResourceService(WorkspaceResourceService workspaceResourceService) {
		this.workspaceResourceService = workspaceResourceService;
	}

	@Required
	public void setRepositoryResourceService(RepositoryResourceService repositoryResourceService) {
		this.repositoryResourceService = repositoryResourceService;
	}

	/**
	 * Writes the item at uriString to a local file by opening a stream and handing it to the
	 * stream overload. The local file is created or truncated before the download starts.
	 */
	@Override
	public void getContents(String uriString, String outputFilePath) 
			throws ResourceNotFoundException, IOException {
		FileOutputStream fos = null;
		File f = new File(outputFilePath);
		if (f.exists() && f.isDirectory()) 
			throw new IllegalPathException("Path must be a path to a file, not a folder.");
		try {
			fos = new FileOutputStream(f); 
			// ResourceNotFoundException passes through unchanged. Any other failure becomes an
			// IOException carrying the original message and stack trace, but not the original
			// exception as its cause.
			getContents(uriString, fos);
		} catch (ResourceNotFoundException e) {
			throw e;
		} catch (Throwable t) {
			LOG.error("Exception while writing local file", t);
			IOException tnew = new IOException("Error while trying to write local file: " + t.getLocalizedMessage());
			tnew.setStackTrace(t.getStackTrace());
			throw tnew;
		} finally {
			if (fos != null) fos.close();
		}
	}
	
	/**
	 * Streams the item at uriString into out with a GET on uploadUrl + "/" + uriString. Only a
	 * connect timeout is set here, so large downloads are not cut off by a read timeout. The
	 * caller keeps ownership of out; only the response stream is closed.
	 */
	@Override
	public void getContents(String uriString, OutputStream out) throws ResourceNotFoundException, IOException {

        HttpClient httpClient = httpInvoker.getHttpClient();
        HttpGet httpGet = new HttpGet(uploadUrl+"/"+uriString);
        httpGet.setConfig(RequestConfig.custom()
        	    .setConnectTimeout((int) TimeUnit.SECONDS.toMillis(5)).build());
        InputStream in = null;
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			StatusLine status = httpResponse.getStatusLine();
			if (status.getStatusCode() != HttpStatus.SC_OK) {
				// if no exception was thrown but not OK status
				if (status.getStatusCode() == HttpStatus.SC_NOT_FOUND) {
					LOG.error("File download failed with http status of " + status);
					throw new ResourceNotFoundException(uriString, "Item does not exist");
				}
				LOG.error("File download failed with http status of " + status);
				// This IOException is caught just below and rewrapped with the URI in its message,
				// like transport and write errors.
				throw new IOException("File download failed [" + status + "]: ");
			} else {
	        	in = httpResponse.getEntity().getContent(); 
	    		int count = IOUtils.copy(in, out);
	    		LOG.debug("transferred " + count + " bytes");
			}
		} catch (ResourceNotFoundException e) {
			throw e;
		} catch (IOException e) {
			LOG.error("I/O Error during download of " + uriString, e);
			throw new IOException("IO error while trying to download " + uriString + " to specified outputfile.  " + e.getLocalizedMessage(), e);
		} catch (Throwable t) {
			LOG.error("Unexpected exception during createFile", t);
			throw new SystemException("Error while attempting to get " + uriString, t);	
		}
		finally {
			// The connection is released before the response stream is closed.
			httpGet.releaseConnection();
			
			if (in != null)
				in.close();
		}
	}

	/**
	 * Creates an unversioned repository file from a local file and returns it as fetched from the
	 * repository service. The generic not-found and exists exceptions are translated into their
	 * repository-specific forms.
	 */
	@Override
	public RepositoryFile createRepositoryFile(String path, String comment, String localFilePath, boolean bcreateParentFolders) 
		throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException {
		String uriString = PathUtils.makeRepositoryURIStringFromPath(path);
		try {
			doCreateFileInternal(uriString, comment, localFilePath, bcreateParentFolders, false, "");
			// The cast assumes the path now holds a file; the folder checks in the upload path
			// make a folder here unlikely.
			return (RepositoryFile) repositoryResourceService.getResource(path);
		} catch (ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(e.getPath(), e.getLocalizedMessage());
		} catch (ResourceExistsException e) {
			throw new RepositoryResourceExistsException(e.getPath(),  e.getLocalizedMessage());
		}	
	}
	
	/**
	 * Same flow as createRepositoryFile for the workspace, always sending an empty comment; the
	 * created file is fetched after the upload succeeds.
	 */
	@Override
	public WorkspaceFile createWorkspaceFile(String path, String localFilePath, boolean bcreateParentFolders) 
			throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, IOException {
		String uriString = PathUtils.makeWorkspaceURIStringFromPath(path);
		try {
			doCreateFileInternal(uriString, "", localFilePath, bcreateParentFolders, false, "");
		} catch (ResourceExistsException e) {
			throw new WorkspaceResourceExistsException(e.getPath(), e.getLocalizedMessage()); 
		} catch (ResourceNotFoundException e) {
			throw new WorkspaceResourceNotFoundException(e.getPath(), e.getLocalizedMessage());
		} 
		return (WorkspaceFile) workspaceResourceService.getResource(path);			
	}

	/**
	 * Replaces the contents of an existing file without versioning. The checks run in this order:
	 * the target exists, the local path is not a folder, the repository target is a file that is
	 * neither versioned nor checked out, the local file is readable, and the workspace target is
	 * not a folder.
	 */
	@Override
	public void setContents(String uriString, File infile) throws ResourceNotFoundException, IOException, RepositoryResourceVersioningException,
		RepositoryResourceCheckoutException {
	
		if (!doUriExists(uriString))
			throw new ResourceNotFoundException(null, uriString + " not found");
		
		if (infile.exists() && infile.isDirectory()) 
			throw new IllegalPathException("Path must be a path to a file, not a folder.");
		
		if (UriAndPathUtils.isUriStringToRepository(uriString)) {
			RepositoryResource rr = repositoryResourceService.getResource(UriAndPathUtils.getPath(uriString));
			if (rr instanceof RepositoryFolder) 
				throw new IllegalPathException("Upload currently supports paths that are existing files, but you've provided a folder path.");
		
			RepositoryFile rf = (RepositoryFile) rr;
			// Versioned repository files are rejected here; setContentsInPlace is the method that
			// sends version fields.
			if (rf.isVersioned())			
				throw new RepositoryResourceVersioningException(null, uriString + " is versioned.");
				
			if (rf.isCheckedOut())
				throw new RepositoryResourceCheckoutException(null, uriString + " is checked out.");
		}
		
		if (!infile.canRead())
			throw new IOException("Can not read from specified input file."); 
			
		if (UriAndPathUtils.isUriStringToWorkspace(uriString)) {
			WorkspaceResource wr = workspaceResourceService.getResource(UriAndPathUtils.getPath(uriString));
			if (wr instanceof WorkspaceFolder)
				throw new IllegalPathException("Upload currently supports paths that are existing files, but you've provided a folder path.");
		}
		
		// Only the URI and the file are sent, with no create, version or comment fields, so the
		// server treats this as an update of the existing file.
		HttpEntity httpEntity = MultipartEntityBuilder.create()
				.addPart("uri",	new StringBody(uriString, ContentType.TEXT_PLAIN))
				.addPart(infile.getName(), new FileBody(infile))
				.build();
		try {
			String ret = doUploadFile(httpEntity);
			LOG.debug("During setContents, server returns: " + ret);
		} catch (Throwable t) {
			LOG.error("Unexpected exception during setContents", t);
			throw new SystemException("Error while attempting to set contents of file " + uriString, t);			
		}
		
	}

	/**
	 * Wraps the local path in a File; all checks happen in the File overload.
	 */
	@Override
	public void setContents(String uriString, String localFilePath) throws ResourceNotFoundException, IOException, RepositoryResourceVersioningException,
				RepositoryResourceCheckoutException {
		setContents(uriString, new File(localFilePath));
		
	}

	/**
	 * Updates an existing repository file, checking in a new version when the file is versioned.
	 * The check-in specification supplies the comment, version type and custom version. Locked and
	 * checked-out files are refused before anything is sent.
	 */
	@Override
	public void setContentsInPlace(String uriString, ResourceCheckinSpecification ciSpec, File infile)
			throws ResourceNotFoundException, IOException, RepositoryResourceCheckoutException {
		if (ciSpec == null)
				throw new IllegalArgumentException("CheckInSpecification can not be null");

		if (!doUriExists(uriString))
			throw new ResourceNotFoundException(null, uriString + " not found");
		
		// Only the custom version's syntax is checked here; whether it is used depends on the
		// target being versioned.
		doValidateStartingVersion(ciSpec.getCustomVersion());
		
		// The cast assumes uriString points to a repository file.
		RepositoryFile rf = (RepositoryFile) repositoryResourceService.getResource(UriAndPathUtils.getPath(uriString));

		if (rf.isLocked())
			throw new RepositoryResourceLockedException("File could not be updated because it is locked.");

		boolean targetIsVersioned = false;
		if (rf.isVersioned()) 
			targetIsVersioned = true;
		
		if (rf.isCheckedOut())
			throw new RepositoryResourceCheckoutException(null, uriString + " is checked out.");
				
		if (!infile.canRead())
			throw new IOException("Can not read from specified input file."); 
		
		String vcomment = ciSpec.getComment();
		if (vcomment == null)
			vcomment = "";
		String encodedComment = PathUtils.encode(vcomment);

		HttpEntity httpEntity = null;
		// For a versioned target the type defaults to MINOR, and a null custom version is sent as
		// an empty string.
		if (targetIsVersioned) {
			String vcustom = ciSpec.getCustomVersion();
			if (vcustom == null)
				vcustom = "";
			String vtype = "MINOR";
			if (ciSpec.getVersionType() != null)
				vtype = ciSpec.getVersionType().toString();
			
			httpEntity = MultipartEntityBuilder.create()
					.addPart("uri",	new StringBody(uriString, ContentType.TEXT_PLAIN))
					.addPart("vcomment", new StringBody(encodedComment, ContentType.TEXT_PLAIN))
					.addPart("vtype", new StringBody(vtype, ContentType.TEXT_PLAIN))
					.addPart("vcustom", new StringBody(vcustom, ContentType.TEXT_PLAIN))
					.addPart(infile.getName(), new FileBody(infile))
					.build();		
		} else {
			// For an unversioned target only the comment travels with the new contents.
			httpEntity = MultipartEntityBuilder.create()
					.addPart("uri",	new StringBody(uriString, ContentType.TEXT_PLAIN))
					.addPart("vcomment", new StringBody(encodedComment, ContentType.TEXT_PLAIN))
					.addPart(infile.getName(), new FileBody(infile))
					.build();
		}
		
		try {
			String ret = doUploadFile(httpEntity);
			LOG.debug("During setContentsInPlace, server returns: " + ret);
		} catch (Throwable t) {
			LOG.error("Unexpected exception during setContentsInPlace", t);
			throw new SystemException("Error while attempting to setContentsInPlace on file " + uriString, t);			
		}
	}

	/**
	 * Creates a repository file with versioning on, starting at startingVersion, or at 0.1 when
	 * that is null or empty. The version is checked before any network or service call, and the
	 * ActionStatus of the internal call is dropped because a failing reply already raises
	 * SystemException.
	 */
	@Override
	public RepositoryFile createVersionedFile(String path, String startingVersion, String comment, String localFilePath, boolean bcreateParentFolders) 
		throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException {
		doValidateStartingVersion(startingVersion);
		String uriString = PathUtils.makeRepositoryURIStringFromPath(path);
		try {
			// The parent is checked here because the versioned upload path checks parents only for
			// expanding uploads.
			doCheckParentFolderExistence(bcreateParentFolders, uriString);
			doCreateVersionedFileInternal(uriString, VersionType.CUSTOM, startingVersion, comment, new File(localFilePath), bcreateParentFolders, false, "");
		} catch (ResourceExistsException e) {
			throw new RepositoryResourceExistsException(path, e.getLocalizedMessage());
		} catch (ResourceNotFoundException e) {
			throw new RepositoryResourceNotFoundException(path, e.getLocalizedMessage());
		}
		return (RepositoryFile) repositoryResourceService.getResource(path);
	}

	/**
	 * Unpacks a local archive into parentPath in the repository; the archive type is the local
	 * file's extension, for example "zip" for "data.zip". With versioning on, every new file gets
	 * a version built from the check-in specification. Otherwise the files are created
	 * unversioned. Every failure becomes a SystemException.
	 */
	@Override
	public ActionStatus uploadAndExpandInRepository(String parentPath, String localFilePath,
			boolean enableVersioningOnAllNewFiles, ResourceCheckinSpecification checkinSpec, boolean createParentFolders) {
		ActionStatus actionStatus = null;

		String version = null;
		// These stay null unless versioning is on, so an unversioned expand sends an empty comment
		// even when a check-in specification is given.
		String comment = null;

		try {
			if (enableVersioningOnAllNewFiles) {
				// enable versioning on all new files is true
				VersionType versionType = VersionType.MINOR;
				// A custom version is taken from the specification only when its type is CUSTOM;
				// otherwise version stays null and the server chooses the number.
				if (checkinSpec != null) {
					if (checkinSpec.getVersionType() != null) {
						versionType = checkinSpec.getVersionType();
						if (versionType.equals(VersionType.CUSTOM))
							version = checkinSpec.getCustomVersion();
					}
				}
				
				if (checkinSpec != null) {
					if (checkinSpec.getComment() != null)
							comment = checkinSpec.getComment();
				}
				
				actionStatus = doCreateVersionedFileInternal(PathUtils.makeRepositoryURIStringFromPath(parentPath), versionType, version, comment, new File(localFilePath), createParentFolders, true, FilenameUtils.getExtension(localFilePath));
				
			} else {
				// enable versioning on all new files is false
				actionStatus = doGetActionStatusFromXMLResponse(doCreateFileInternal(PathUtils.makeRepositoryURIStringFromPath(parentPath), comment, new File(localFilePath), createParentFolders, true, FilenameUtils.getExtension(localFilePath)));
			}
			
			return actionStatus;
		} catch (Throwable t) {
			LOG.error("Unexpected exception during upload and expand.", t);
			throw new SystemException("Error while attempting to upload and expand file " + localFilePath, t);	
		}
	}

	/**
	 * Unpacks a local archive into parentPath in the workspace, sending no comment, and returns
	 * the parsed reply. Every failure is wrapped in a SystemException.
	 */
	@Override
	public ActionStatus uploadAndExpandInWorkspace(String parentPath, String localFilePath, boolean createParentFolders) {
		try {
			String xml = doCreateFileInternal(PathUtils.makeWorkspaceURIStringFromPath(parentPath), null, new File(localFilePath), createParentFolders, true, 
					FilenameUtils.getExtension(localFilePath));
			return doGetActionStatusFromXMLResponse(xml);
		} catch (Throwable t) {
			LOG.error("Unexpected exception during upload and expand.", t);
			throw new SystemException("Error while attempting to upload and expand file " + localFilePath, t);	
		}
	}


	/**
	 * Zips the given repository paths into localFilePath; see doDownloadAsZip for how failures are
	 * reported.
	 */
	@Override
	public ActionStatus downloadAsZipFromRepository(Set<String> paths, String localFilePath, boolean overwrite) {
		return doDownloadAsZip(paths, localFilePath, true, overwrite);
	}


	/**
	 * Zips the given workspace paths into localFilePath, reporting outcomes the same way as the
	 * repository variant.
	 */
	@Override
	public ActionStatus downloadAsZipFromWorkspace(Set<String> paths, String localFilePath, boolean overwrite) {
		return doDownloadAsZip(paths, localFilePath, false, overwrite);
	}
	
	
}
