/*
 * Static converters between the platform's analysis objects and this API's Analysis and
 * AnalysisDescriptor types, in both directions and for lists. Attribute, project-context and state
 * conversion are delegated to TypeHelper, ProjectHelper and CommonConversionUtils, so their null
 * rules apply here too.
 */
package com.ralnoro.hls.drug.analysis.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.drug.analysis.Analysis;
import com.ralnoro.hls.drug.project.impl.ProjectHelper;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisDescriptor;

import java.util.ArrayList;
import java.util.List;

public final class AnalysisHelper {
    //-----------------------------------------------
    // Private Members
    //-----------------------------------------------
    private static AnalysisHelper FOR_COVERAGE = new AnalysisHelper();
    
    /**
     * Private constructor, since the class holds only static methods.
     */
    private AnalysisHelper() {
        super();
    }
    
    
    
	public static Analysis toAPIAnalysis(com.ralnoro.lsaf.svcs.content.analysis.client.Analysis a) {
		// The resource type argument is always -1L; state goes through
		// CommonConversionUtils.toState, which has no null guard.
		return new Analysis(
                a.getIdentifier(), 
                a.getPath(), 
                a.getName(), 
                -1L, // resourceType,
                TypeHelper.toAPIAttributes(a.getAttributes()), 
                ProjectHelper.toAPIProjectDescriptor(a.getContext()),
				CommonConversionUtils.toState(a.getState()),
				a.getStateComment(),
				a.getLead());
	}

	
	public static com.ralnoro.lsaf.svcs.content.analysis.client.Analysis toAnalysis(Analysis a) {
		com.ralnoro.lsaf.svcs.content.analysis.client.Analysis rval = new com.ralnoro.lsaf.svcs.content.analysis.client.Analysis();
		rval.setName(a.getName());
		rval.setAttributes(TypeHelper.toAttributes(a.getAttributes()));
		rval.setState(CommonConversionUtils.toAPIState(a.getState()));
		rval.setStateComment(a.getStateComment());
		rval.setLead(a.getLead());
		rval.setPath(a.getPath());
        rval.setIdentifier(a.getIdentifier());
        // Context is only converted when present, leaving the platform object's context unset
        // otherwise; a null state passes through toAPIState as null.
        if (a.getContext() != null) {
            rval.setContext(ProjectHelper.toProjectDescriptor(a.getContext()));
        }
        
        return rval;
	}

	
	/**
	 * Builds the platform descriptor as a platform Analysis.
	 */
	public static AnalysisDescriptor toAnalysisDescriptor(com.ralnoro.hls.drug.analysis.AnalysisDescriptor a) {
        // A platform Analysis is returned where a descriptor is declared, carrying only name,
        // attributes, path and identifier; state, lead and context stay unset.
        com.ralnoro.lsaf.svcs.content.analysis.client.Analysis rval = new com.ralnoro.lsaf.svcs.content.analysis.client.Analysis();
        rval.setName(a.getName());
        rval.setAttributes(TypeHelper.toAttributes(a.getAttributes()));
        rval.setPath(a.getPath());
        rval.setIdentifier(a.getIdentifier());
        return rval;
	}
	
	
	public static com.ralnoro.hls.drug.analysis.AnalysisDescriptor toAPIAnalysisDescriptor(AnalysisDescriptor a) {
	    // Resource type is again fixed at -1L.
	    return new com.ralnoro.hls.drug.analysis.AnalysisDescriptor(a.getIdentifier(), 
                a.getPath(), a.getName(), -1L, // resourceType,
                TypeHelper.toAPIAttributes(a.getAttributes()));
    }
	   
    
	public static List<com.ralnoro.hls.drug.analysis.AnalysisDescriptor> toAPIAnalysisDescriptors(List<AnalysisDescriptor> analyses) {
        List<com.ralnoro.hls.drug.analysis.AnalysisDescriptor> rval = new ArrayList<com.ralnoro.hls.drug.analysis.AnalysisDescriptor>(0);
        // A null list yields an empty list, and null entries are skipped, so the result may be
        // shorter than the input.
        if (analyses != null) {
            for (AnalysisDescriptor ad : analyses) {
                if (ad != null) { // the list may contain null entries
                    rval.add(toAPIAnalysisDescriptor(ad));
                }
            }
        }
        return rval;
    }

    
	public static List<Analysis> toAPIAnalyses(List<com.ralnoro.lsaf.svcs.content.analysis.client.Analysis> analyses) {
        List<Analysis> rval = new ArrayList<Analysis>(0);
        // Unlike toAPIAnalysisDescriptors, neither the list nor its entries are null-checked here.
        for (com.ralnoro.lsaf.svcs.content.analysis.client.Analysis p : analyses) {
            rval.add(toAPIAnalysis(p));
        }
        return rval;
    }

}
