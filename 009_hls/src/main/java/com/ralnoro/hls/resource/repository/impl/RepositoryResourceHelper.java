/*
 * Converts content-service objects (Resource, DepotNode and its DepotFile and DepotContainer
 * forms, and SynchronizationEntry) into the API repository types through static methods that share
 * no state. toAPIRepositoryResource(Resource) picks a folder, container or file builder from the
 * resource's subtype and type. Each of those builders derives the id and path from the resource
 * URI through UriAndPathUtils and maps attributes through TypeHelper. The depot conversions take
 * the id and path straight from the node and read the modification date out of its attribute list.
 * Synchronization entries are copied into SynchronizationInfo, and their three status enums are
 * translated by private switch methods that throw SystemException for any constant they do not
 * list.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.common.exception.SystemException;
import com.ralnoro.hls.resource.repository.RepositoryContainer;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.resource.repository.RepositoryFileInfo;
import com.ralnoro.hls.resource.repository.RepositoryFolder;
import com.ralnoro.hls.resource.repository.RepositoryResource;
import com.ralnoro.hls.resource.repository.SynchronizationFileInfo;
import com.ralnoro.hls.resource.repository.SynchronizationInfo;
import com.ralnoro.hls.resource.repository.WorkspaceFileInfo;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.hls.utils.impl.UriAndPathUtils;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotContainer;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotNode;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationEntry;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Perform mappings between the DOA and API
 */
public final class RepositoryResourceHelper {
        
        
        
        private static RepositoryResourceHelper FOR_COVERAGE = new RepositoryResourceHelper();
        
        private RepositoryResourceHelper() {

                // Prevent instantiation
        }

        
        
        
        
        
        /**
         * Maps each service file status to the API constant of the same name. A constant with no
         * case falls to default and raises SystemException naming it, so a status added to the
         * service enum needs a case here. A null status fails earlier, because switching on null
         * throws NullPointerException.
         */
        private static SynchronizationInfo.FileStatus toAPIFileStatus(SynchronizationEntry.FileStatus sddFileStatus) {
                switch(sddFileStatus) {
                        case NON_EXISTENT:
                                return SynchronizationInfo.FileStatus.NON_EXISTENT;
                        case REPOSITORY_ONLY:
                                return SynchronizationInfo.FileStatus.REPOSITORY_ONLY;
                        case WORKSPACE_AND_REPOSITORY:
                                return SynchronizationInfo.FileStatus.WORKSPACE_AND_REPOSITORY;
                        case WORKSPACE_ONLY:
                                return SynchronizationInfo.FileStatus.WORKSPACE_ONLY;
                        default:
                                throw new SystemException("Unmapped file status: " + sddFileStatus.name());
                }
        }
        
        /**
         * Follows the same one-to-one pattern as the file status mapping: a synchronization status
         * without a case raises SystemException, and null throws NullPointerException.
         */
        private static SynchronizationInfo.SynchronizationStatus toAPISynchronizationStatus(SynchronizationEntry.SynchronizationStatus sddSynchronizationStatus) {
                switch(sddSynchronizationStatus) {
                        case IN_SYNC:
                                return SynchronizationInfo.SynchronizationStatus.IN_SYNC;
                        case NOT_SYNCED:
                                return SynchronizationInfo.SynchronizationStatus.NOT_SYNCED;
                        case OUT_OF_SYNC:
                                return SynchronizationInfo.SynchronizationStatus.OUT_OF_SYNC;
                        default:
                                throw new SystemException("Unmapped synchronization status: " + sddSynchronizationStatus.name());
                }
        }
        
