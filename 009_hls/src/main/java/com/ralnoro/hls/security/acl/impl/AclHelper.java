package com.ralnoro.hls.security.acl.impl;

import com.ralnoro.hls.security.acl.AclEntry;

/**
 * Static converters between the client and API PermissionValue enums, paired by constant name
 * rather than by ordinal.
 */
public final class AclHelper {

    private AclHelper() {
        // NOOP
    }

    /**
     * Creates one instance when the class loads, so the private constructor runs; the field is
     * never read.
     */
    private static AclHelper FOR_COVERAGE = new AclHelper();

    /**
     * Converts a permission level from the SDD representation to the API representation.  In the case where the
     * SDD representation does not map to a value found in the API, the conversion will default to
     * AclEntry.PermissionValue.FALSE.
     *
     * @param sddPermissionValue the SDD representation of the permission
     * @return the corresponding API permission level or FALSE if none could be found
     */
    public static AclEntry.PermissionValue toAPIPermValue(com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue sddPermissionValue) {
        // Returned when no API constant has the same name, so an unmatched client value lands on
        // FALSE.
        AclEntry.PermissionValue rVal = AclEntry.PermissionValue.FALSE;

        AclEntry.PermissionValue[] permValues = AclEntry.PermissionValue.values();
        if (permValues != null) {
            perm_loop: for (int i = 0; i < permValues.length; i++) {
                AclEntry.PermissionValue permValue = permValues[i];
                // Matching on name() means reordering either enum keeps the mapping, while
                // renaming a constant on one side maps it to FALSE; a null argument throws
                // NullPointerException here.
                if (permValue.name().equals(sddPermissionValue.name())) {
                    rVal = permValue;
                    break perm_loop;
                }
            }
        }

        return rVal;
    }

    /**
     * Converts a permission level from the API representation to the SDD representation.  In the case where the
     * API representation does not map to a value found in SDD, the conversion will default to
     * com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue.DENY.
     *
     * @param apiPermissionValue the API representation of the permission
     * @return the corresponding SDD permission level or DENY if none could be found
     */
    public static com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue toSDDPermValue(AclEntry.PermissionValue apiPermissionValue) {
        // Returned when no client constant has the same name, so an unmatched API value lands on
        // DENY.
        com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue rVal = com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue.DENY;

        com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue[] permValues =
                com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue.values();
        if (permValues != null) {
            perm_loop: for (int i = 0; i < permValues.length; i++) {
                com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue permValue = permValues[i];
                // Same name rule as toAPIPermValue; a null argument throws NullPointerException
                // here.
                if (permValue.name().equals(apiPermissionValue.name())) {
                    rVal = permValue;
                    break perm_loop;
                }
            }
        }

        return rVal;
    }

}
