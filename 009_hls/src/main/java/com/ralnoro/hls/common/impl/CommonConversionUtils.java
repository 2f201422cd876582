/*
 * Static helpers that translate between platform client types and this API's own types.
 * handleOtherThrowable maps a platform Throwable onto a client-facing RuntimeException by testing
 * its type in a fixed order. Each replacement gets the original stack trace, and anything
 * unmatched falls back to a SystemException. stripExceptionOfIdentity supplies causes reduced to a
 * plain RuntimeException. The remaining methods convert state enums by constant name, swap between
 * string lists and sets, and rebuild an action status whose summary code is the most severe level
 * found among its entries.
 */
package com.ralnoro.hls.common.impl;

import com.ralnoro.hls.client.ActionStatus;
import com.ralnoro.hls.client.ActionStatusEntry;
import com.ralnoro.hls.common.State;
import com.ralnoro.hls.common.exception.IllegalPathException;
import com.ralnoro.hls.common.exception.SystemException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceCheckedoutException;
import com.ralnoro.hls.resource.repository.exception.RepositoryResourceLockedException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckedoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemLockedException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceIllegalStateException;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;
import com.ralnoro.lsaf.svcs.core.validation.client.ValidationException;
import com.ralnoro.lsaf.svcs.security.authorization.client.exception.AccessDeniedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommonConversionUtils {


    /**
     * Converts an SDD API Throwable into a more appropriate JAPI RuntimeException
     */
    public static RuntimeException handleOtherThrowable(String contextMessage, Throwable t) {
        // Branch order matters: AccessDenied and ResourceIllegalState are handled before the
        // "com.ralnoro.hls" prefix check, and anything unmatched falls through to a SystemException.
        if (t instanceof ValidationException) {
            // A platform ValidationException is thrown here as the client ValidationException,
            // carrying only the message, instead of being returned like every other case.
            throw new com.ralnoro.hls.common.exception.ValidationException(t.getMessage());            
        } else if (t instanceof RuntimeException) {
            String exceptionClassName = t.getClass().getCanonicalName();
            // getCanonicalName returns null for anonymous and local classes; the empty string
            // keeps the startsWith check below from throwing.
            if (exceptionClassName == null) exceptionClassName = "";
            // if the platform exception is an AccessDenied, we need an
            // HLS AccessDeniedException (not a SystemException)
            if (t instanceof AccessDeniedException) {
                String platformExceptionClassName = t.getClass().getSimpleName();
                com.ralnoro.hls.common.exception.AccessDeniedException clientException = 
                        new com.ralnoro.hls.common.exception.AccessDeniedException(
                                platformExceptionClassName + ":  " + t.getMessage());
                // Each replacement below takes the original stack trace, so logs still point at
                // where the platform raised the error.
                clientException.setStackTrace(t.getStackTrace());
                return clientException;                
            } else if (t instanceof ResourceIllegalStateException) {
                // contextMessage is prepended with no separator, so a caller wanting one must end
                // the context with it, e.g. "Bad move: ".
                IllegalArgumentException better = new IllegalArgumentException(contextMessage + t.getLocalizedMessage());
                better.setStackTrace(t.getStackTrace());
                return better;                
            } else if (exceptionClassName.startsWith("com.ralnoro.hls")) {
                // since the platform is returning a java api exception, just pass that
                // exception to the caller
                return (RuntimeException) t;
            } else if (t instanceof IllegalArgumentException) {
                // The cause is replaced by a flattened copy, so the returned exception holds no
                // reference to a platform exception type.
                IllegalArgumentException noDependencies = new IllegalArgumentException(t.getMessage(), 
                        stripExceptionOfIdentity(t.getCause()));
                noDependencies.setStackTrace(t.getStackTrace());
                return noDependencies;
            } else if (t instanceof IllegalPathException) {
                IllegalPathException noDependencies = new IllegalPathException(t.getMessage());
                noDependencies.setStackTrace(t.getStackTrace());
                return noDependencies;
            } else if (t instanceof IllegalStateException) {
                IllegalStateException noDependencies = new IllegalStateException(t.getMessage(), 
                        stripExceptionOfIdentity(t.getCause()));
                noDependencies.setStackTrace(t.getStackTrace());
                return noDependencies;
            } else if (t instanceof CheckedoutException) {
                RepositoryResourceCheckedoutException e = new RepositoryResourceCheckedoutException(t.getLocalizedMessage());
                e.setStackTrace(t.getStackTrace());
                return e;
            } else if (t instanceof RepositoryItemLockedException) {
                RepositoryResourceLockedException e = new RepositoryResourceLockedException(t.getLocalizedMessage());
                e.setStackTrace(t.getStackTrace());
                return e;
            }
        }
        // Fallback message: with contextMessage "" and a NullPointerException whose message is
        // "x", this becomes "java.lang.NullPointerException: x"; with contextMessage "Copy failed:
        // " it becomes "Copy failed: x".
        String newMessage = contextMessage;
        if (newMessage.length() < 1) {
            newMessage = t.getClass().getCanonicalName() + ": ";
        }
        newMessage += t.getLocalizedMessage();
        SystemException facadeException = new SystemException(newMessage, 
                stripExceptionOfIdentity(t.getCause()));
        facadeException.setStackTrace(t.getStackTrace());
        return facadeException;
    }

        
    /**
     * Converts an SDD API Throwable into a more appropriate JAPI RuntimeException
     */
    public static RuntimeException handleOtherThrowable(Throwable t) {
        // Delegates with an empty context, which makes the fallback message lead with the
        // exception's class name.
        return handleOtherThrowable("", t);
    }

    
    /**
     * Chosen when the static argument type is Exception; it behaves the same as the Throwable
     * overload below.
     */
    public static RuntimeException stripExceptionOfIdentity(Exception e) {
        if (e == null) return null;
        // Only the class name, message and stack trace survive; the original's own cause chain is
        // not carried over, and null input yields null.
        RuntimeException ret =  new RuntimeException(e.getClass().getCanonicalName() + ": " + e.getLocalizedMessage());
        ret.setStackTrace(e.getStackTrace());
        return ret;
    }

    
    /**
     * Used for getCause() results, whose static type is Throwable.
     */
    public static RuntimeException stripExceptionOfIdentity(Throwable e) {
        if (e == null) return null;
        RuntimeException ret =  new RuntimeException(e.getClass().getCanonicalName() + ": " + e.getLocalizedMessage());
        ret.setStackTrace(e.getStackTrace());
        return ret;
    }


    public static Stateable.State toAPIState(State hlsState) {
        com.ralnoro.lsaf.svcs.core.common.client.Stateable.State rval = null;
        if (hlsState != null) {
            // Relies on both enums sharing constant names; valueOf throws IllegalArgumentException
            // for a name the platform enum lacks, while null input simply maps to null.
            rval = Stateable.State.valueOf(hlsState.name());
        }
        return rval;
    }


    public static State toState(com.ralnoro.lsaf.svcs.core.common.client.Stateable.State state) {
        // Unlike toAPIState there is no null guard, so state must be non-null here.
        State rval = State.valueOf(state.name());
        return rval;
    }
    

	public static Set<String> toStringSet(List<String> list) {
        // Duplicates in the list collapse into one element, and list order is not kept.
        Set<String> rval = new HashSet<String>(0);
        rval.addAll(list);
        return rval;
	}


    public static List<String> toStringList(Set<String> list) {
        List<String> rval = new ArrayList<String>(0);
        // Element order follows the set's own iteration order.
        rval.addAll(list);
        return rval;
    }
    
    
	public static ActionStatus toActionStatus(com.ralnoro.lsaf.svcs.core.common.client.ActionStatus sddActionStatus) {
		// Transform the SDD ActionStatus to the JAPI ActionStatus to
		// be passed upward rather than passing the SDD Action status other than to translate it
		// before returning up to the JAPI client.

		// create the summary status
		ActionStatus.SummaryStatusCode ssc = ActionStatus.SummaryStatusCode.INFO;
		String summaryMessage = null;
		// A missing platform status becomes an ERROR summary with no entries and no message map
		// instead of a null result.
		if (sddActionStatus == null) {
			ssc = ActionStatus.SummaryStatusCode.ERROR;
			summaryMessage = "ActionStatus was null.";
			return new ActionStatus(ssc, summaryMessage, null, null);
		}

		summaryMessage = sddActionStatus.getSummaryMessage();
		
		// Create the entries needed for the ActionStatus constructor.
		// Also, use the SDD entries to determine the Summary Status Code.
		List<ActionStatusEntry> apiEntries = new ArrayList<ActionStatusEntry>();
		ActionStatusEntry apiAse = null;
		for (com.ralnoro.lsaf.svcs.core.common.client.ActionStatusEntry ase : sddActionStatus.getEntries()) {
			apiAse = new ActionStatusEntry(ase.getPath(), ase.getMessageCode());
			apiEntries.add(apiAse);
			// Severity only rises: error always wins, and warn upgrades only from INFO. For
			// entries coded "warn.a", "error.b", "warn.c" the summary goes from INFO to WARN to
			// ERROR and stays ERROR.
			if (ase.getMessageCode().startsWith("error")) {
					ssc = ActionStatus.SummaryStatusCode.ERROR;
			} else if (ase.getMessageCode().startsWith("warn")) {
				if (ssc.equals(ActionStatus.SummaryStatusCode.INFO)) {
					ssc = ActionStatus.SummaryStatusCode.WARN;
				}
			}
		}
		
		// Create the map (of code to description) for the ActionStatus constructor
		Map<String, String> msgMap = new HashMap<String, String>(0);
		if (sddActionStatus.getMessages() != null) {
			for (String code : sddActionStatus.getMessages().keySet()) {
				// Each message code maps to the text of its platform message object; when
				// getMessages() is null the map stays empty.
				msgMap.put(code, sddActionStatus.getMessages().get(code).getMessage());
			}
		}
		
		// Create and return the actual ActionStatus
		ActionStatus apiActionStatus = new ActionStatus(ssc, summaryMessage, apiEntries, msgMap);
		
		return apiActionStatus;
	}

}
