package com.ralnoro.hls.security.audit.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.security.audit.AuditEntriesInfo;
import com.ralnoro.hls.security.audit.AuditEntry;
import com.ralnoro.hls.security.audit.AuditEntryDetail;
import com.ralnoro.hls.security.audit.AuditEntryQuery;
import com.ralnoro.hls.security.audit.AuditService;
import com.ralnoro.hls.security.audit.AuditToken;
import com.ralnoro.hls.security.audit.exception.AuditEntrySearchException;
import com.ralnoro.hls.utils.impl.AssertionUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

/**
 * Adapter over the client AuditService: checks arguments, converts between API and client types,
 * and passes any Throwable from the delegate through CommonConversionUtils.handleOtherThrowable.
 */
public class AuditServiceImpl implements AuditService {

    private com.ralnoro.lsaf.svcs.security.audit.client.AuditService auditService;

    /**
     * Caps toRow minus fromRow in getAuditEntries and is what getPageSizeLimit returns.
     */
    private int itemLimit = 5000;

    /**
     * Set the audit service that should be delegated to.
     *
     * @param auditService AuditService of com.ralnoro.lsaf.svcs.security.audit.client package
     * @api
     */
    @Required
    public void setAuditService(com.ralnoro.lsaf.svcs.security.audit.client.AuditService auditService) {
        this.auditService = auditService;
    }

