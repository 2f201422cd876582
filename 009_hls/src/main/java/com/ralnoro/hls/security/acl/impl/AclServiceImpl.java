/*
 * Bridges the hls ACL API types and the lsaf svcs client ACL service, in both directions. Reads
 * resolve the hls securable to a client object through lookupHelper, fetch its ACL from aclService
 * and convert every entry, looking up user and group principals through userService and
 * groupService. Updates run assertions, a user-folder path check and doValidateAclEntries (which
 * re-reads the ACL to confirm the object exists), then resolve the securable, convert the API ACL
 * to client form, call aclService and convert the stored result back. Client exceptions are mapped
 * to hls exceptions, and any other throwable goes through
 * CommonConversionUtils.handleOtherThrowable. All four collaborators must be injected through the
 * setters before any public method is called.
 */
package com.ralnoro.hls.security.acl.impl;

import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.drug.analysis.AnalysisDescriptor;
import com.ralnoro.hls.lookup.impl.LookupHelper;
import com.ralnoro.hls.resource.repository.RepositoryContainer;
import com.ralnoro.hls.resource.repository.RepositoryFile;
import com.ralnoro.hls.security.acl.Acl;
import com.ralnoro.hls.security.acl.AclContainer;
import com.ralnoro.hls.security.acl.AclEntry;
import com.ralnoro.hls.security.acl.AclMembers;
import com.ralnoro.hls.security.acl.AclOwner;
import com.ralnoro.hls.security.acl.AclPrincipal;
import com.ralnoro.hls.security.acl.AclService;
import com.ralnoro.hls.security.acl.exception.AclUpdateException;
import com.ralnoro.hls.security.group.GroupDescriptor;
import com.ralnoro.hls.security.group.impl.GroupHelper;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;
import com.ralnoro.hls.security.user.UserDescriptor;
import com.ralnoro.hls.security.user.impl.UserHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.security.acl.client.AclContainerSecurable;
import com.ralnoro.lsaf.svcs.security.acl.client.AclGroup;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;
import com.ralnoro.lsaf.svcs.security.acl.client.AclUser;
import com.ralnoro.lsaf.svcs.security.acl.client.DefaultAcl;
import com.ralnoro.lsaf.svcs.security.acl.client.exception.AclOwnerValidationException;
import com.ralnoro.lsaf.svcs.security.acl.client.exception.DefaultAclOwnerValidationException;
import com.ralnoro.lsaf.svcs.security.group.client.Group;
import com.ralnoro.lsaf.svcs.security.group.client.GroupService;
import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException;
import com.ralnoro.lsaf.svcs.security.user.client.User;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * The only state is the four injected collaborators, which are set once and then only read, so
 * calls on one instance share no per-request data.
 */
public class AclServiceImpl implements AclService {

	/**
	 * Client-side ACL service, fully qualified because its simple name clashes with the hls
	 * AclService this class implements.
	 */
	private com.ralnoro.lsaf.svcs.security.acl.client.AclService aclService;
	private UserService userService;
	private GroupService groupService;
	/**
	 * Maps hls securables to the client Identifiable objects that aclService expects.
	 */
	private LookupHelper lookupHelper;