        /**
         * Follows the same pattern for checkout status: an unlisted constant raises
         * SystemException rather than falling back to a default value.
         */
        private static SynchronizationInfo.CheckoutStatus toAPICheckoutStatus(SynchronizationEntry.CheckoutStatus sddCheckoutStatus) {
                switch(sddCheckoutStatus) {
                        case CHECKED_OUT:
                                return SynchronizationInfo.CheckoutStatus.CHECKED_OUT;
                        case MARKED_FOR_ADD:
                                return SynchronizationInfo.CheckoutStatus.MARKED_FOR_ADD;
                        case NOT_CHECKED_OUT:
                                return SynchronizationInfo.CheckoutStatus.NOT_CHECKED_OUT;
                        default:
                                throw new SystemException("Unmapped checkout status: " + sddCheckoutStatus.name());
                }
        }                

        
        
        
        /**
         * The tests run in order, and subtype "sas:folder" wins even when the type is "container".
         * Otherwise type "container" gives a container, and everything else becomes a file. For
         * example, type "container" with subtype "sas:project" goes to toAPIRepositoryContainer.
         */
        public static RepositoryResource toAPIRepositoryResource(Resource r) {
                if(r.getSubtype().equals("sas:folder")) {
                        return toAPIRepositoryFolder(r);
                } else if(r.getType().equals("container")) {
                        return toAPIRepositoryContainer(r);
                } else{
                        return toAPIRepositoryFile(r);                
                }
        }
                
        public static RepositoryFolder toAPIRepositoryFolder(Resource r) {
                // A folder carries only the id, subtype, path, modification date and attributes,
                // with no size, version or checkout state.
                RepositoryFolder rval = new RepositoryFolder(UriAndPathUtils.getId(r.getUri()), r.getSubtype(), UriAndPathUtils.getPath(r.getUri()), r.getLastModifiedDate(), TypeHelper.toAPIAttributes(r.getAttributes()));
                return rval;
        }
        
        public static RepositoryContainer toAPIRepositoryContainer(Resource r) {
                RepositoryContainer rval = null;
                // Organization, project and analysis containers map their attributes with
                // TypeHelper's project/analysis variant. Every other container subtype uses the
                // general mapping, and the remaining constructor arguments are the same in both
                // branches.
                if (r.getSubtype().equals("sas:organization") || r.getSubtype().equals("sas:project") || r.getSubtype().equals("sas:analysis")) {
                	rval = new RepositoryContainer(UriAndPathUtils.getId(r.getUri()), r.getSubtype(), UriAndPathUtils.getPath(r.getUri()), r.getLastModifiedDate(), TypeHelper.toAPIAttributesForProjectOrAnalysisResource(r.getAttributes()));
                }
                else {
                	rval = new RepositoryContainer(UriAndPathUtils.getId(r.getUri()), r.getSubtype(), UriAndPathUtils.getPath(r.getUri()), r.getLastModifiedDate(), TypeHelper.toAPIAttributes(r.getAttributes()));
                }
                return rval;
        }
        
         public static RepositoryFile toAPIRepositoryFile(Resource r) {
                 // The Resource's version value is passed through unchanged, whereas the depot
                 // conversions take the name of the version object.
                 RepositoryFile rval = new RepositoryFile(UriAndPathUtils.getId(r.getUri()), r.getSubtype(), UriAndPathUtils.getPath(r.getUri()), r.getSize(), r.isCheckedOut(), r.isVersioned(), r.getVersion(), r.isLocked(), r.getLastModifiedDate(), TypeHelper.toAPIAttributes(r.getAttributes()));
                 return rval;
         }

         /**
          * A null list yields an empty list and null elements are skipped. The result is therefore
          * never null but may be shorter than the input, so indexes need not line up with it.
          */
         public static List<RepositoryFile> toAPIRepositoryFiles(List<Resource> resources) {
                 List<RepositoryFile> rval = new ArrayList<RepositoryFile>(0);
                 if(resources != null) {
                         for(Resource r : resources) {
                                 if(r != null) {
                                         rval.add(toAPIRepositoryFile(r));
                                 }
                         }                        
                 }
                 return rval;
         }
         
