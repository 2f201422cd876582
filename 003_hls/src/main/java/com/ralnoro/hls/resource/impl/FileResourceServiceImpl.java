package com.ralnoro.hls.resource.impl;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.client.ActionStatus.SummaryStatusCode;
import com.ralnoro.hls.client.ActionStatusEntry;
import com.ralnoro.hls.client.exception.HttpException;
import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.common.exception.SystemException;
import com.ralnoro.hls.common.exception.ValidationException;
import com.ralnoro.hls.commons.resource.repository.ServerRepositoryResourceService;
import com.ralnoro.hls.commons.resource.workspace.ServerWorkspaceResourceService;
import com.ralnoro.hls.commons.utils.PathUtils;
import com.ralnoro.hls.commons.utils.UriAndPathUtils;
import com.ralnoro.hls.resource.exception.ResourceExistsException;
import com.ralnoro.hls.resource.exception.ResourceNotFoundException;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.resource.repository.RepositoryResource;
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
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceExistsException;
import com.ralnoro.hls.resource.workspace.exception.WorkspaceResourceNotFoundException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.springframework.remoting.httpinvoker.CommonsHttpInvokerRequestExecutor;

/**
 * Service to upload, download files to the content repository.
 */
public class FileResourceServiceImpl implements FileResourceService{
	private static final Log logger = LogFactory.getLog(FileResourceServiceImpl.class);
	/**
	 * Base URL for both uploads and downloads. getContents appends "/" plus the URI, and
	 * downloadAsZip sends query parameters to it unchanged.
	 */
	private String uploadUrl;
	/**
	 * Source of the shared HttpClient. Each request replaces that client's state with one holding
	 * only copies of its cookies.
	 */
	private CommonsHttpInvokerRequestExecutor m_chire;
	private ServerWorkspaceResourceService workspaceResourceService;
	private ServerRepositoryResourceService repositoryResourceService;
	

	public FileResourceServiceImpl() {
	}

