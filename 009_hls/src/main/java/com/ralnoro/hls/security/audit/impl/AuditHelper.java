package com.ralnoro.hls.security.audit.impl;

import com.ralnoro.hls.security.audit.AuditEntriesInfo;
import com.ralnoro.hls.security.audit.AuditEntry;
import com.ralnoro.hls.security.audit.AuditToken;
import com.ralnoro.lsaf.svcs.security.audit.client.AuditEntryDetail;
import com.ralnoro.lsaf.svcs.security.audit.client.AuditEntryQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless converters between the client audit types and the API audit types. No method checks
 * its argument for null, so a null argument throws NullPointerException.
 */
public final class AuditHelper {

    private AuditHelper() {
        // NOOP
    }

    private static AuditHelper FOR_COVERAGE = new AuditHelper();

    /**
     * Converts a com.ralnoro.lsaf.svcs.security.audit.client.AuditEntry to a
     * com.ralnoro.hls.security.audit.AuditEntry.
     *
     * @param ae AuditEntry that needs to be converted
     * @return API representation of the AuditEntry
     */
    public static AuditEntry toAPIAuditEntry(com.ralnoro.lsaf.svcs.security.audit.client.AuditEntry ae) {
        // Arguments are positional and must follow the API AuditEntry constructor order; swapping
        // two String fields would still compile.
        AuditEntry apiAuditEntry =
                new AuditEntry(ae.getIdentifier(), ae.getTimestamp(), ae.getUserId(), ae.getAction(),
                    ae.getSourceType(), ae.getSourceIdentifier(), ae.getSourceName(), ae.getSourceLocation());
        return apiAuditEntry;
    }

    /**
     * Converts a list of com.ralnoro.lsaf.svcs.security.audit.client.AuditEntryDetail to a
     * list of com.ralnoro.hls.security.audit.AuditEntryDetail.
     *
     * @param details AuditEntryDetails that need to be converted
     * @return API representation of the details
     */
    public static List<com.ralnoro.hls.security.audit.AuditEntryDetail> toAPIAuditEntryDetailList(List<AuditEntryDetail> details) {
        List<com.ralnoro.hls.security.audit.AuditEntryDetail> apiDetails =
                new ArrayList<com.ralnoro.hls.security.audit.AuditEntryDetail>();

        // A null list throws NullPointerException and an empty list gives an empty list. Null
        // elements are kept as null, so each output index matches its input index.
        for (AuditEntryDetail serverDetail : details) {
            if (serverDetail == null) {
                apiDetails.add(null);
            } else {
                apiDetails.add(toAPIAuditEntryDetail(serverDetail));
            }
        }
        return apiDetails;
    }

    /**
     * Converts a list of com.ralnoro.lsaf.svcs.security.audit.client.AuditEntry to a
     * list of com.ralnoro.hls.security.audit.AuditEntry.
     *
     * @param entries AuditEntries that need to be converted
     * @return API representation of the AuditEntries
     */
    public static List<AuditEntry> toAPIAuditEntryList(List<com.ralnoro.lsaf.svcs.security.audit.client.AuditEntry> entries) {
        List<AuditEntry> apiEntries = new ArrayList<AuditEntry>();
        // Unlike toAPIAuditEntryDetailList, null elements are not kept: a null entry reaches
        // toAPIAuditEntry and throws NullPointerException.
        for (com.ralnoro.lsaf.svcs.security.audit.client.AuditEntry sddEntry : entries) {
            apiEntries.add(toAPIAuditEntry(sddEntry));
        }
        return apiEntries;
    }

    /**
     * Converts a com.ralnoro.lsaf.svcs.security.audit.client.AuditEntryDetail to a
     * com.ralnoro.hls.security.audit.AuditEntryDetail.
     *
     * @param detail AuditEntryDetail that needs to be converted
     * @return API representation of the AuditEntryDetail
     */
    public static com.ralnoro.hls.security.audit.AuditEntryDetail toAPIAuditEntryDetail(AuditEntryDetail detail) {
        // Positional order is name, type, old value, new value; old and new swapped would still
        // compile.
        com.ralnoro.hls.security.audit.AuditEntryDetail apiDetail =
                new com.ralnoro.hls.security.audit.AuditEntryDetail(detail.getAttributeName(), detail.getAttributeType(),
                    detail.getOldValue(), detail.getNewValue());
        return apiDetail;
    }

    /**
     * Converts a com.ralnoro.hls.security.audit.AuditEntryQuery to a
     * com.ralnoro.lsaf.svcs.security.audit.client.AuditEntryQuery.
     *
     * @param query AuditEntryQuery that needs to be converted
     * @return SDD representation of the AuditEntryQuery
     */
    public static AuditEntryQuery toAuditEntryQuery(com.ralnoro.hls.security.audit.AuditEntryQuery query) {
        // Every API query field is set on the client query, so a field added to the API query that
        // is not copied here is left out of the search.
        AuditEntryQuery sddQuery = new AuditEntryQuery();
        sddQuery.setFromDate(query.getFromDate());
        sddQuery.setToDate(query.getToDate());
        sddQuery.setSourceIdentifier(query.getSourceIdentifier());
        sddQuery.setSourceLocation(query.getSourceLocation());
        sddQuery.setSourceName(query.getSourceName());
        sddQuery.setActions(query.getActions());
        sddQuery.setSourceTypes(query.getSourceTypes());
        sddQuery.setUserId(query.getUserId());
        return sddQuery;
    }

    /**
     * Converts a com.ralnoro.lsaf.svcs.security.audit.client.AuditEntriesInfo to a
     * com.ralnoro.hls.security.audit.AuditEntriesInfo.
     *
     * @param info AuditEntriesInfo that needs to be converted
     * @return API representation of the AuditEntriesInfo
     */
    public static AuditEntriesInfo toAPIAuditEntriesInfo(com.ralnoro.lsaf.svcs.security.audit.client.AuditEntriesInfo info) {
        // The nested token goes through toAPIAuditToken, so a null token in the info throws
        // NullPointerException.
        AuditEntriesInfo apiInfo =
                new AuditEntriesInfo(toAPIAuditToken(info.getAuditToken()), info.getRowCount());
        return apiInfo;
    }

    /**
     * Converts a com.ralnoro.lsaf.svcs.security.audit.client.AuditToken to a com.ralnoro.hls.security.audit.AuditToken.
     *
     * @param token AuditToken that needs to be converted
     * @return API representation of the AuditToken
     */
    public static AuditToken toAPIAuditToken(com.ralnoro.lsaf.svcs.security.audit.client.AuditToken token) {
        // Only the identifier is carried, and toSDDAuditToken rebuilds a client token from it
        // alone.
        AuditToken apiToken = new AuditToken(token.getIdentifier());
        return apiToken;
    }

    /**
     * Converts a com.ralnoro.hls.security.audit.AuditToken to a com.ralnoro.lsaf.svcs.security.audit.client.AuditToken.
     *
     * @param token AuditToken that needs to be converted
     * @return SDD representation of the AuditToken
     */
    public static com.ralnoro.lsaf.svcs.security.audit.client.AuditToken toSDDAuditToken(AuditToken token) {
        // A new client token is built each time; the identifier is the only state it gets from the
        // API token.
        com.ralnoro.lsaf.svcs.security.audit.client.AuditToken sddToken = new com.ralnoro.lsaf.svcs.security.audit.client.AuditToken();
        sddToken.setIdentifier(token.getIdentifier());
        return sddToken;
    }
}