         /**
          * Only DepotFile and DepotContainer are handled, and any other node type yields null. A
          * container becomes a RepositoryFolder, never a RepositoryContainer, and its attributes
          * always use the general mapping whatever the object type. In both branches the
          * modification date comes from the "lastModified" attribute.
          */
         public static RepositoryResource toAPIRepositoryResource(DepotNode depotNode) {
                 
                 RepositoryResource rval = null;
                 if (depotNode instanceof DepotFile) {
                	 DepotFile df = (DepotFile) depotNode;
                     // A file with no version object gets a null version name instead of failing.
                     rval = new RepositoryFile(df.getIdentifier(), df.getObjectType(), df.getPath(), df.getSize(), df.isCheckedOut(), df.isVersioned(), df.getVersion() != null ? df.getVersion().getName() : null, df.isLocked(), getModDateFromAttributes(df.getAttributes()), TypeHelper.toAPIAttributes(df.getAttributes()));
                 } else if (depotNode instanceof DepotContainer) {
                	 DepotContainer dc = (DepotContainer) depotNode;
                	 rval = new RepositoryFolder(dc.getIdentifier(), dc.getObjectType(), dc.getPath(), getModDateFromAttributes(dc.getAttributes()), TypeHelper.toAPIAttributes(dc.getAttributes()));
                 }
                 return rval;
         }
         
         /**
          * Builds the file exactly as the DepotFile branch above does, for callers that already
          * hold a DepotFile.
          */
         public static RepositoryFile toAPIRepositoryFile(DepotFile df) {
               RepositoryFile rval = new RepositoryFile(df.getIdentifier(), df.getObjectType(), df.getPath(), df.getSize(), df.isCheckedOut(), df.isVersioned(), df.getVersion() != null ? df.getVersion().getName() : null, df.isLocked(), getModDateFromAttributes(df.getAttributes()), TypeHelper.toAPIAttributes(df.getAttributes()));
               return rval;
         }
         
         
         /**
          * Returns the first attribute named "lastModified" whose value is a Date. An attribute
          * with that name but another value type is passed over, and the search goes on. The
          * result is null when nothing matches, and the list is iterated directly, so it must be
          * non-null.
          */
         public static Date getModDateFromAttributes(List<Attribute> attrs) {
        	 Date rval = null;
        	 for (Attribute attr : attrs) {
        		 if (attr.getName().equals("lastModified") && attr.getValue() instanceof Date) {
        			 rval = (Date)attr.getValue();
        			 break;
        		 }
        		 
        	 }
        	 return rval;
          }
         
                 
    /**
     * Each of the three file-info parts is copied only when the entry has it, and otherwise stays
     * null in the result. The synchronization part takes its synchronization date from the entry
     * itself, not from the nested info. The statuses go through the private mappers, so an
     * unmapped status makes the whole conversion throw.
     */
    public static SynchronizationInfo toAPISynchronizationInfo(SynchronizationEntry se) {
            RepositoryFileInfo rfi = se.getRepositoryFileInfo() == null ? null : new RepositoryFileInfo(se.getRepositoryFileInfo().getIdentifier(), se.getRepositoryFileInfo().getPath(), se.getRepositoryFileInfo().getVersion(), se.getRepositoryFileInfo().getLastModifiedDate(), se.getRepositoryFileInfo().getSize(), se.getRepositoryFileInfo().getCheckedOut(),
            		se.getRepositoryFileInfo().getCheckedOutBy());
            SynchronizationFileInfo sfi = se.getSynchronizationFileInfo() == null ? null : new SynchronizationFileInfo(se.getSynchronizationFileInfo().getPath(), se.getSynchronizationFileInfo().getVersion(), se.getSynchronizationDate(), se.getSynchronizationFileInfo().getLastModifiedDate(), se.getSynchronizationFileInfo().getSize());
            WorkspaceFileInfo wfi = se.getWorkspaceFileInfo() == null ? null : new WorkspaceFileInfo(se.getWorkspaceFileInfo().getPath(), se.getWorkspaceFileInfo().getLastModifiedDate(), se.getWorkspaceFileInfo().getSize());
            
            return new SynchronizationInfo(se.getPath(), rfi, sfi, wfi, toAPIFileStatus(se.getFileStatus()), toAPISynchronizationStatus(se.getSynchronizationStatus()), toAPICheckoutStatus(se.getCheckoutStatus()));
    }
    
}