	public void setHttpInvoker(CommonsHttpInvokerRequestExecutor chire)
	{
		m_chire = chire;
	}



	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}
	
    public void setWorkspaceResourceService(ServerWorkspaceResourceService service) {
        this.workspaceResourceService = service;
    }

	public void setRepositoryResourceService(ServerRepositoryResourceService service) {
	  this.repositoryResourceService = service;
	}
	
	private String uploadFile(Part[] parts) {

		// The client is shared through the invoker. The 5000 ms connection timeout is set on its
		// connection manager, so it applies to every request made with that client, not just this
		// one.
		HttpClient client = m_chire.getHttpClient();

		//set connectionTimeout
		client.getHttpConnectionManager().getParams().setConnectionTimeout(5000);

		//get the cookies 
		Cookie[] cookies = null;

		cookies = client.getState().getCookies();


		PostMethod post = new PostMethod(uploadUrl);

		// With Expect: 100-continue, the body is held back until the server accepts the headers. A
		// refused request therefore does not first transmit the whole file.
		post.getParams().setBooleanParameter(
				HttpMethodParams.USE_EXPECT_CONTINUE,true);

		//build, send, and extract the response
		HttpState initialState = new HttpState();
		if (null != cookies) {
			for (int i =0; i<cookies.length; i++) {
				initialState.addCookie(cookies[i]);
			}
		}
		
		// Replaces the shared client's state with one holding only copies of its cookies. Anything
		// else kept in the previous HttpState, such as credentials, does not carry over, and every
		// later user of this client sees the new state.
		client.setState(initialState);
		
		try {
			post.setRequestEntity(new MultipartRequestEntity(parts, post.getParams()));


			//execute the request
			int status = client.executeMethod(post);
			if (status != HttpStatus.SC_OK) {
				logger.error("File upload failed with http status of " + status);
				throw new HttpException("" + status+ "-  File upload failed ["+status+"]: " + parts);
			}
			//return the string response
			byte [] response = post.getResponseBody();

			// Decoded with the platform default charset.
			return new String(response);
		}
		catch (Throwable t) {
			logger.error("Unexpected exception during createFile", t);
			throw new SystemException("Error while attempting to upload file", t);
		}
		finally {
			// Returns the connection to the client's connection manager whether or not the upload
			// succeeded.
			post.releaseConnection();
		}
	}

	/**
	 * Downloads the file at the specified URI to a separate local file.
	 * The destination must not be an existing folder.
	 * 
	 * @param uriString
	 * @param outputFilePath
	 * @throws ResourceNotFoundException
	 *      - if the source URI cannot be resolved.
	 *  @throws IllegalPathException
	 *  	- if the outputFilePath is an existing folder.
	 * @throws IOException
	 * 		- if the download or writing the local file fails.
	 */
	@Override
	public void getContents(String uriString, String outputFilePath) throws ResourceNotFoundException, IOException
	{
		FileOutputStream fos = null;

		
		File f = new File(outputFilePath);
		if (f.exists() && f.isDirectory())
		{
			throw new IllegalPathException("Path must be a path to a file, not a folder.");
		}

		try
		{
			// The local file is created or truncated before the request is sent. It therefore
			// exists, possibly empty or partial, even when the download fails.
			fos = new FileOutputStream(f);
			getContents(uriString, fos);
		}
		catch (ResourceNotFoundException e)
		{
			throw e;  //must not be wrapped by the catch-all clause below
		}
		catch (Throwable t)
		{
			// Catch all other exceptions, and wrap them as IOException
			
			logger.error("Exception while writing local file", t );
			// Everything else becomes an IOException, including SystemException from the stream
			// overload and any RuntimeException. Only the message and stack trace are copied; the
			// original is not attached as the cause.
			IOException tnew = new IOException("Error while trying to write local file: " + t.getLocalizedMessage());
			tnew.setStackTrace(t.getStackTrace());
			throw tnew;
		}
		finally
		{
			if (fos != null)
			{
				// Closed here because this method opened it; the stream overload leaves closing to
				// its caller.
				fos.close();
			}
		}

	}

	/**
	 * Serializes the contents of the file and writes it to the 
	 * specified output stream.  
	 * 
	 * The client is responsible for disposing of the specified output stream after this 
	 * call's completion.
	 * @param uriString path to the resource
	 * @param out outputstream to receive the file contents.
	 * @throws ResourceNotFoundException
	 *  	- if the specified URI cannot be resolved
	 * @throws IOException
	 * 		- if an IO error occurs during download
	 */
	@Override
	public void getContents(String uriString, OutputStream out) throws ResourceNotFoundException, IOException {
		HttpClient client = m_chire.getHttpClient();

		client.getHttpConnectionManager().getParams().setConnectionTimeout(5000);

		Cookie[] cookies = client.getState().getCookies();
		
		// uriString is appended to uploadUrl as given, with no encoding here.
		String getUri = uploadUrl + "/" + uriString;

		GetMethod request = new GetMethod(getUri);

		//build, send, and extract the response
		HttpState initialState = new HttpState();
		if (null != cookies) {
			for (int i =0; i<cookies.length; i++) {
				initialState.addCookie(cookies[i]);
			}
		}
		
		client.setState(initialState);
		
		
		int status = 0;

		try
		{
		
			status = client.executeMethod(request);
			if (status != HttpStatus.SC_OK) {
				logger.error("File download failed with http status of " + status);
				// This IOException is caught by the IOException clause below and rethrown with a
				// prefixed message. For example: "IO error while trying to download a/b.txt to
				// specified outputfile.  File download failed [404]: ".
				throw new IOException("File download failed [" + status+ "]: ");
			}
	
			InputStream is = request.getResponseBodyAsStream();
			// IOUtils.copy returns -1 when more than Integer.MAX_VALUE bytes are copied, so the
			// logged count is then -1.
			int count = IOUtils.copy(is, out);
			logger.debug("transferred "+count+" bytes");
		}
		catch (URIException e)
		{
			// URIException extends httpclient's HttpException, which in turn extends IOException,
			// so these catch clauses must stay in this order. A malformed URI becomes
			// ResourceNotFoundException, not an IOException.
			logger.error("Error during attempted download of "+uriString, e);
			throw new ResourceNotFoundException(uriString, e.getLocalizedMessage(), e);

		}
		catch (org.apache.commons.httpclient.HttpException e)
		{
			logger.error("Error communicating with httpclient during download of "+uriString, e);
			IOException newException = new IOException("GetContents failure: " + e.getLocalizedMessage());
			newException.setStackTrace(e.getStackTrace());
			throw newException;

		}
		catch (IOException e)
		{
			logger.error("I/O Error during download of "+uriString, e);
			IOException tnew = new IOException("IO error while trying to download " + uriString + " to specified outputfile.  " + e.getLocalizedMessage());
			tnew.setStackTrace(e.getStackTrace());
			throw tnew;

		}

		catch (Throwable t) {
			logger.error("Unexpected exception during createFile", t);
			throw new SystemException("Error while attempting to get " + uriString, t);
		}

		finally {
			// The response stream read above belongs to this connection. Releasing it in finally
			// also covers the failure paths; out itself is left open.
			request.releaseConnection();
		}
	}

	/**
	 * Create an unversioned repository file at the specified path using the file at the localFilePath.  
	 * 
	 * If the destination folder does not exist and bcreateParentFolders is false, then this call will fail
	 * with a RepositoryResourceNotFoundException.
	 * 
	 * The content will be read from the file at the localFilePath.
	 *
	 * @param path
	 * @param comment
	 * @param localFilePath
	 * @param bcreateParentFolders
	 * @throws IllegalPathException
	 * 		- if localFilePath or the destination is a folder
	 * @throws RepositoryResourceNotFoundException
	 *  	- if one or more parts of the parent folder does not exist
	 * @throws RepositoryResourceExistsException
	 * 		- if the specified resource already exists.
	 * @throws IOException
	 * 		- if the local file cannot be read
	 *  	
	 * @return Metadata for newly created  resource.
	 */
	@Override
	public RepositoryFile createRepositoryFile(String path, String comment, String localFilePath, boolean bcreateParentFolders) throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException
	{
		String uriString = PathUtils.makeRepositoryURIStringFromPath(path);
		RepositoryFile rf = null;
		try {
			// expand is false, so the compression type is unused and the returned status is null.
			// The resource is read back afterwards for its metadata.
			createFileInternal(uriString, comment, localFilePath, bcreateParentFolders, false, "");
			rf = (RepositoryFile)repositoryResourceService.getResource(path);
		}
		catch (ResourceNotFoundException e) {
			// Exceptions raised in this class carry a null path, so e.getPath() may pass null on.
			throw new RepositoryResourceNotFoundException(e.getPath(), e.getLocalizedMessage());
		}
		catch (ResourceExistsException e) {
			throw new RepositoryResourceExistsException(e.getPath(), e.getLocalizedMessage());
		}
		return rf;
	}

	/**
	 * Throws ResourceNotFoundException if the parent folder does not exist, unless
	 * parent folders are to be created.
	 *
	 * @param createParentFolders
	 * @param uriString
	 * @throws ResourceNotFoundException if the parent of the specified resource does not exist
	 */
	private void checkParentFolderExistence(boolean createParentFolders, String uriString) throws ResourceNotFoundException
	{

		// When parent folders are to be created, a missing parent is not an error, so nothing is
		// checked.
		if (createParentFolders) return;



		// The parent is everything before the later of the last backslash or slash. For example,
		// ".../reports/q1.csv" gives ".../reports". The URI must hold at least one separator; with
		// none the index stays -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
		int lastSlashOrBackslashIndex = uriString.lastIndexOf('\\');
		lastSlashOrBackslashIndex = Math.max(lastSlashOrBackslashIndex, uriString.lastIndexOf('/'));
		String parentFolderURI = uriString.substring(0, lastSlashOrBackslashIndex);

		// A workspace URI is checked against the workspace service; every other URI is checked
		// against the repository.
		if (UriAndPathUtils.isUriStringToWorkspace(parentFolderURI))
		{
			if (!workspaceResourceService.exists(PathUtils.makePathFromURIString(parentFolderURI)))
			{
				throw new ResourceNotFoundException(null, "Parent folder not found: " + parentFolderURI);
			}

		}
		else
		{ 


			if (!repositoryResourceService.exists(PathUtils.makePathFromURIString(parentFolderURI)))
				{
					throw new ResourceNotFoundException(null, "Parent folder not found: " + parentFolderURI);
				}


		}

	}

	private boolean uriExists(String uriString)
	{
		String path = UriAndPathUtils.getPath(uriString);
		// The opposite default from checkParentFolderExistence: only repository URIs go to the
		// repository service, and everything else goes to the workspace.
		if (UriAndPathUtils.isUriStringToRepository(uriString))
		{
			return repositoryResourceService.exists(path);

		}
		else
		{
			return workspaceResourceService.exists(path);
		}

	}

	/**
	 * Creates a file from the local file path, rejecting a local path that is a folder.
	 *
	 * @param uriString
	 * @param comment
	 * @param localFilePath
	 * @param createParentFolders
	 * @param expand if true, the uploaded archive is expanded on the server
	 * @throws ResourceExistsException
	 * @throws IOException
	 * @throws ResourceNotFoundException if the parent folder of the resource does
	 * 	not exist.
	 */
	private void createFileInternal(String uriString, String comment, String localFilePath, boolean createParentFolders, boolean expand, String compressionType) throws ResourceExistsException, IOException, ResourceNotFoundException
	{

		File infile = new File(localFilePath);
		// Only an existing directory is rejected here. A missing file gets through and fails the
		// canRead check in the File overload with IOException.
		if (infile.exists() && infile.isDirectory())
		{
			throw new IllegalPathException(
			"Path must be a path to a file, not a folder.");
		}
		this.createFileInternal(uriString, comment, infile, createParentFolders, expand, compressionType);
	}

	/**
	 * Creates a file at the specified path to the repository, 
	 * or the workspace.  The parent folder can optionally be created.
	 * 
	 * If createParentFolders is set to false, and the parent folder of the 
	 * specified path does not exist, then a ResourceNotFoundException 
	 * will be thrown.
	 * 
	 *
	 * @param uriString
	 * @param comment
	 * @param infile the local file to upload
	 * @param createParentFolders
	 * @throws ResourceNotFoundException if createParentFolders is set
	 * 		to false, and one or more parent folders does not exist.
	 * @throws ResourceExistsException if the specified path already exists.
	 * @throws IllegalPathException if the destination is a folder or the server
	 * 		rejects the proposed file path
	 * 
	 */
	private ActionStatus createFileInternal(String uriString, String comment, File infile, boolean createParentFolders, boolean expand, String compressionType) throws ResourceExistsException, IOException, ResourceNotFoundException
	{

		ActionStatus actionStatus = null;
		// Must stay ahead of the part arrays below. Each one builds a FilePart, whose constructor
		// throws FileNotFoundException for a missing file.
		if (!infile.canRead())
		{

			throw new IOException("Can not read from specified input file.");
		}

		 
 		// With expand, uriString names the folder to expand into, so an existing target is
 		// expected and skips this check.
 		if (uriExists(uriString) && !expand)
		{
 			// An existing folder gives IllegalPathException and an existing file gives
 			// ResourceExistsException. If the resource disappears between the two lookups, the
 			// not-found is only logged and ResourceExistsException is still thrown.
 			try {
 				if (UriAndPathUtils.isUriStringToRepository(uriString))
 				{
 					RepositoryResource rr = repositoryResourceService.getResource(UriAndPathUtils.getPath(uriString));
 					if (rr instanceof RepositoryFolder)
 					{
 						throw new IllegalPathException("Destination can not be a folder.");
 					}
 				}
 				else
 				{
 					WorkspaceResource wr = workspaceResourceService.getResource(UriAndPathUtils.getPath(uriString));
 					if (wr instanceof WorkspaceFolder)
 					{
 						throw new IllegalPathException("Destination can not be a folder.");
 					}
 				}
 			}
 			catch (ResourceNotFoundException e) {
 				logger.error(uriString +" was not found.");
 			}
 			throw new ResourceExistsException(null, uriString + " already exists");
		}

 		// With expand, uriString is the target folder itself, so this checks that folder's parent.
 		checkParentFolderExistence(createParentFolders, uriString);
		
		String vcomment = comment;
		if (vcomment == null) {
			vcomment = "";
		}
		String encodedComment = PathUtils.encode(vcomment);
		// Unversioned upload; versioned creation goes through createVersionedFileInternal with
		// venable true.
		String venable = "false";
		String strCreateParentFolders = Boolean.toString(createParentFolders);	// used in both part arrays below
		Part[] parts =
		{ new StringPart("uri", uriString),
			new StringPart("venable", venable),
			new StringPart("createParentFolders", strCreateParentFolders),
			new StringPart("vcomment",encodedComment),
			new FilePart(infile.getName(),infile)
	};

		// Same as parts plus the unzip flags. Only one of the two arrays is sent.
		Part[] explodingparts =
		{ new StringPart("uri", uriString),
			new StringPart("venable", venable),
			new StringPart("createParentFolders", strCreateParentFolders),
			new StringPart("vcomment",encodedComment),
			new StringPart("unzip", Boolean.toString(true)),
			new StringPart("unziptype", compressionType),
			new FilePart(infile.getName(),infile)
	};

		try {
			String ret = "";
			if (expand)
			{
				ret = this.uploadFile(explodingparts);
				// The expand path returns the parsed status without the ERROR text check below. A
				// parse failure there gives an ERROR status, not an exception.
				actionStatus = getActionStatusFromXMLResponse(ret);
				return actionStatus;
			}
			ret = this.uploadFile(parts);

			logger.debug("During createFile, server returns: "+ret);

			// A 200 response can still carry an error. Any level="ERROR" text in the body becomes
			// IllegalPathException.
			if (ret.contains("level=\"ERROR\"")) {
				throw new IllegalPathException("Error creating file at specified path.  ");
			}
		}
		catch (Throwable t) {
			// IllegalPathException passes through unchanged. Everything else, including the
			// SystemException from uploadFile, is wrapped in another SystemException.
			if (t instanceof IllegalPathException)
			{
				//path errors are rethrown unwrapped
				throw (IllegalPathException) t;
			}
			logger.error("Unexpected exception during createFile", t);
			throw new SystemException("Error while attempting to create file " + uriString, t);

		}
		// Only reached when expand is false, so this is always null.
		return actionStatus;
	}

	/**
	 *
	 * @param path
	 * @param localFilePath
	 * @param bcreateParentFolders if true, then attempt to create
	 * parent folders, otherwise, if a parent folder
	 * is missing, a WorkspaceResourceNotFoundException will be thrown.
	 * @throws WorkspaceResourceNotFoundException
	 * 		- if bcreateParentFolders was false, and the parent folder(s)
	 * 		  does not exist.
	 * @throws WorkspaceResourceExistsException
	 * 		- if there is already an existing resource at this location
	 *
	 */
	@Override
	public WorkspaceFile createWorkspaceFile(String path, String localFilePath, boolean bcreateParentFolders) throws WorkspaceResourceNotFoundException, WorkspaceResourceExistsException, IOException
	{

		String uriString = PathUtils.makeWorkspaceURIStringFromPath(path);
		try {
			// Workspace files are created with an empty comment and without expansion.
			createFileInternal(uriString, "", localFilePath, bcreateParentFolders, false, "");
		}
		catch (ResourceExistsException e) {
			throw new WorkspaceResourceExistsException(e.getPath(), e.getLocalizedMessage());
		}
		catch (ResourceNotFoundException e) {
			throw new WorkspaceResourceNotFoundException(e.getPath(), e.getLocalizedMessage());

		}


		return (WorkspaceFile) workspaceResourceService.getResource(path);
	}


	/**
	 * Uploads the contents of the specified file to replace the
	 * contents of the existing file located in the
	 * DAV logical path identified by the specified uriString.
	 *
	 * @param uriString The DAV path to the file resource
	 *        to be modified.
	 * @param in  local file whose contents will be used to replace
	 *        the contents of the existing file resource.
	 *
	 * @throws IllegalPathException
	 * 		- if the local file or the target resource is a folder
	 * @throws ResourceNotFoundException
	 * 		- if there is no existing resource to modify.
	 * @throws IOException
	 * 		- if the local file cannot be read.
	 * @throws RepositoryResourceVersioningException
	 * 		- if the specified resource is a versioned RepositoryFile
	 * @throws RepositoryResourceCheckoutException
 	 * 		- if the specified resource is a checked-out RepositoryFile.
	 */
	@Override
	public void setContents(String uriString, File in) throws ResourceNotFoundException, IOException, RepositoryResourceVersioningException, RepositoryResourceCheckoutException
	{
		//check to see if the existing resource is versioned or not, checked out or not.
		if (!uriExists(uriString))
		{
			// Existence is checked before the local file, so a missing target is reported even
			// when the local path is a folder.
			throw new ResourceNotFoundException(null, uriString + " not found");

		}

		if (in.exists() && in  .isDirectory()) {
			throw new IllegalPathException(
			"Path must be a path to a file, not a folder.");
		}

		if (UriAndPathUtils.isUriStringToRepository(uriString))
		{
			RepositoryResource rr = repositoryResourceService.getResource(UriAndPathUtils.getPath(uriString));

			if (rr instanceof RepositoryFolder) {
				throw new IllegalPathException("Upload currently supports paths that are existing files, but you've provided a folder path.");
			}
			RepositoryFile rf = (RepositoryFile) rr;

			// Versioned or checked-out repository files are refused here; setContentsInPlace
			// handles versioned files.
			if (rf.isVersioned())
			{
				throw new RepositoryResourceVersioningException(null, uriString + " is versioned.");
			}
			if (rf.isCheckedOut())
			{
				throw new RepositoryResourceCheckoutException(null, uriString + " is checked out.");
			}
		}
		// Only reached after the repository checks, so for a repository target those errors take
		// priority over an unreadable local file.
		if (!in.canRead())
		{
			throw new IOException("Can not read from specified input file.");
		}

		if (UriAndPathUtils.isUriStringToWorkspace(uriString))
		{
			WorkspaceResource wr = workspaceResourceService.getResource(UriAndPathUtils.getPath(uriString));
			if (wr instanceof WorkspaceFolder) {
				throw new IllegalPathException("Upload currently supports paths that are existing files, but you've provided a folder path.");
			}
		}
		// Only uri and the file are sent, with no versioning or comment fields. The server
		// response is only logged.
		Part[] parts = {
			new StringPart("uri", uriString),
			new FilePart(in.getName(),in)
		};

		try
		{
			String ret = this.uploadFile(parts);
			logger.debug("During setContents, server returns: "+ret);

		}
		catch (Throwable t)
		{
			logger.error("Unexpected exception during setContents", t);
			throw new SystemException("Error while attempting to set contents of file " + uriString, t);
		}
	}

	/**
	 * Uploads the contents of the specified file to replace the
	 * contents of the existing file located in the
	 * DAV logical path identified by the specified uriString.
	 *
	 * @param uriString the DAV logical path of file resource to update.
	 * @param localFilePath local file whose contents will be used to replace
	 *				the contents of the specified existing file resource.
	 *
	 * @throws IllegalPathException
	 * 		- if the local file or the target resource is a folder.
	 * @throws ResourceNotFoundException
	 * 		- if there is no existing resource to modify.
	 * @throws IOException
	 * 		- if the local file cannot be read.
	 * @throws RepositoryResourceVersioningException
	 * 		- if the specified resource is versioned
	 * @throws RepositoryResourceCheckoutException
	 * 		- if the specified resource is checked-out
	 */

	@Override
	public void setContents(String uriString, String localFilePath) throws ResourceNotFoundException, IOException, RepositoryResourceVersioningException, RepositoryResourceCheckoutException
	{

		this.setContents(uriString, new File(localFilePath));

	}

	/**
	 *
	 * @param in
	 * @param ciSpec
	 * @param uriString
	 * @throws IllegalArgumentException
	 * 		- if ciSpec is null.
	 * @throws ResourceNotFoundException
	 * 		- if the specified path does not exist
	 * @throws RepositoryResourceLockedException
	 * 		- if the specified file is locked
	 * @throws RepositoryResourceCheckoutException
	 * 		- if the specified file is checked out
	 * @throws IOException
	 * 		- if the specified file cannot be read
	 */
	@Override
	public void setContentsInPlace(String uriString, ResourceCheckinSpecification ciSpec, File in) throws ResourceNotFoundException, IOException, RepositoryResourceVersioningException, RepositoryResourceCheckoutException
	{

		if (ciSpec == null) {
			throw new IllegalArgumentException("CheckInSpecification can not be null");
		}


		if (!uriExists(uriString))
		{
			throw new ResourceNotFoundException(null, uriString + " not found");

		}
		// Validated even when the version type is not CUSTOM; a null or empty value passes.
		validateStartingVersion(ciSpec.getCustomVersion());
		// uriString must name a repository file. The lookup always goes through the repository
		// service, and the result is cast to RepositoryFile.
		RepositoryFile rf = (RepositoryFile)repositoryResourceService.getResource(UriAndPathUtils.getPath(uriString));

		// Lock is checked before checkout, so a file that is both locked and checked out reports
		// RepositoryResourceLockedException.
		if (rf.isLocked()) {
			throw new RepositoryResourceLockedException("File could not be updated because it is locked.");
		}

		boolean targetIsVersioned = false;
		if (rf.isVersioned())
		{
			targetIsVersioned = true;
		}
		if (rf.isCheckedOut())
		{
			throw new RepositoryResourceCheckoutException(null, uriString + " is checked out.");
		}

		if (!in.canRead())
		{
			throw new IOException("Can not read from specified input file.");
		}

		String vcomment = ciSpec.getComment();
		if (vcomment == null) {
			vcomment = "";
		}
		String encodedComment = PathUtils.encode(vcomment);
		Part[] parts = null;

		if (targetIsVersioned) {
			String vcustom = ciSpec.getCustomVersion();
			if (vcustom == null) {
				vcustom = "";
			}

			// Defaults to MINOR when the spec gives no type; vcustom is sent as "" when the spec
			// has no custom version.
			String vtype = "MINOR";
			if (ciSpec.getVersionType() != null)
			{
				vtype = ciSpec.getVersionType().toString();
			}

			Part[] versionedParts = {
				new StringPart("uri", uriString),
				new StringPart("vcomment", encodedComment),
	    		new StringPart("vtype", vtype),
				new StringPart("vcustom", vcustom),
						                            new FilePart(in.getName(), in)
			};
			parts = versionedParts;

		} else {
			// An unversioned target gets only uri, comment and file. The spec's version type and
			// custom version are ignored.
			Part[] unversionedParts = {
				new StringPart("uri", uriString),
				new StringPart("vcomment", encodedComment),
				new FilePart(in.getName(),in)
			};
			parts = unversionedParts;
		}
		try {
			String ret = this.uploadFile(parts);
			logger.debug("During setContentsInPlace, server returns: "+ret);
		}
		catch (Throwable t) {
			logger.error("Unexpected exception during setContentsInPlace", t);
			throw new SystemException("Error while attempting to setContentsInPlace on file " + uriString, t);
		}
	}

	/**
	 * Uploads the contents of the specified file to create a versioned repository file resource
	 * at the specified path.
	 *
	 * @param path the path of the file resource to create.
	 * @param startingVersion the desired major or minor starting version in the format of
	 * [major].[minor], where major minor are integers up to 99999 w/o leading zeroes.  (ex. 1.0, 2.1).
	 * The default starting version is 0.1.
	 * @param localFilePath local file whose contents will be used as the contents of
	 * 				the specified new repository resource.
	 *
	 * @throws ValidationException
	 * 		- if the starting version has an invalid format.
	 * @throws RepositoryResourceExistsException
	 * 		- if a resource already exists at the path.
	 * @throws IOException
	 * 		- if the local file cannot be read.
	 */

	@Override
	public RepositoryFile createVersionedFile(String path, String startingVersion, String comment, String localFilePath, boolean bcreateParentFolders) throws RepositoryResourceNotFoundException, RepositoryResourceExistsException, IOException {

		// Validated before any path work or server call. No client-side parent check happens on
		// this path; bcreateParentFolders is only passed to the server.
		validateStartingVersion(startingVersion);
		String uriString = PathUtils.makeRepositoryURIStringFromPath(path);

		try {
			createVersionedFileInternal(uriString, VersionType.CUSTOM, startingVersion, comment, new File(localFilePath), bcreateParentFolders, false, "");			
		} catch (ResourceExistsException e) {
			// Rethrown with the caller's path rather than the URI.
			throw new RepositoryResourceExistsException(path, e.getLocalizedMessage());
		}
		return (RepositoryFile)repositoryResourceService.getResource(path);
	}

	private ActionStatus createVersionedFileInternal(String uriString, VersionType versionType, String startingVersion, String comment, File in, boolean bcreateParentFolders, boolean expand, String compressionType) throws ResourceExistsException, IOException {

		ActionStatus actionStatus = null;
		String response = null;
		// Without expand, an existing target is an error. With expand, the target is the folder to
		// expand into, so existing is fine. A missing folder is only accepted when parent folders
		// may be created; otherwise an ERROR status is returned and nothing is uploaded.
		if (uriExists(uriString))
		{	
			if (!expand){
				throw new ResourceExistsException(null, uriString + " already exists");
			}
		}
		else if (!bcreateParentFolders && expand){
			return new ActionStatus(SummaryStatusCode.ERROR, "The parent path " + UriAndPathUtils.getPath(uriString) + " does not exist, and the create parent folder option is false. ", new ArrayList<ActionStatusEntry>(0), 
					new HashMap<String,String>(0));
		}
		if (!in.canRead())
		{
			throw new IOException("Can not read from specified input file.");
		}

		String vcomment = comment;
		if (vcomment == null) {
			vcomment = "";
		}
		String encodedComment = PathUtils.encode(vcomment);
		String venable = "true";
	    String createParentFolders = Boolean.toString(bcreateParentFolders);
						
		// A single-file upload defaults to CUSTOM, with "0.1" when no version is given; an expand
		// defaults to MINOR. A non-null versionType overrides either default. For example,
		// createVersionedFile(p, "", ...) sends vtype CUSTOM and vcustom "0.1".
		VersionType vType = VersionType.MINOR;
		String version = startingVersion;
		if (!expand){
			vType = VersionType.CUSTOM;
			if (startingVersion == null || startingVersion.trim().length() < 1)
			{
				version = "0.1";                 		
			}
		}

		
		if (versionType != null)
		{
			vType = versionType;
		}

		// vcustom carries the literal string "null" unless the type is CUSTOM.
		// isUploadDownloadAction and unzip always equal expand, and overwriteExisting is its
		// negation.
		Part[] partsForUpload = {
				new StringPart("uri", uriString),
				new StringPart("venable", venable),
				new StringPart("createParentFolders", createParentFolders),
				new StringPart("vcomment", encodedComment),
				new StringPart("vcustom", vType.equals(VersionType.CUSTOM) ? version : "null"),
				new StringPart("vtype", vType.name()),
				new StringPart("isUploadDownloadAction", expand ? Boolean.toString(true) : Boolean.toString(false)),
				new StringPart("unzip", Boolean.toString(expand)),
				new StringPart("unziptype", compressionType),
				new StringPart("overwriteExisting", Boolean.toString(!expand)),
    		    new FilePart(in.getName(),in)
		};

		// Failures are not caught here, so SystemException from uploadFile reaches the caller.
		// Without expand the response is only logged and null is returned.
		response = this.uploadFile(partsForUpload);

		logger.debug("During createVersionedFile, server returns: "+response);
		
		if (expand){
			actionStatus = getActionStatusFromXMLResponse(response);
		}
		return actionStatus;
	}



	/**
	 * Validate that the format of the specified version is one acceptable to the API.
	 *
	 * @param version  the desired major or minor starting version in the format of
	 *  [major].[minor], where major minor are integers up to 99999 w/o leading zeroes.  (ex. 1.0, 2.1).
	 *
	 * @exception ValidationException if the format is invalid
	 */
	private static void validateStartingVersion(String version) throws ValidationException {
		// Null or empty means no version was given and is accepted. "1.0" and "99999.99999" pass.
		// "1" lacks a dot, and "01.2" and "1.05" have leading zeroes. "1.2.3" fails because its
		// minor part "2.3" is not an integer. "100000.0" exceeds the limit. "99999999999.0" is
		// reported as not an integer because parseInt overflows.
		if ((version != null) && (!version.isEmpty())) {
			int dot = version.indexOf('.');
			if (dot == -1) {
				throw new ValidationException("Invalid version syntax, missing dot notation:  '" + version + "'");
			}

			// validate major version
			String majorString = version.substring(0, dot);
			int newMajor = 0;
			try
			{
				newMajor = Integer.parseInt(majorString);
			}
			catch (Exception e) {
				throw new ValidationException("Invalid version syntax, major specification is not an integer:  '" +
						version + "'");
			}
			// A lone "0" is allowed; only multi-digit parts starting with 0 are rejected. So "0.1"
			// passes and "00.1" fails.
			if ((majorString.length() > 1) && (majorString.startsWith("0")))
				throw new ValidationException("Invalid version syntax, major specification cannot lead with zeroes:  '" +
										version + "'");

			if (majorString.startsWith("-"))
			{
				throw new ValidationException("Invalid version syntax, major specification cannot be negative:  '" +
										version + "'");
			}
			if (newMajor > 99999)
			{
				throw new ValidationException("Invalid version syntax, major specification cannot exceed 99999:  '" +
										version + "'");
			}

			// validate minor version
			int newMinor = 0;
			String minorString = version.substring(dot+1);

			if ((minorString.length() > 1) && (minorString.startsWith("0")))
				throw new ValidationException("Invalid version syntax, minor specification cannot lead with zeroes:  '" +
										version + "'");

			try
			{
				newMinor = Integer.parseInt(minorString);
			}
			catch (Exception e) {
				throw new ValidationException("Invalid version syntax, minor specification is not an integer:  '" +
						version + "'");
			}
			if (minorString.startsWith("-"))
			{
				throw new ValidationException("Invalid version syntax, minor specification cannot be negative:  '" +
										version + "'");
			}
			if (newMinor > 99999)
			{
				throw new ValidationException("Invalid version syntax, minor specification cannot exceed 99999:  '" +
										version + "'");
			}
		}
	}

	@Override
	public ActionStatus  uploadAndExpandInRepository(String parentPath,
			String localFilePath, boolean enableVersioningOnAllNewFiles,
			ResourceCheckinSpecification checkinSpec,
			boolean createParentFolders) {
		ActionStatus actionStatus = null;

		String version = null;
		String comment = null;
		try {

			if (enableVersioningOnAllNewFiles){
				VersionType versionType = VersionType.MINOR;
				// The spec's type, custom version and comment are used only with versioning
				// enabled. The custom version is read only for type CUSTOM.
				if (checkinSpec != null && checkinSpec.getVersionType() != null){
					versionType = checkinSpec.getVersionType();	
					if (versionType.equals(VersionType.CUSTOM)){
						version = checkinSpec.getCustomVersion();		
					}
				}
				
				if (checkinSpec != null && checkinSpec.getComment() != null){
					comment = checkinSpec.getComment();
				}
				
				// The compression type is the local file's extension after the last dot.
				// "data.tar.gz" gives "gz", and a name without a dot gives "".
				actionStatus = createVersionedFileInternal(PathUtils.makeRepositoryURIStringFromPath(parentPath), versionType, version, comment, new File(localFilePath), createParentFolders, true, FilenameUtils.getExtension(localFilePath));
			}
			else {
				// Without versioning the comment stays null and is sent as an empty string.
				actionStatus = createFileInternal(PathUtils.makeRepositoryURIStringFromPath(parentPath), comment, new File(localFilePath), createParentFolders, true, FilenameUtils.getExtension(localFilePath));
			}
		}
		catch (Throwable t) {
			// Exceptions from either path, including ResourceNotFoundException and IOException,
			// become SystemException. Only the versioned path's missing-parent case comes back as
			// an ERROR status.
			logger.error("Unexpected exception during upload and expand.", t);
			throw new SystemException("Error while attempting to upload and expand file " + localFilePath, t);
		}
		return actionStatus;
	}

	@Override
	public ActionStatus  uploadAndExpandInWorkspace(String parentPath, String localFilePath, boolean createParentFolders) {
		ActionStatus actionStatus = null;

		try {

			// Workspace expansion is always unversioned and has no comment.
			actionStatus = createFileInternal(PathUtils.makeWorkspaceURIStringFromPath(parentPath), null, new File(localFilePath), createParentFolders, true, FilenameUtils.getExtension(localFilePath));
		}
		catch (Throwable t) {
			logger.error("Unexpected exception during upload and expand.", t);
			throw new SystemException("Error while attempting to upload and expand file " + localFilePath, t);
		}
		return actionStatus;
	}


	/**
	 * Build the ActionStatus object from the info contained in the xml document
	 * returned by the server for an upload and expand operation.
	 *
	 * @param response
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private ActionStatus getActionStatusFromXMLResponse(String response){


		ActionStatus ret = null;
		Document d = new Document();

		InputStream is = null;
		SummaryStatusCode statuscode = SummaryStatusCode.INFO;
		try {
			is = new ByteArrayInputStream(response.getBytes());
			SAXBuilder builder = new SAXBuilder();
			// do not resolve external entities or DTDs
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			d = builder.build(new BufferedReader(new InputStreamReader(is, "utf-8")));
			Element actionStatus = d.getRootElement();
			if (actionStatus != null){
				// The root's actionCode gives the overall status. It must be present, since
				// toAPISummaryCode calls startsWith on it.
				statuscode = toAPISummaryCode(actionStatus.getAttributeValue("actionCode"));


				Element entriesElement = actionStatus.getChild("entries");
				List<Element> entries =	entriesElement != null ? entriesElement.getChildren() : new ArrayList<Element>(0);
				List<ActionStatusEntry> ases = new ArrayList<ActionStatusEntry>(0);
				String path = null;
				String msgCode = null;
				// Counts entries whose messageCode maps to INFO; each entry needs a messageCode.
				// With 5 entries, 2 of them starting with "error" or "warn", the summary reads "3
				// of 5 files processed successfully."
				int successes = 0;
				for (Element entry : entries){
					path = PathUtils.decode(entry.getAttributeValue("path"));
					msgCode = entry.getAttributeValue("messageCode");
					if (toAPISummaryCode(msgCode).equals(SummaryStatusCode.INFO)){
						successes++;
					}
					ases.add(new ActionStatusEntry(path,msgCode));
				}


				Element messagesElement = actionStatus.getChild("messages");
				List<Element> messages = messagesElement != null ? messagesElement.getChildren() : new ArrayList<Element>(0);
				Map<String,String> asMessages = new HashMap<String,String>(0);
				for (Element message : messages){
					// Keyed by messageCode; if a code repeats, the later message wins.
					asMessages.put(message.getAttributeValue("messageCode"), PathUtils.decode(message.getAttributeValue("message")));
				}

				ret =  new ActionStatus(statuscode, successes + " of " + ases.size() + " files processed successfully.", ases, asMessages);
			}
		} catch (JDOMException e) {

			e.printStackTrace();
			// Parse and read failures are reported as an ERROR status, not thrown.
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error retrieving action status for upload and expand operation." , new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error retrieving action status for upload and expand operation." , new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
		} catch (IOException e) {

			e.printStackTrace();
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "Error retrieving action status for upload and expand operation." , new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
		} finally {
			IOUtils.closeQuietly(is);
		}

		return ret;
	}


	/**
	 * The zip counts as a single item, however many paths went into it.
	 */
	private ActionStatus getSuccessfulDownloadActionStatus(String zipFileName) {

		List<ActionStatusEntry> ases = new ArrayList<ActionStatusEntry>(0);
		String entryMsgCode  = "info.fileDownloadSuccess";
		String summaryMsg = "1 of 1 items processed successfully.";
		ases.add(new ActionStatusEntry(zipFileName, entryMsgCode));

		Map<String,String> asMessages = new HashMap<String,String>(0);
		asMessages.put(entryMsgCode, "File downloaded successfully.");

		return  new ActionStatus(SummaryStatusCode.INFO, summaryMsg, ases, asMessages);
	}


	/**
	 * Convert a server message code to API safe enum.
	 * If the code starts with error, then error is used, else
	 * if it starts with warn, then warn, otherwise,
	 * return info.
	 *
	 * @param sddMessageCode
	 * @return
	 */
	private SummaryStatusCode toAPISummaryCode(String sddMessageCode) {
		SummaryStatusCode ssc = SummaryStatusCode.INFO;

		// Prefix matching is case-sensitive: "error.x" gives ERROR and "warn.x" gives WARN, while
		// "Error.x" or "" give INFO. The code must not be null.
		if (sddMessageCode.startsWith("error"))
		{
			ssc = SummaryStatusCode.ERROR;
		}
		else if (sddMessageCode.startsWith("warn"))
		{
			if (ssc.equals(SummaryStatusCode.INFO))
			{
				ssc = SummaryStatusCode.WARN;
			}
		}
		return ssc;
	}

	@Override
	public ActionStatus downloadAsZipFromRepository(Set<String> paths, String localFilePath, boolean overwrite) {
		return downloadAsZip(paths, localFilePath, true, overwrite);
	}

	@Override
	public ActionStatus downloadAsZipFromWorkspace(Set<String> paths, String localFilePath, boolean overwrite) {
		return downloadAsZip(paths, localFilePath, false, overwrite);
	}

	private ActionStatus downloadAsZip(Set<String> paths, String localFilePath, boolean toRepository, boolean overwrite) {

		ActionStatus ret = null;
		File file = new File(localFilePath);
		// An existing local file with overwrite false ends here with an ERROR status, and no
		// request is made.
		if (file.exists() && !overwrite){
			return new ActionStatus(ActionStatus.SummaryStatusCode.ERROR, "The download did not occur. The zip file exists, and the overwrite option was set to false.", new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
		}
		HttpClient client = m_chire.getHttpClient();

		client.getHttpConnectionManager().getParams().setConnectionTimeout(5000);

		Cookie[] cookies = client.getState().getCookies();

		// The zip is requested from uploadUrl itself, with the paths carried in the query string.
		String getUri = uploadUrl;

		GetMethod request = new GetMethod(getUri);

		//build, send, and extract the response
		HttpState initialState = new HttpState();
		if (null != cookies) {
			for (int i =0; i<cookies.length; i++) {
				initialState.addCookie(cookies[i]);
			}
		}

		client.setState(initialState);

		FileOutputStream fos = null;
		try
		{
			String downloadPaths = "";
			Iterator<String> iter = paths.iterator();
			String path = "";
			while (iter.hasNext()){
				path = iter.next();
				// Each path is encoded twice before becoming a URI. toRepository selects a
				// repository or workspace URI, so it names the source of the download.
				if (toRepository){
					//get path after encoding it twice
					path = UriAndPathUtils.makeRepositoryUri(PathUtils.encodePath(PathUtils.encodePath(path)), null);
				}
				else {
					path = UriAndPathUtils.makeWorkspaceUri(PathUtils.encodePath(PathUtils.encodePath(path)));
				}
				if (iter.hasNext()){
					// Paths are joined with a backslash and question mark (the Java literal "\\?"
					// is those two characters), with none after the last. So {a, b} becomes
					// "uriA\?uriB". The order follows the Set's iterator, and an empty set sends
					// an empty path value.
					path = path + "\\?";
				}
				downloadPaths = downloadPaths + path;
			}
			int status = 0;
			
			NameValuePair[] parts = {
										new NameValuePair("isUploadDownloadAction", Boolean.toString(true)),
										new NameValuePair("zip", Boolean.toString(true)),
					 					new NameValuePair("path", downloadPaths) };

			request.setQueryString(parts);

			status = client.executeMethod(request);
			if (status != HttpStatus.SC_OK) {
				logger.error("File download failed with http status of " + status);
				// A 404 means at least one requested path is missing. On any non-200 status the
				// local file is left untouched.
				if (status == 404) {
					ret = new ActionStatus(SummaryStatusCode.ERROR, "One of the paths specified for download does not exist. ", new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
				}
				else {
					ret = new ActionStatus(SummaryStatusCode.ERROR, "Error occurred during download operation. " + status, new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
				}
			}
			else {
				InputStream is = request.getResponseBodyAsStream();


				// Created only after a 200 response, so an existing zip is kept when the request
				// fails. Once opened it is truncated, and a failed copy leaves a partial file.
				fos = new FileOutputStream(file);

				int count = IOUtils.copy(is, fos);

				logger.debug("transferred "+count+" bytes");

				ret = getSuccessfulDownloadActionStatus(FilenameUtils.getName(localFilePath));
			}

		} catch (Throwable t) {
			// Unlike the upload methods, every failure here comes back as an ERROR status and
			// nothing is thrown.
			logger.error("Unexpected exception during download.", t);
			ret = new ActionStatus(SummaryStatusCode.ERROR, "Error occurred during download operation. " + t.getLocalizedMessage(), new ArrayList<ActionStatusEntry>(0), new HashMap<String, String>(0));
			return ret;
		} finally {
			if (fos != null) {			       
				try {
					// A failure while closing is ignored, so the returned status does not reflect
					// it.
					fos.close();
				} catch (IOException e) {
				}
			}
			request.releaseConnection();
		}
		return ret;
	}
}
