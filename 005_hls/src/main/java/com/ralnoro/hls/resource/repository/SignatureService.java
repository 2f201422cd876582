package com.ralnoro.hls.resource.repository;

import com.ralnoro.hls.resource.repository.exception.RepositoryResourceNotFoundException;
import com.ralnoro.hls.resource.repository.exception.SigningException;
import com.ralnoro.hls.security.authentication.exception.AuthenticationException;

import java.util.Set;

/**
 * The service interface that provides access to signatures of repository files.
 * 
 *
 */
public interface SignatureService {
    
    /**
     * Gets all active signature reasons. 
     * 
     * @return A set of all active signature reasons.
     * @see <code>com.ralnoro.hls.system.SystemService</code> for managing the creation
     */
    Set<String> getSignatureReasons();
    
    /**
     * Gets all active signature roles. 
     * 
     * @return A set of all active signature roles.
     * @see <code>com.ralnoro.hls.system.SystemService</code> for managing the creation 
     */
    Set<String> getSignatureRoles();

    /**
     * Creates a signature for the specified file version. If no version is specified, the latest version is signed.
     * <p>
     * To use, specify a signature for a version of a resource:
     * <pre>
     * {@code
     * 
     * String resourcePath = "/Folders/SAS Folder/mylocallib.sas7bdat";
     * String version = "1.4";
     * CreateSignatureInfo signatureInfo = new CreateSignatureInfo( "password", "Reason", "role", "comment", version );
     * 
     * signatureSvc.createSignature( resourcePath, signatureInfo );
     * 
     * }
     * </pre>
     * 
     * Another example for the latest version:
     * <pre>
     * {@code
     * 
     * String resourcePath = "/Folders/SAS Folder/mylocallib.sas7bdat";
     * CreateSignatureInfo signatureInfo = new CreateSignatureInfo( "password", "Reason", "role", "comment" );
     * 
     * signatureSvc.createSignature( resourcePath, signatureInfo );
     * 
     * }
     * </pre>
     * 
     * @param filePath The repository file path.
     * @param signatureInfo The signature information.
     * @return The created signature for the specific file and version.
     * 
     * @throws AuthenticationException
     * @throws RepositoryResourceNotFoundException
     * @throws SigningException 
     */
    Signature createSignature( String filePath, CreateSignatureInfo signatureInfo ) 
        throws AuthenticationException, RepositoryResourceNotFoundException, SigningException;

    /**
     * Indicates whether the specified file is signed.
     * 
     * @param filePath The repository file path. 
     * @return True, if the specified file is signed. Otherwise, false.
     */
    boolean isSigned( String filePath );

    /**
     * Indicates whether the latest version of the specified file is signed.
     * 
     * @param filePath The repository file path. 
     * @return True, if the latest version of the specified file is signed. Otherwise, false.
     */
    boolean isLatestVersionSigned( String filePath );

    /**
     * Indicates whether the specified version of the file is signed.
     * 
     * @param filePath The repository file path. 
     * @param fileVersion The file version.
     * @return True, if the specified version of the file is signed. Otherwise, false.
     */
    boolean isVersionSigned( String filePath, String fileVersion );

    /**
     * Gets the signatures associated with every version of the specified file resource.
     * 
     * @param filePath The repository file path.
     * @return The set of signatures information.
     * 
     * @throws RepositoryResourceNotFoundException
     */
    Set<Signature> getSignatures( String filePath ) throws RepositoryResourceNotFoundException;

    /**
     * Gets the signatures associated with the latest version of the specified file resource.
     * 
     * @param filePath The repository file path.
     * @return A set of signatures information.
     * 
     * @throws RepositoryResourceNotFoundException
     */
    Set<Signature> getSignaturesForLatestVersion( String filePath ) throws RepositoryResourceNotFoundException;
    
    /**
     * Gets the signatures associated with the specific version of the specified file resource.
     * 
     * @param filePath The repository file path.
     * @param version The file version.
     * @return A set of signatures information.
     */
    Set<Signature> getSignaturesByVersion( String filePath, String version ) throws RepositoryResourceNotFoundException;
    
}
