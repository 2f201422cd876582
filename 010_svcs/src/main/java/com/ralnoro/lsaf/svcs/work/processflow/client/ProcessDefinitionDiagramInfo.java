/*
 * Flattens a ProcessDefinitionDiagram into typed sets for XML binding: sequence flows, gateways,
 * signal-catch events, timer-catch events and a catch-all set of base elements, plus the diagram's
 * identifier and name. The diagram constructor walks the components map once and puts each element
 * into the set of the first type test it passes, wrapping the two event kinds in their ForXML
 * types. Each collection setter carries a wrapper and element name for JAXB, while equality and
 * hashing use only the identifier.
 */
package com.ralnoro.lsaf.svcs.work.processflow.client;

import com.ralnoro.lsaf.svcs.work.workflow.client.ActivityType;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNBaseElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNEventElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNGatewayElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNSequenceFlowElement;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNSignalEventElementForXML;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.BPMNTimerEventElementForXML;
import com.ralnoro.lsaf.svcs.work.workflow.client.model.ProcessDefinitionDiagram;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class ProcessDefinitionDiagramInfo implements Serializable
{

    /**
     * Starts every set empty so getters return a set rather than null until a setter replaces it;
     * the diagram constructor relies on this by calling this() before adding.
     */
    public ProcessDefinitionDiagramInfo()
    {
        super();
        components = new HashSet<BPMNBaseElement>(0);
        this.sequenceFlows = new HashSet<BPMNSequenceFlowElement>(0);
        this.gateways=new HashSet<BPMNGatewayElement>(0);
        this.signalEvents=new HashSet<BPMNSignalEventElementForXML>(0);
        this.timerEvents=new HashSet<BPMNTimerEventElementForXML>(0);
    }
    /**
     * Requires a non-null diagram whose component map is non-null; only the map's values are read,
     * so its keys are not kept.
     */
    public ProcessDefinitionDiagramInfo(ProcessDefinitionDiagram diagram)
    {
       this();
       setIdentifier(diagram.getIdentifier());
       setName(diagram.getName());
       // The branches are tested in order and the first match wins, so an element that passes an
       // earlier type test never reaches the components set; elements passing none of the tests
       // are not stored.
       for(BPMNElement be:diagram.getComponents().values())
       {
           if(be instanceof BPMNSequenceFlowElement)
           {
               BPMNSequenceFlowElement bebase=(BPMNSequenceFlowElement)be;
               sequenceFlows.add(bebase);
           }
           else if(be instanceof BPMNGatewayElement)
           {
               BPMNGatewayElement bebase=(BPMNGatewayElement)be;
              gateways.add(bebase);
           }
           else if(be instanceof BPMNEventElement)
           {
               BPMNEventElement bebase=(BPMNEventElement)be;
               // Only intermediate catch signal and timer events are kept; an event with any other
               // activity type is skipped and appears in no set.
               if(bebase.getActivityType()==ActivityType.INTERMEDIATE_CATCH_SIGNAL_EVENT)
               {
                   // A new wrapper is built per event, so the set holds
                   // BPMNSignalEventElementForXML objects rather than the diagram's own elements.
                   signalEvents.add(new BPMNSignalEventElementForXML(bebase));
               }
               else if(bebase.getActivityType()==ActivityType.INTERMEDIATE_CATCH_TIMER_EVENT)
               {
                   timerEvents.add(new BPMNTimerEventElementForXML(bebase));
               }
           }
           else if(be instanceof BPMNBaseElement)
           {
               BPMNBaseElement bebase=(BPMNBaseElement)be;
               components.add(bebase);
           }
       }
    }

    private static final long serialVersionUID = 1L;
    private String identifier;

    /**
     * Holds elements that passed none of the more specific type tests in the diagram constructor.
     */
    private Set<BPMNBaseElement> components;
    
    private Set<BPMNSequenceFlowElement> sequenceFlows;
    
    private Set<BPMNGatewayElement> gateways;
    
    /**
     * Signal and timer events are held as ForXML wrappers, unlike the other sets, which hold the
     * diagram's elements directly.
     */
    private Set<BPMNSignalEventElementForXML> signalEvents;
    
    private Set<BPMNTimerEventElementForXML> timerEvents;

    private String name;
    
   
    /**
     * @return the identifier
     */
    public String getIdentifier()
    {
        return identifier;
    }

    /**
     * @param identifier
     *            the identifier to set
     */
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    /**
     * @return the components
     */
    public Set<BPMNBaseElement> getComponents()
    {
        // Returns the live set, so callers that add to it change this object.
        return components;
    }

    /**
     * @param components
     *            the components to set
     */
    @XmlElementWrapper(name = "bpmnComponents")
    @XmlElement(name = "bpmnComponent")
    public void setComponents(Set<BPMNBaseElement> components)
    {
        this.components = components;
    }

    /**
     * The name has no JAXB annotation on its setter, unlike the collection setters.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }


    /**
     * @return the sequenceFlows
     */
    public Set<BPMNSequenceFlowElement> getSequenceFlows()
    {
        return sequenceFlows;
    }

    /**
     * @param sequenceFlows the sequenceFlows to set
     */
    @XmlElementWrapper(name = "bpmnSequenceFlows")
    @XmlElement(name = "bpmnSequenceFlow")
    public void setSequenceFlows(Set<BPMNSequenceFlowElement> sequenceFlows)
    {
        this.sequenceFlows = sequenceFlows;
    }

    /**
     * @return the gateways
     */
    public Set<BPMNGatewayElement> getGateways()
    {
        return gateways;
    }

    /**
     * @param gateways the gateways to set
     */
    @XmlElementWrapper(name = "bpmnGatewayComponents")
    @XmlElement(name = "bpmnGatewayComponent")
    public void setGateways(Set<BPMNGatewayElement> gateways)
    {
        this.gateways = gateways;
    }

    /**
     * Hashes the identifier alone, matching equals; a null identifier gives 31.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ProcessDefinitionDiagramInfo other = (ProcessDefinitionDiagramInfo)obj;
        // Two instances with null identifiers are equal even if their component sets differ.
        if (identifier == null)
        {
            if (other.identifier != null)
                return false;
        } else if (!identifier.equals(other.identifier))
            return false;
        return true;
    }

    /**
     * @return the signalEvents
     */
    public Set<BPMNSignalEventElementForXML> getSignalEvents()
    {
        return signalEvents;
    }

    /**
     * @param signalEvents the signalEvents to set
     */
    @XmlElementWrapper(name = "bpmnSignalEventComponents")
    @XmlElement(name = "bpmnSignalEventComponent")
    public void setSignalEvents(Set<BPMNSignalEventElementForXML> signalEvents)
    {
        this.signalEvents = signalEvents;
    }

    /**
     * @return the timerEvents
     */
    public Set<BPMNTimerEventElementForXML> getTimerEvents()
    {
        return timerEvents;
    }

    /**
     * @param timerEvents the timerEvents to set
     */
    @XmlElementWrapper(name = "bpmnTimerEventComponents")
    @XmlElement(name = "bpmnTimerEventComponent")
    public void setTimerEvents(Set<BPMNTimerEventElementForXML> timerEvents)
    {
        this.timerEvents = timerEvents;
    }
}
