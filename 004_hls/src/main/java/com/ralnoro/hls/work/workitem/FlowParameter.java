/*
 * Extends the name/value Attribute with a FlowParameterType tag of LONG, STRING or DATE for a flow
 * parameter.
 */
package com.ralnoro.hls.work.workitem;

import com.ralnoro.hls.common.Attribute;

import java.io.Serializable;

public class FlowParameter extends Attribute {
    
    public enum FlowParameterType {LONG, STRING, DATE}

    private static final long serialVersionUID = 2626138673057159421L;
    
    private FlowParameterType type;
    
    /**
     * Nothing here checks that the value matches the declared type.
     */
    public FlowParameter(String name, Serializable value, FlowParameterType type){
        super(name, value);
        this.type = type;
    }

    public FlowParameterType getType() {
        return type;
    }
    
}