	/**
	 * 
	 * Validates that the default acl of an analysis still holds the fixed
	 * permissions for the AclOwner and AclMembers entries.  Analysis objects do not
	 * currently allow updates to the default acl.
	 * @param aclContainer
	 */
	private void doHasDefaultAclBeenChanged(AclContainer aclContainer) {
		// Only AclOwner and AclMembers entries are checked here; the size and principal-type
		// assertions in updateAclContainer bound what else can appear. Spring Assert.isTrue throws
		// IllegalArgumentException on the first failing permission.
		for (AclEntry analysisDefaultAce: aclContainer.getDefaultAcl().getEntries()) {

			// The owner entry must be TRUE for all five permissions, so a DENY or FALSE on any one
			// of them fails the assertion.
			if (analysisDefaultAce.getPrincipal() instanceof AclOwner) {
				Assert.isTrue(analysisDefaultAce.getAdminPermission().equals(AclEntry.PermissionValue.TRUE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
				Assert.isTrue(analysisDefaultAce.getReadPermission().equals(AclEntry.PermissionValue.TRUE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
				Assert.isTrue(analysisDefaultAce.getWriteContentPermission().equals(AclEntry.PermissionValue.TRUE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
				Assert.isTrue(analysisDefaultAce.getWritePropertiesPermission().equals(AclEntry.PermissionValue.TRUE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
				Assert.isTrue(analysisDefaultAce.getDeletePermission().equals(AclEntry.PermissionValue.TRUE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
			} else if (analysisDefaultAce.getPrincipal() instanceof AclMembers) {
				// The members entry must be read-only: read TRUE and every other permission FALSE.
				// For example, members with write content TRUE fails here.
				Assert.isTrue(analysisDefaultAce.getAdminPermission().equals(AclEntry.PermissionValue.FALSE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
				Assert.isTrue(analysisDefaultAce.getReadPermission().equals(AclEntry.PermissionValue.TRUE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
				Assert.isTrue(analysisDefaultAce.getWriteContentPermission().equals(AclEntry.PermissionValue.FALSE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
				Assert.isTrue(analysisDefaultAce.getWritePropertiesPermission().equals(AclEntry.PermissionValue.FALSE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
				Assert.isTrue(analysisDefaultAce.getDeletePermission().equals(AclEntry.PermissionValue.FALSE), "Analysis objects do not currently allow updates to the default acl.  The default acl is ignored because they do support child objects in the current heirarchy.");
			}
		}
	}
	
	/**
	 * Returns a sdd acl securable when given a hls acl securable
	 * 
	 * @param aclSecurable
	 * @return AclSecurable
	 * @throws ObjectNotFoundException 
	 */
	private AclSecurable doGetSDDAclSecurable(com.ralnoro.hls.security.acl.AclSecurable aclSecurable) throws ObjectNotFoundException {
		// An ObjectNotFoundException from the lookup propagates to the caller, which maps it to
		// its own exception type.
		Identifiable i = lookupHelper.toSDDIdentifiable(aclSecurable);
        // If the looked-up object is not an AclSecurable, null is returned and the caller passes
        // it on to aclService unchanged.
        if (i instanceof AclSecurable) {
            return (AclSecurable) i;
        }

        return null;
    }
	
	/**
	 * Returns a sdd acl container securable when given a hls acl container securable
	 * 
	 * @param aclContainerSecurable
	 * @return AclContainerSecurable
	 * @throws ObjectNotFoundException
	 */
	private AclContainerSecurable doGetSDDAclContainerSecurable(com.ralnoro.hls.security.acl.AclContainerSecurable aclContainerSecurable) throws ObjectNotFoundException {
		// Same lookup as doGetSDDAclSecurable, but narrowed to AclContainerSecurable; any other
		// type yields null.
		Identifiable i = lookupHelper.toSDDIdentifiable(aclContainerSecurable);
        if (i instanceof AclContainerSecurable) {
            return (AclContainerSecurable) i;
        }

        return null;
    }
	
	/**
	 * Converts an sdd acl to an api acl.
	 * @param acl
	 * @throws UserNotFoundException
	 * @throws GroupNotFoundException
	 */
	private Acl toAPIAcl(com.ralnoro.lsaf.svcs.security.acl.client.Acl acl) throws UserNotFoundException, GroupNotFoundException {
		// Entries are converted first, so a user or group that cannot be found aborts the
		// conversion before the identity and owner are set.
		Acl apiAcl = new Acl();
		apiAcl.setEntries(toAPIAclEntries(acl.getEntries()));
		
		ObjectIdentity oi = null;
		// The owning identity is rebuilt as an hls ObjectIdentity only when present; a missing
		// identity stays null.
		if (acl.getOwningObjectIdentity() != null) {
			oi = new ObjectIdentity(acl.getOwningObjectIdentity().getObjectType(), acl.getOwningObjectIdentity().getIdentifier());
		}
		apiAcl.setOwningObjectIdentity(oi);
		
		// Only a present owner is converted; toOwnerUserDescriptor returns null for a null owner
		// anyway.
		if (acl.getOwner() != null) {
			apiAcl.setOwner(toOwnerUserDescriptor(acl.getOwner()));
		}
		return apiAcl;
	}
	
	/**
	 * Converts an sdd acl container to an api acl container.
	 * @param aclContainer
	 * @throws UserNotFoundException
	 * @throws GroupNotFoundException
	 */
	private AclContainer toAPIAclContainer(com.ralnoro.lsaf.svcs.security.acl.client.AclContainer aclContainer) throws UserNotFoundException, GroupNotFoundException {
		AclContainer apiAclContainer = new AclContainer();
		apiAclContainer.setEntries(toAPIAclEntries(aclContainer.getEntries()));
		// The container's default ACL goes through the same conversion as a plain ACL, including
		// principal lookups.
		apiAclContainer.setDefaultAcl(toAPIAcl(aclContainer.getDefaultAcl()));
		
		ObjectIdentity oi = null;
		if (aclContainer.getOwningObjectIdentity() != null) {
			oi = new ObjectIdentity(aclContainer.getOwningObjectIdentity().getObjectType(), aclContainer.getOwningObjectIdentity().getIdentifier());
		}
		apiAclContainer.setOwningObjectIdentity(oi);
		
		// Called without a null check because toOwnerUserDescriptor already returns null for a
		// missing owner.
		apiAclContainer.setOwner(toOwnerUserDescriptor(aclContainer.getOwner()));
		
		return apiAclContainer;
	}
	
	/**
	 * @param aclEntries
	 * @return the api acl entries, in the order given
	 * @throws UserNotFoundException
	 * @throws GroupNotFoundException
	 */
	private Set<AclEntry> toAPIAclEntries(List<com.ralnoro.lsaf.svcs.security.acl.client.AclEntry> aclEntries) throws UserNotFoundException, GroupNotFoundException {
		// LinkedHashSet keeps the client list order; entries that are equal under AclEntry.equals
		// collapse into one.
		Set<AclEntry> apiAclEntries = new LinkedHashSet<AclEntry>();
		AclEntry apiAclEntry = null;
		for (com.ralnoro.lsaf.svcs.security.acl.client.AclEntry sddAclEntry : aclEntries) {
			AclPrincipal principal = doGetAPIPrincipal(sddAclEntry.getPrincipal());
			// Arguments follow the API AclEntry constructor's parameter order; toSDDAclEntries
			// passes them in a different order to the client constructor, so each call must keep
			// to its own constructor.
			apiAclEntry = new AclEntry(principal,
					AclHelper.toAPIPermValue(sddAclEntry.getAdminPermission()),
					AclHelper.toAPIPermValue(sddAclEntry.getReadPermission()),
					AclHelper.toAPIPermValue(sddAclEntry.getWriteMetadataPermission()),
					AclHelper.toAPIPermValue(sddAclEntry.getWriteContentPermission()),
					AclHelper.toAPIPermValue(sddAclEntry.getDeletePermission()));
			
			apiAclEntries.add(apiAclEntry);
		}
		
		return apiAclEntries;
	}
	
	/**
	 * Converts an sdd principal to an api principal, looking up users and groups through their services.
	 */
	private AclPrincipal doGetAPIPrincipal(com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal sddPrincipal) throws UserNotFoundException, GroupNotFoundException {
		AclPrincipal o = null;
		AclMembers apiAclMembers = null;
		AclOwner apiAclOwner = null;
		User user = null;
		Group group = null;
		
		// Members and owner are pseudo-principals rebuilt from the principal id alone, with no
		// service lookup.
		if (sddPrincipal instanceof com.ralnoro.lsaf.svcs.security.acl.client.AclMembers) {
			com.ralnoro.lsaf.svcs.security.acl.client.AclMembers members = (com.ralnoro.lsaf.svcs.security.acl.client.AclMembers) sddPrincipal;
			apiAclMembers = new AclMembers(members.getPrincipalId());
			return apiAclMembers;
		} else if (sddPrincipal instanceof com.ralnoro.lsaf.svcs.security.acl.client.AclOwner) {
			com.ralnoro.lsaf.svcs.security.acl.client.AclOwner owner = (com.ralnoro.lsaf.svcs.security.acl.client.AclOwner) sddPrincipal;
			apiAclOwner = new AclOwner(owner.getPrincipalId());
			return apiAclOwner;
		} else if (sddPrincipal instanceof AclUser) {
			AclUser aclUser = (AclUser) sddPrincipal;			
			// Users are fetched by user id; a missing user throws UserNotFoundException, which
			// aborts the whole ACL conversion.
			user = userService.getUserByUserId(aclUser.getPrincipalId());
			o = UserHelper.toAPIUser(user);
		} else if (sddPrincipal instanceof AclGroup)  {
			// Groups are fetched by identifier; a missing group throws GroupNotFoundException.
			group = groupService.getGroupByIdentifier(sddPrincipal.getPrincipalId());
			o = GroupHelper.toAPIGroup(group);
		} 
		
		// Any other principal type falls through and returns null, which becomes the entry's
		// principal.
		return o;
	}

	/**
	 * Build and return an SDD acl from the acl provided 
	 */
	private com.ralnoro.lsaf.svcs.security.acl.client.Acl toSDDAcl(Acl apiAcl) {
		com.ralnoro.lsaf.svcs.security.acl.client.Acl sddAcl = new com.ralnoro.lsaf.svcs.security.acl.client.Acl();
		// The owner is converted unconditionally; updateAcl asserts a non-null owner before it
		// gets here.
		sddAcl.setOwner(UserHelper.toUserDescriptor(apiAcl.getOwner()));
		sddAcl.setEntries(toSDDAclEntries(apiAcl.getEntries()));
		com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity oi = null;
		if (apiAcl.getOwningObjectIdentity() != null) {
			oi = new com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity(apiAcl.getOwningObjectIdentity().getObjectType(), apiAcl.getOwningObjectIdentity().getIdentifier());
		}
		sddAcl.setOwningObjectIdentity(oi);
		
		return sddAcl;
	}

	/**
	 * Build and return an sdd acl container from the acl container provided
	 */
	private com.ralnoro.lsaf.svcs.security.acl.client.AclContainer toSDDAclContainer(AclContainer apiAclContainer) {
		com.ralnoro.lsaf.svcs.security.acl.client.AclContainer sddAclContainer = new com.ralnoro.lsaf.svcs.security.acl.client.AclContainer();
		
		// Converted unconditionally; updateAclContainer asserts a non-null owner first.
		sddAclContainer.setOwner(UserHelper.toUserDescriptor(apiAclContainer.getOwner()));
		sddAclContainer.setEntries(toSDDAclEntries(apiAclContainer.getEntries()));
		
		com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity oi = null;
		if (apiAclContainer.getOwningObjectIdentity() != null) {
			oi = new com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity(apiAclContainer.getOwningObjectIdentity().getObjectType(), apiAclContainer.getOwningObjectIdentity().getIdentifier());
		}
		sddAclContainer.setOwningObjectIdentity(oi);
		
		// The default ACL is built as a DefaultAcl rather than a plain Acl so that owner
		// propagation can be set.
		sddAclContainer.setDefaultAcl(toSDDDefaultAcl(apiAclContainer.getDefaultAcl()));
		
		return sddAclContainer;
	}

	/**
	 * Build and return an sdd default acl from the acl provided 
	 */
	private DefaultAcl toSDDDefaultAcl(Acl apiDefaultAcl) {
		DefaultAcl sddDefaultAcl = new DefaultAcl();
		
		// The default-ACL owner is optional; only when one is given is it set, with propagation
		// USER. Otherwise both stay as the DefaultAcl constructor leaves them.
		if (apiDefaultAcl.getOwner() != null) {
			sddDefaultAcl.setOwner(UserHelper.toUserDescriptor(apiDefaultAcl.getOwner()));	
			sddDefaultAcl.setOwnerPropagation(DefaultAcl.OwnerPropagation.USER);			
		}
		
		sddDefaultAcl.setEntries(toSDDAclEntries(apiDefaultAcl.getEntries()));
		
		com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity oi = null;
		if (apiDefaultAcl.getOwningObjectIdentity() != null) {
			oi = new com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity(apiDefaultAcl.getOwningObjectIdentity().getObjectType(), apiDefaultAcl.getOwningObjectIdentity().getIdentifier());
		}
		sddDefaultAcl.setOwningObjectIdentity(oi);
		
		return sddDefaultAcl;
	}
	
	/**
	 * 
	 * @param apiEntries
	 * @return the sdd acl entries
	 */
	private List<com.ralnoro.lsaf.svcs.security.acl.client.AclEntry> toSDDAclEntries(Set<AclEntry> apiEntries) {
		List<com.ralnoro.lsaf.svcs.security.acl.client.AclEntry> sddAclEntries = new ArrayList<com.ralnoro.lsaf.svcs.security.acl.client.AclEntry>();
		com.ralnoro.lsaf.svcs.security.acl.client.AclEntry sddAclEntry = null;
		// The ArrayList follows the set's iteration order, which for a LinkedHashSet is insertion
		// order.
		for (AclEntry apiAclEntry : apiEntries) {
			// Unknown principal types come back as null and are stored as the entry's principal.
			com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal aclPrincipal = toSDDAclPrincipal(apiAclEntry.getPrincipal());
			
			sddAclEntry = new com.ralnoro.lsaf.svcs.security.acl.client.AclEntry(aclPrincipal,
					AclHelper.toSDDPermValue(apiAclEntry.getReadPermission()),
					AclHelper.toSDDPermValue(apiAclEntry.getWritePropertiesPermission()),
					AclHelper.toSDDPermValue(apiAclEntry.getWriteContentPermission()),
					AclHelper.toSDDPermValue(apiAclEntry.getDeletePermission()),
					AclHelper.toSDDPermValue(apiAclEntry.getAdminPermission()));
			
			sddAclEntries.add(sddAclEntry);
		}
		
		return sddAclEntries;
	}

	/**
	 * 
	 * @param principal
	 * @return the sdd principal, or null for an unknown principal type
	 */
	private com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal toSDDAclPrincipal(AclPrincipal principal) {
		com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal o = null;
		UserDescriptor user = null;
		GroupDescriptor group = null;
		
		// Checks run in order user, group, members, owner; the first matching type decides the
		// conversion.
		if (principal instanceof UserDescriptor) {
			user = (UserDescriptor) principal;
			o = UserHelper.toUserDescriptor(user);
		} else if (principal instanceof GroupDescriptor) {
			group = (GroupDescriptor) principal;
			o = PrincipalHelper.toGroupDescriptor(group);
		} else if (principal instanceof AclMembers) {
			o = new com.ralnoro.lsaf.svcs.security.acl.client.AclMembers(((AclMembers) principal).getPrincipalId());
		} else if (principal instanceof AclOwner) {
			o = new com.ralnoro.lsaf.svcs.security.acl.client.AclOwner(((AclOwner) principal).getPrincipalId());
		} 
			
		return o;
	}

	/**
	 * Validates that the acl, and the default acl of an acl container, has an AclOwner
	 * entry with read and admin permission and an AclMembers entry, and that the
	 * securable can still be read.
	 * 
	 * @param aclSecurable
	 * @param acl
	 * @throws AclUpdateException 
	 */
	private void doValidateAclEntries(com.ralnoro.hls.security.acl.AclSecurable aclSecurable, Acl acl) throws AclUpdateException {
		// Flags recording whether the main ACL contains an owner entry and a members entry.
		boolean aclMembersAceExists = false;
		boolean aclOwnerAceExists = false;
		
		for (AclEntry ace : acl.getEntries()) {
			
			if (ace.getPrincipal() instanceof AclOwner) {
				// Only read and admin are checked, and any value other than DENY or FALSE passes.
				// For example, read TRUE with admin FALSE throws. Every owner entry present is
				// checked.
				if (ace.getReadPermission().equals(AclEntry.PermissionValue.DENY) 
						|| ace.getReadPermission().equals(AclEntry.PermissionValue.FALSE)
						|| ace.getAdminPermission().equals(AclEntry.PermissionValue.DENY)
						|| ace.getAdminPermission().equals(AclEntry.PermissionValue.FALSE)) {
					throw new AclUpdateException("The owner ace must have read and admin permission.  These cannot be updated.");
				} else {
					aclOwnerAceExists = true;
				}
				
			} else if (ace.getPrincipal() instanceof AclMembers) {
				aclMembersAceExists = true;
			}
		}
		
		// The owner check runs first, so an ACL missing both entries reports the missing owner.
		if (!aclOwnerAceExists) {throw new AclUpdateException("The acl does not have an entry for the principal, AclOwner.  It is required.");}
		if (!aclMembersAceExists) {throw new AclUpdateException("The acl does not have an entry for the principal, AclMembers.  It is required.");}
		
		// Read the acl of the securable again to ensure it refers to an object that exists
		try {
			// Dispatches on the securable type because getAcl rejects container securables. The
			// returned ACL is discarded; only the not-found exceptions matter.
			if (aclSecurable instanceof com.ralnoro.hls.security.acl.AclContainerSecurable) {
				this.getAclContainer((com.ralnoro.hls.security.acl.AclContainerSecurable) aclSecurable);
			} else {
				this.getAcl(aclSecurable);
			}	
		} catch (com.ralnoro.hls.common.exception.ObjectNotFoundException e) {
			throw new AclUpdateException(e.getLocalizedMessage());
		} catch (PrincipalNotFoundException e) {
			throw new AclUpdateException(e.getLocalizedMessage());
		}
		
		//If an acl container was passed, validate the default acl entries
		if (acl instanceof AclContainer) {
			
			// These checks run only when an AclContainer was passed, which happens from
			// updateAclContainer, and apply the main-ACL rules to the default ACL.
			boolean defaultAclMembersAceExists = false;
			boolean defaultAclOwnerAceExists = false;
			
			AclContainer aclContainer = (AclContainer) acl;
			
			for (AclEntry defaultAce : aclContainer.getDefaultAcl().getEntries()) {
				
				if (defaultAce.getPrincipal() instanceof AclOwner) {
					
					if (defaultAce.getReadPermission().equals(AclEntry.PermissionValue.DENY) 
							|| defaultAce.getReadPermission().equals(AclEntry.PermissionValue.FALSE)
							|| defaultAce.getAdminPermission().equals(AclEntry.PermissionValue.DENY)
							|| defaultAce.getAdminPermission().equals(AclEntry.PermissionValue.FALSE)) {
						// Same rule as the main owner entry: DENY or FALSE on read or admin
						// rejects the update.
						throw new AclUpdateException("The owner ace of the default acl must have read and admin permission.  These cannot be updated.");
					} else {
						defaultAclOwnerAceExists = true;
					}
					
				} else if (defaultAce.getPrincipal() instanceof AclMembers) {
					defaultAclMembersAceExists = true;
				}
			}
			
			// As with the main ACL, a missing owner is reported before a missing members entry.
			if (!defaultAclOwnerAceExists) {throw new AclUpdateException("The acl container default acl does not have an entry for the principal, AclOwner.  It is required.");}
			if (!defaultAclMembersAceExists) {throw new AclUpdateException("The acl container default acl does not have an entry for the principal, AclMembers.  It is required.");}
			
		}
			

	}
	
	@Required
	public void setAclService(com.ralnoro.lsaf.svcs.security.acl.client.AclService aclService) {
		this.aclService = aclService;
	}
	
	@Required
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
	
	@Required
	public void setGroupService(GroupService groupService) {
		this.groupService = groupService;
	}
	
	@Required
	public void setLookupHelper(LookupHelper lookupHelper) {
		this.lookupHelper = lookupHelper;
	}
	
	/**
	 * Gets the acl for an AclSecurable
	 * 
	 * @param aclSecurable
	 *            The Acl securable to get the Acl from
	 * @throws com.ralnoro.hls.common.exception.ObjectNotFoundException 
	 * @throws PrincipalNotFoundException 
	 */
	public Acl getAcl(com.ralnoro.hls.security.acl.AclSecurable aclSecurable) throws com.ralnoro.hls.common.exception.ObjectNotFoundException, PrincipalNotFoundException {
		// Container securables are rejected with an IllegalArgumentException, so callers must use
		// getAclContainer for them.
		AssertionUtils.assertNotNull(aclSecurable, "Acl context is required to get an acl, null value specified");
		Assert.isTrue(!(aclSecurable instanceof com.ralnoro.hls.security.acl.AclContainerSecurable), "AclContext must not be of type " + com.ralnoro.hls.security.acl.AclContainerSecurable.class + " please use getAclContainer()");
		
		AclSecurable aclSec = null;
		com.ralnoro.lsaf.svcs.security.acl.client.Acl sddAcl = null;
		Acl acl = null;
		try {
			// A lookup failure becomes the hls ObjectNotFoundException; any other throwable is
			// handed to handleOtherThrowable and rethrown as its result.
			aclSec = this.doGetSDDAclSecurable(aclSecurable);
		} catch (ObjectNotFoundException e) {
			throw new com.ralnoro.hls.common.exception.ObjectNotFoundException(e.getLocalizedMessage());
				
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		
		try {
			// Both the client fetch and the conversion sit in this block, so a user or group
			// missing during conversion becomes a PrincipalNotFoundException.
			sddAcl = aclService.getAcl(aclSec);
			acl = this.toAPIAcl(sddAcl);
			
		} catch(UserNotFoundException e) {
			throw new PrincipalNotFoundException(e.getLocalizedMessage());
		} catch (GroupNotFoundException e) {
			throw new PrincipalNotFoundException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		
		return acl;
	}

	/**
	 * Gets the {@link AclContainer} for an {@link com.ralnoro.hls.security.acl.AclContainerSecurable}
	 * 
	 * @param aclContainerSecurable
	 *            The {@link com.ralnoro.hls.security.acl.AclContainerSecurable} to get the Acl from
	 * @throws com.ralnoro.hls.common.exception.ObjectNotFoundException 
	 * @throws PrincipalNotFoundException 
	 */
	public AclContainer getAclContainer(com.ralnoro.hls.security.acl.AclContainerSecurable aclContainerSecurable) throws com.ralnoro.hls.common.exception.ObjectNotFoundException, PrincipalNotFoundException {
		// Unlike getAcl, there is no type assertion here; any container securable is accepted.
		AssertionUtils.assertNotNull(aclContainerSecurable, "Acl container context is required to get an acl, null value specified");
		
		AclContainer containerAcl = null;
		AclContainerSecurable aclContainerSec = null;
		try {
			aclContainerSec = this.doGetSDDAclContainerSecurable(aclContainerSecurable);
		} catch (ObjectNotFoundException e) {
			throw new com.ralnoro.hls.common.exception.ObjectNotFoundException(e.getLocalizedMessage());
				
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		
		try {
			com.ralnoro.lsaf.svcs.security.acl.client.AclContainer sddAclContainer = this.aclService.getAclContainer(aclContainerSec);
			containerAcl = toAPIAclContainer(sddAclContainer);
		} catch(UserNotFoundException e) {
			// A missing user is reported with a fixed message, while a missing group keeps the
			// original exception's message.
			throw new PrincipalNotFoundException("Object could not be found.");
		} catch (GroupNotFoundException e) {
			throw new PrincipalNotFoundException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		

		return containerAcl;
	}
	
	/**
	 * Validates and updates the acl of an acl securable.
	 * @param aclSecurable
	 * @param acl
	 * @return the updated acl
	 * @throws AclUpdateException
	 */
	public Acl updateAcl(com.ralnoro.hls.security.acl.AclSecurable aclSecurable, Acl acl) throws AclUpdateException {
		// The securable, the ACL, its entries and its owner must all be non-null before anything
		// is looked up.
		AssertionUtils.assertNotNull(aclSecurable, "Acl context is required to update an acl, null value specified");
		AssertionUtils.assertNotNull(acl, "Acl is required to update an acl, null value specified");
		AssertionUtils.assertNotNull(acl.getEntries(), "Acl entries can not be null when updating an acl. A null value was specified");
		AssertionUtils.assertNotNull(acl.getOwner(), "Acl owner can not be null when updating an acl. A null value was specified");
		// Container securables are refused here; updateAclContainer handles them, together with
		// their default ACL.
		Assert.isTrue(!(aclSecurable instanceof com.ralnoro.hls.security.acl.AclContainerSecurable), "AclContext must not be of type " + com.ralnoro.hls.security.acl.AclContainerSecurable.class + " please use updateAclContainer()");
		
		// Every entry needs a principal; unlike updateAclContainer, principal ids are not checked
		// for text.
		for (AclEntry ace : acl.getEntries()) {
			Assert.notNull(ace.getPrincipal(), "Ace principal is required");
		}
		
		Acl apiUpdatedAcl = null;
		AclSecurable aclSec = null;
	
		// The acl cannot be updated for user profiles and their children.
		if (((RepositoryFile) aclSecurable).getPath().startsWith("/Users")) {
			// The securable is cast to RepositoryFile unconditionally, so this method only works
			// for repository files. A path such as /Users/x/a.txt is refused before any validation
			// or lookup.
			throw new AclUpdateException("Acls for user folders and their contents cannot be modified.");
		}

		// Runs before the lookup below, so the securable is resolved twice: once inside the
		// validation's re-read and once here.
		doValidateAclEntries(aclSecurable, acl);
		
		try {
			// Here a lookup failure becomes AclUpdateException rather than
			// ObjectNotFoundException, matching this method's declared exception.
			aclSec = this.doGetSDDAclSecurable(aclSecurable);
		} catch (ObjectNotFoundException e) {
			throw new AclUpdateException(e.getLocalizedMessage());
				
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		
		// Conversion happens only after validation has passed, so invalid entries never reach the
		// client service.
		com.ralnoro.lsaf.svcs.security.acl.client.Acl aclWithUpdates = this.toSDDAcl(acl);
		com.ralnoro.lsaf.svcs.security.acl.client.Acl sddUpdatedAcl = null;
		
		try {
			sddUpdatedAcl = this.aclService.updateAcl(aclSec, aclWithUpdates);
		}  catch(com.ralnoro.lsaf.svcs.security.acl.client.exception.AclUpdateException e) {
			// When the client failure is caused by an owner validation error, that cause's message
			// is shown; otherwise the wrapper's message is used.
			if (e.getCause() != null && e.getCause() instanceof AclOwnerValidationException) {
				throw new AclUpdateException(e.getCause().getLocalizedMessage());
			} else {
				throw new AclUpdateException(e.getLocalizedMessage());
			}
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);	
		}
		
		try {
			// By this point the service has already applied the update, so a principal lookup
			// failure here reports an error for a stored change.
			apiUpdatedAcl = this.toAPIAcl(sddUpdatedAcl);
		} catch(UserNotFoundException e) {
			throw new AclUpdateException(e.getLocalizedMessage());
		} catch (GroupNotFoundException e) {
			throw new AclUpdateException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		
		return apiUpdatedAcl;
	}
	
	
	
	/**
	 * Validates and updates the acl container, including its default acl, of an acl container securable.
	 * @param aclContainerSecurable
	 * @param aclContainer
	 * @return the updated acl container
	 * @throws AclUpdateException
	 */
	public AclContainer updateAclContainer(com.ralnoro.hls.security.acl.AclContainerSecurable aclContainerSecurable, AclContainer aclContainer) throws AclUpdateException {
		// The container, its owner, its entries, its default ACL and the default ACL's entries
		// must all be non-null.
		AssertionUtils.assertNotNull(aclContainerSecurable, "Acl container securable is required to update an acl container, null value specified");
		AssertionUtils.assertNotNull(aclContainer, "Acl container is required to update an acl container, null value specified");
		AssertionUtils.assertNotNull(aclContainer.getOwner(), "Acl container owner can not be null when updating an acl container. A null value was specified");
		AssertionUtils.assertNotNull(aclContainer.getEntries(), "Acl container entries can not be null when updating an acl container.  A null value was specified");
		AssertionUtils.assertNotNull(aclContainer.getDefaultAcl(), "AclContainer default acl is required");
		AssertionUtils.assertNotNull(aclContainer.getDefaultAcl().getEntries(), "AclContainer default acl entries can not be null when updating an acl container. A null value was specified.");
		
		// Each main entry needs a principal whose id has text; Assert.hasText rejects null, empty
		// and whitespace-only ids.
		for (AclEntry ace : aclContainer.getEntries()) {
			Assert.notNull(ace.getPrincipal(), "Ace principal is required");
			Assert.hasText(ace.getPrincipal().getPrincipalId(), "Ace principal must have a valid identifier");
		}
		
		// Organization, project and analysis objects get stricter default-ACL rules: exactly two
		// entries, each an AclOwner or AclMembers. Two AclOwner entries pass these checks but then
		// fail in doValidateAclEntries for the missing AclMembers entry.
		if (aclContainerSecurable.getObjectType().equals("sas:organization") || aclContainerSecurable.getObjectType().equals("sas:project") || aclContainerSecurable.getObjectType().equals("sas:analysis")) {
			
			Assert.isTrue(aclContainer.getDefaultAcl().getEntries().size() == 2, 
					"The default acl for this object type must only contain the AclOwner and AclMembers entries.  Either these were not found or additional entries were provided."
					);
			
			// Analysis objects must also keep the fixed default permissions checked by
			// doHasDefaultAclBeenChanged.
			if (aclContainerSecurable instanceof AnalysisDescriptor) {
				doHasDefaultAclBeenChanged(aclContainer);
			} 
			
			for (AclEntry ace : aclContainer.getDefaultAcl().getEntries()) {
				Assert.notNull(ace.getPrincipal(), "Ace principal on the default acl is required");
				Assert.hasText(ace.getPrincipal().getPrincipalId(), "Ace principal on the default acl must have a valid identifier");
				Assert.isTrue(ace.getPrincipal() instanceof AclMembers || ace.getPrincipal() instanceof AclOwner, 
					"The default acl for this object type must contain the AclOwner and AclMembers entries.  One of these was not provided."
					);
			}
			
		} else {
			// Other object types may have any number of default entries, each with a principal
			// that has a non-blank id.
			for (AclEntry ace : aclContainer.getDefaultAcl().getEntries()) {
				Assert.notNull(ace.getPrincipal(), "Ace principal on the default acl is required");
				Assert.hasText(ace.getPrincipal().getPrincipalId(), "Ace principal on the default acl must have a valid identifier");
			}
		}
		
		AclContainer apiUpdatedAclContainer = null;
		AclContainerSecurable aclContainerSec = null;
		
		// The acl cannot be updated for user profiles and their children. Unlike in updateAcl,
		// the securable is not always a repository item, so only repository containers are checked.
		if (aclContainerSecurable instanceof RepositoryContainer) {
			// Unlike updateAcl, only RepositoryContainer securables are path-checked; other
			// containers skip the /Users rule.
			if (((RepositoryContainer) aclContainerSecurable).getPath().startsWith("/Users")) {
				throw new AclUpdateException("Acls for user folders and their contents cannot be modified.");
			}
		}
		
		// Checks owner and members entries in both the main and the default ACL, and re-reads the
		// container to confirm it exists.
		doValidateAclEntries(aclContainerSecurable, aclContainer);
		
		try {
			aclContainerSec = this.doGetSDDAclContainerSecurable(aclContainerSecurable);
		} catch (ObjectNotFoundException e) {
			throw new AclUpdateException(e.getLocalizedMessage());
				
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		
		// Builds a client container whose default ACL is a DefaultAcl carrying owner propagation
		// when an owner is set.
		com.ralnoro.lsaf.svcs.security.acl.client.AclContainer aclContainerWithUpdates = this.toSDDAclContainer(aclContainer);
		com.ralnoro.lsaf.svcs.security.acl.client.AclContainer sddUpdatedAclContainer = null;
		try {
			sddUpdatedAclContainer = this.aclService.updateAclContainer(aclContainerSec, aclContainerWithUpdates);
		} catch(com.ralnoro.lsaf.svcs.security.acl.client.exception.AclUpdateException e) {
			// Both owner validation and default-ACL owner validation causes surface the cause's
			// message; any other failure uses the wrapper's message.
			if (e.getCause() != null) {
				if ( (e.getCause() instanceof AclOwnerValidationException) ||
					(e.getCause() instanceof DefaultAclOwnerValidationException)) {
					throw new AclUpdateException(e.getCause().getLocalizedMessage());
				} else {
					throw new AclUpdateException(e.getLocalizedMessage());
				}
			} else {
				throw new AclUpdateException(e.getLocalizedMessage());
			}
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		
		try {
			// As in updateAcl, the container is already updated at the service when this
			// conversion runs.
			apiUpdatedAclContainer = this.toAPIAclContainer(sddUpdatedAclContainer);
		} catch(UserNotFoundException e) {
			throw new AclUpdateException(e.getLocalizedMessage());
		} catch (GroupNotFoundException e) {
			throw new AclUpdateException(e.getLocalizedMessage());
		} catch (Throwable t) {
			throw  (RuntimeException) CommonConversionUtils.handleOtherThrowable(t);
		}
		
		return apiUpdatedAclContainer;
	}
	
	/**
	 * Returns null for a null owner. Otherwise the descriptor is fetched by principal id and
	 * converted to the API type.
	 */
	private UserDescriptor toOwnerUserDescriptor(AclUser owner) throws UserNotFoundException {
		UserDescriptor ret = null;	
		if (owner != null) {
			try {
				// convert SDD UserDescriptor
				com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor sddUserDescriptor 
					= this.userService.getUserDescriptorByUserId(owner.getPrincipalId());
				ret = UserHelper.toAPIUserDescriptor(sddUserDescriptor);			
			} catch (UserNotFoundException e) {
				// The "<system>" principal has no user record, so its descriptor is built from the
				// owner's own identifier, id and name. The display name falls back to the
				// principal id when the name is null. Any other missing user still throws
				// UserNotFoundException.
				if ( owner.getPrincipalId().equals("<system>") ) {
					// The system owner has no user record; build the descriptor from the owner itself.
					ret = new UserDescriptor(owner.getIdentifier(), owner.getPrincipalId(), owner.getPrincipalId(), owner.getPrincipalName());					
					ret.setDisplayName(owner.getPrincipalName() != null ? owner.getPrincipalName() : owner.getPrincipalId());
				} else {
					// Rethrow UserNotFoundException
					throw e; 
				}
			}
		}
		return ret;
	}
		
}