    /**
     * Sets the item limit when getting audit entries. Values that are not positive are ignored.
     *
     * @param itemLimit the limit the itemLimit should be set to
     * @api
     */
    public void setItemLimit(int itemLimit) {
        // Zero and negative values leave the current limit in place.
        if (itemLimit > 0) {
            this.itemLimit = itemLimit;
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * The identifier of the AuditEntry must not be null or empty.  No details will be returned if the AuditEntry
     * corresponding to the identifier does not have any defined details or if it can not be found for some reason.
     */
    public List<AuditEntryDetail> getAuditEntryDetails(String identifier) {
        // Checked before the delegate call, so a null or empty identifier never reaches the client
        // service.
        AssertionUtils.assertHasText(identifier,
            "Identifier is required to get audit entry details, null or empty value specified");

        List<AuditEntryDetail> auditDetails = null;
        try {
            auditDetails =
                    AuditHelper.toAPIAuditEntryDetailList(auditService.getAuditEntryDetails(identifier));
        } catch (Throwable t) {
            // Catching Throwable covers Errors as well; whatever handleOtherThrowable returns is
            // thrown, typed as RuntimeException.
            throw CommonConversionUtils.<RuntimeException> handleOtherThrowable(t);
        }
        return auditDetails;
    }

    /**
     * {@inheritDoc}
     * <p>
     * The AuditEntryQuery object that is passed in must not be null.  Any of its elements may be null;  however
     * those that are not null must not be empty, and all of the items which are not null in the
     * AuditEntryQuery object are considered in searching for & returning an AuditEntriesInfo object.
     */
    public AuditEntriesInfo getAuditEntriesInfoByQuery(AuditEntryQuery aq) {
        AssertionUtils.assertNotNull(aq,
            "AuditEntryQuery is required to get audit entries info, null value specified");

        //  Check that anything not null is not empty
        if (aq.getSourceIdentifier() != null) {
            // Spring's hasText also rejects whitespace-only strings with IllegalArgumentException;
            // a null field is allowed and skips this check.
            Assert.hasText(aq.getSourceIdentifier(),
                "AuditEntryQuery sourceIdentifier must be null or contain a non-empty value.");
        }
        if (aq.getSourceName() != null) {
            Assert.hasText(aq.getSourceName(),
                "AuditEntryQuery sourceName must be null or contain a non-empty value.");
        }
        if (aq.getSourceLocation() != null) {
            Assert.hasText(aq.getSourceLocation(),
                "AuditEntryQuery sourceLocation must be null or contain a non-empty value.");
        }
        if (aq.getUserId() != null) {
            Assert.hasText(aq.getUserId(),
                "AuditEntryQuery userId must be null or contain a non-empty value.");
        }

        //  Each list element shouldn't be empty, if there is an element
        if (aq.getSourceTypes() != null) {
            // A null list is allowed and an empty list passes, but a null or blank element inside
            // the list fails hasText.
            for (String type : aq.getSourceTypes()) {
                Assert.hasText(type, "A type in the AuditEntryQuery sourceTypes list contains an empty value"
                        + ".  Please make sure each type has a non-empty value.");
            }
        }
        if (aq.getActions() != null) {
            for (String type : aq.getActions()) {
                Assert.hasText(type, "An action in the AuditEntryQuery actions list contains an empty value"
                        + ".  Please make sure each type has a non-empty value.");
            }
        }

        AuditEntriesInfo auditEntriesInfo = null;
        // The argument checks above sit outside this try, so their IllegalArgumentException is not
        // passed through handleOtherThrowable.
        try {
            auditEntriesInfo =
                    AuditHelper.toAPIAuditEntriesInfo(auditService.getAuditEntriesInfoByQuery(AuditHelper.toAuditEntryQuery(aq)));
        } catch (Throwable t) {
            throw CommonConversionUtils.<RuntimeException> handleOtherThrowable(t);
        }
        return auditEntriesInfo;
    }

    /**
     * {@inheritDoc}
     * <p>
     * {@link AuditToken} specified must be one obtained from this service's getAuditEntriesInfoByQuery method.
     * <p>
     * Default value for {@link #itemLimit} may be modified by using the Spring container or executing the
     * setItemLimit(int itemLimit) method.  It represents the maximum number of audit entries returned for the given
     * request.  If the difference between fromRow and toRow exceeds the number set by {@link #itemLimit} then the
     * {@link AuditEntrySearchException} will be thrown.
     * <p>
     * Finally, the behavior is undefined if token has been previously cleared via the {@link #clearAuditEntriesInfo}
     * method.
     *
     * @throws AuditEntrySearchException if a search exception occurs.
     *
     * @api
     */
    public List<AuditEntry> getAuditEntries(AuditToken token, int fromRow, int toRow)
            throws AuditEntrySearchException {
        AssertionUtils.assertNotNull(token, "Token is required to get audit entries, null value specified");

        List<AuditEntry> auditEntries = null;
        // Checked before any delegate call. With the default 5000, fromRow 0 and toRow 5000 pass;
        // toRow 5001 is rejected.
        if ((toRow - fromRow) > itemLimit) {
            throw new AuditEntrySearchException("The number of audit entries requested exceeds the maximum"
                    + " limit, " + itemLimit + ".  Please modify the number of rows requested.");
        }

        try {
            auditEntries = AuditHelper.toAPIAuditEntryList(auditService.getAuditEntries(
                AuditHelper.toSDDAuditToken(token), fromRow, toRow));
        } catch (com.ralnoro.lsaf.svcs.security.audit.client.exception.AuditEntrySearchException e) {
            // Must stay ahead of the Throwable catch. The new exception keeps the client path,
            // localized message and the client exception's cause, but not the client exception
            // itself.
            throw new AuditEntrySearchException(e.getPath(), e.getLocalizedMessage(), e.getCause());
        } catch (Throwable t) {
            throw CommonConversionUtils.<RuntimeException> handleOtherThrowable(t);
        }
        return auditEntries;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Token must be one that is obtained from the getAuditEntriesInfoByQuery method.
     */
    public void clearAuditEntriesInfo(AuditToken token) {
        AssertionUtils.assertNotNull(token, "Token is required to get audit entries, null value specified");

        try {
            // The delegate receives a fresh client token carrying only the identifier.
            auditService.clearAuditEntriesInfo(AuditHelper.toSDDAuditToken(token));
        } catch (Throwable t) {
            throw CommonConversionUtils.<RuntimeException> handleOtherThrowable(t);
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * Get pageSizeLimit.
     * The default value is 5000.
     *
     * @api
     */
    public int getPageSizeLimit() {
        // Reflects any later setItemLimit call, so 5000 is only the default.
        return itemLimit;
    }
}
