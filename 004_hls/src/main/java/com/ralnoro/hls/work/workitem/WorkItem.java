/*
 * Represents a work item as an identifiable object of the fixed type "sas:workItem", placed in a
 * context given by an object identity and a context path. It also has a name, a Status and a list
 * of attributes. The constructor passes the fixed type and the given identifier to
 * AbstractIdentifiable, and the getters return the stored values unchanged.
 */
package com.ralnoro.hls.work.workitem;

import com.ralnoro.hls.common.AbstractIdentifiable;
import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class WorkItem extends AbstractIdentifiable {
    
    public static final String OBJECT_TYPE = "sas:workItem";
    
    public enum Status {NOT_STARTED, STARTED, STOPPED, COMPLETED} 
    
    private static final long serialVersionUID = -3053251039081210857L;
   
    private ObjectIdentity context = null;
    private String contextPath = null;
    private String name = null;
    /**
     * The one constructor overwrites these initializers, so NOT_STARTED and the empty list never
     * survive construction. Passing null leaves the field null.
     */
    private Status status = Status.NOT_STARTED;
    private List<Attribute> attributes = new ArrayList<Attribute>();
    
    public WorkItem(String identifier, ObjectIdentity context, String contextPath, String name, 
            Status status, List<Attribute> attributes) {
        super(WorkItem.OBJECT_TYPE, identifier);
        this.context = context;
        this.contextPath = contextPath;
        this.name = name;
        this.status = status;
        this.attributes = attributes;
    }

    public ObjectIdentity getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public String getContextPath() {
        return contextPath;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public Status getStatus() {
        return status;
    }


    /**
     * Appends only the superclass's toString in short-prefix style, so none of this class's own
     * fields appear in the output.
     */
    public String toString() {
        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
        sb.appendSuper(super.toString());
        return sb.toString();
    }
}
