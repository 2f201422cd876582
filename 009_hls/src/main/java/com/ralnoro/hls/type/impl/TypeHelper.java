/*
 * Converts between the core type service's types, attribute definitions and attributes and this
 * module's API models, and works out which attributes a caller may set when creating an object of
 * a named type. The instance methods look types up by name through the injected TypeService, so
 * setTypeService must be called before them; the static converters need no state. The
 * non-deprecated lookup goes through doGetSddtype, which treats mixin and non-extendable types as
 * missing. Attribute lists passed in either direction are filtered by name against one of two
 * fixed exclusion lists, toType drops confidential attribute definitions, and validateAttributes
 * caps the description value at 1024 characters.
 */
package com.ralnoro.hls.type.impl;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.AttributeType;
import com.ralnoro.hls.common.exception.ValidationException;
import com.ralnoro.hls.type.exception.TypeNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.type.client.AttributeDefinition;
import com.ralnoro.lsaf.svcs.core.type.client.Type;
import com.ralnoro.lsaf.svcs.core.type.client.TypeService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Required;

public class TypeHelper {

    private static final Log    LOG                                = LogFactory.getLog(TypeHelper.class);
    /**
     * Limit on the description attribute, checked against the length of the value's toString() in
     * validateAttributes.
     */
    private static final int    MAX_LENGTH_DESCRIPTION             = 1024;
    /**
     * Excluded from every creation-attribute list even when doIsCreateAttribute accepts it.
     */
    private static final String LEAD_ATTRIBUTE_NAME                = "lead";

    /**
     * Stays null until setTypeService runs, so any instance method called before injection fails
     * with a NullPointerException.
     */
    private TypeService         typeService;

    /**
     * An attribute is settable at creation only if all three hold: it is editable, its create type
     * is ANY, and its view type is CREATE or ANY. For example, an editable ANY-create attribute
     * with any other view type is rejected.
     */
    private boolean doIsCreateAttribute(AttributeDefinition ad) {
        if ((ad.getEditable() && ad.getCreateType() == AttributeDefinition.CreateType.ANY) &&
            (ad.getViewType() == AttributeDefinition.ViewType.CREATE || ad.getViewType() == AttributeDefinition.ViewType.ANY)) return true;
        return false;
    }

    /**
     * Reports a mixin or non-extendable type with the same exception and message as a name the
     * core service does not know, so callers cannot tell the cases apart.
     */
    private Type doGetSddtype(String name) throws TypeNotFoundException {
        // Get the SDD Type with the specified name.
        try {
            Type sddType = typeService.getTypeByName(name);
            if (sddType.isMixin() || !sddType.isExtendable()) throw new TypeNotFoundException(
                "Type with name=" + name + " does not exist");
            return sddType;
        }
        catch (ObjectNotFoundException e) {
            throw new TypeNotFoundException("Type with name=" + name + " does not exist");
        }
    }
    
    
    /**
     * @param typeService the typeService to set
     */
    @Required
    public void setTypeService(TypeService typeService) {
        this.typeService = typeService;
    }
    
    /**
     * Unlike the newer path, this looks the type up directly, so mixin and non-extendable types
     * are returned too, and every definition is converted without filtering.
     */
    @Deprecated
    public List<com.ralnoro.hls.common.AttributeDefinition> getAttributeDefinitionsByType(String typeName)
                    throws com.ralnoro.hls.common.exception.TypeNotFoundException {
        List<com.ralnoro.hls.common.AttributeDefinition> rval = new ArrayList<com.ralnoro.hls.common.AttributeDefinition>(0);

        try {

            Type t = typeService.getTypeByName(typeName);

            List<AttributeDefinition> adefs = t.getAttributeDefinitions();
            for (AttributeDefinition adef : adefs) {
                rval.add(toAttributeDefinition(adef));
            }

            return rval;
        }
        catch (ObjectNotFoundException e) {
            throw new com.ralnoro.hls.common.exception.TypeNotFoundException("Type with name=" + typeName + " does not exist");
        }
    }
    
    /**
     * Each returned attribute carries only a name and no value, one per definition of the type,
     * with no filtering.
     */
    @Deprecated
    public List<Attribute> getInitializedAttributesByType(String typeName)
                    throws com.ralnoro.hls.common.exception.TypeNotFoundException {
        List<Attribute> rval = new ArrayList<Attribute>(0);

        try {

            Type t = typeService.getTypeByName(typeName);

            List<AttributeDefinition> adefs = t.getAttributeDefinitions();
            for (AttributeDefinition adef : adefs) {
                rval.add(toAttributeFromAttributeDefinition(adef));
            }

            return rval;
        }
        catch (ObjectNotFoundException e) {
            throw new com.ralnoro.hls.common.exception.TypeNotFoundException("Type with name=" + typeName + " does not exist");
        }
    }
    
    /**
     * Applies the same filter as getCreationAttributesByTypeName, but without rejecting mixin or
     * non-extendable types, and it throws the common-package TypeNotFoundException.
     */
    @Deprecated
    public List<Attribute> getCreationAttributesByType(String typeName)
                    throws com.ralnoro.hls.common.exception.TypeNotFoundException {
        List<Attribute> rval = new ArrayList<Attribute>(0);

        try {

            Type t = typeService.getTypeByName(typeName);

            List<AttributeDefinition> adefs = t.getAttributeDefinitions();
            for (AttributeDefinition adef : adefs) {
                if (doIsCreateAttribute(adef) && !adef.getName().equals(LEAD_ATTRIBUTE_NAME)) rval.add(toAttributeFromAttributeDefinition(adef));
            }

            return rval;
        }
        catch (ObjectNotFoundException e) {
            throw new com.ralnoro.hls.common.exception.TypeNotFoundException("Type with name=" + typeName + " does not exist");
        }
    }
    
    /**
     * Gets a list of the attributes that can/should be initialized when creating an object with the specified type.
     * 
     * @param typeName The name of the type of the object/objects being searched. Ex: "file"
     * @return A list of the attributes that can/should be initialized during creation of the specified type.
     */
    public List<Attribute> getCreationAttributesByTypeName(String typeName) throws TypeNotFoundException {
        List<Attribute> rval = new ArrayList<Attribute>(0);

        // Throws for a missing, mixin or non-extendable type, so only visible types produce a
        // list.
        Type t = doGetSddtype(typeName);
        List<AttributeDefinition> adefs = t.getAttributeDefinitions();
        for (AttributeDefinition adef : adefs) {
            // Each attribute that is kept has only its name set, so the caller fills in the
            // values.
            if (doIsCreateAttribute(adef) && !adef.getName().equals(LEAD_ATTRIBUTE_NAME)) rval.add(toAttributeFromAttributeDefinition(adef));
        }

        return rval;        
    }
    
    /*
     * These attributes will be filtered out from the list of attributes returned by various API's
     */
    private static final List<String> ATTRIBUTE_BLACKLIST_GENERAL = Arrays.asList("context", "lead", "owner", "revision", "size", "state", "stateComment", "workItemContext", "workItemOwner", "workItemStatus");
    
    /**
     * Differs from the general list by letting lead, state and stateComment through.
     */
    private static final List<String> ATTRIBUTE_BLACKLIST_PROJECT_ANALYSIS = Arrays.asList("context", "owner", "revision", "size", "workItemContext", "workItemOwner", "workItemStatus");

    
    
    /**
     * The value is copied only when it is non-null, and the cast throws ClassCastException if that
     * value is not Serializable.
     */
    private static Attribute toAPIAttribute(com.ralnoro.lsaf.svcs.core.common.client.Attribute a) {
        Attribute rval = new Attribute();
        rval.setName(a.getName());
        
        Object val = a.getValue();
        if (val != null) {
            rval.setValue((Serializable)val);
        }
        return rval;
    }
    
    /**
     * A null input gives an empty list, and any attribute whose name is on the general exclusion
     * list is dropped.
     */
    public static List<Attribute> toAPIAttributes(List<com.ralnoro.lsaf.svcs.core.common.client.Attribute> attrs) {
        List<Attribute> rval = new ArrayList<Attribute>(0);
        if (attrs != null) {
            for (com.ralnoro.lsaf.svcs.core.common.client.Attribute a : attrs) {
                if (!ATTRIBUTE_BLACKLIST_GENERAL.contains(a.getName()))
                    rval.add(toAPIAttribute(a));
            }
        }
        return rval;        
    }
    
    /**
     * Same as toAPIAttributes but uses the project/analysis exclusion list, so lead, state and
     * stateComment are kept.
     */
    public static List<Attribute> toAPIAttributesForProjectOrAnalysisResource(List<com.ralnoro.lsaf.svcs.core.common.client.Attribute> attrs) {
        List<Attribute> rval = new ArrayList<Attribute>(0);
        if (attrs != null) {
            for (com.ralnoro.lsaf.svcs.core.common.client.Attribute a : attrs) {
                if (!ATTRIBUTE_BLACKLIST_PROJECT_ANALYSIS.contains(a.getName()))
                    rval.add(toAPIAttribute(a));
            }
        }
        return rval;        
    }
    
    /**
     * The inbound direction also drops general-list names, so an API caller cannot pass "owner" or
     * "state" through to the core service.
     */
    public static List<com.ralnoro.lsaf.svcs.core.common.client.Attribute> toAttributes(List<Attribute> attrs) {
        List<com.ralnoro.lsaf.svcs.core.common.client.Attribute> rval = new ArrayList<com.ralnoro.lsaf.svcs.core.common.client.Attribute>(0);
        if (attrs != null) {
            for (Attribute a : attrs) {
                if (!ATTRIBUTE_BLACKLIST_GENERAL.contains(a.getName()))
                    rval.add(toAttribute(a));
            }
        }
        return rval;        
    }
    
    /**
     * Copies the name and value as they are, null value included, with no filtering.
     */
    public static com.ralnoro.lsaf.svcs.core.common.client.Attribute toAttribute(Attribute a) {
        com.ralnoro.lsaf.svcs.core.common.client.Attribute rval = new com.ralnoro.lsaf.svcs.core.common.client.Attribute();
        rval.setName(a.getName());
        rval.setValue(a.getValue());
        return rval;
    }
    
    /**
     * The attribute type is mapped by enum constant name, so valueOf throws
     * IllegalArgumentException if the API enum has no constant of the same name.
     */
    @Deprecated
    public static com.ralnoro.hls.common.AttributeDefinition toAttributeDefinition (AttributeDefinition adef) {
        com.ralnoro.hls.common.AttributeDefinition  ad = new  com.ralnoro.hls.common.AttributeDefinition();
        ad.setDisplayName(adef.getDisplayName());
        ad.setEditable(adef.getEditable());
        ad.setExtended(adef.getExtended());
        ad.setRequired(adef.getRequired());
        ad.setType(AttributeType.valueOf(adef.getAttributeType().name()));
        ad.setName(adef.getName());
        return ad;
    }
    
    public static Attribute toAttributeFromAttributeDefinition(AttributeDefinition adef) {
        Attribute ad = new Attribute();
        ad.setName(adef.getName());
        return ad;
    }
    
    /**
     * Only attributes named "description" are checked, and null values pass. A 1025-character
     * value is logged in full and then rejected with ValidationException. A null list or a null
     * attribute name throws NullPointerException.
     */
    public static void validateAttributes(List<Attribute> attributes) {
        for (Attribute a : attributes) {
            if (a.getName().equals("description")) {
                if (a.getValue() != null && a.getValue().toString().length() > MAX_LENGTH_DESCRIPTION) {
                    LOG.error("The value specified for attribute " + a.getName() + " exceeds the maximum length of " + MAX_LENGTH_DESCRIPTION + " characters:  " + a.getValue());
                    throw new ValidationException("The value specified for attribute " + a.getName() + " exceeds the maximum length of " + MAX_LENGTH_DESCRIPTION + " characters");
                }                
            }
        }
    }    
    
    public static com.ralnoro.hls.type.Type toType(Type sddType) {
        // Passes the type's own name so toAttributeDefinition_new can mark definitions declared on
        // another type.
        return new com.ralnoro.hls.type.Type(sddType.getName(), sddType.getDisplayName(), sddType.isFileType(),
                    toAttributeDefinitions(sddType.getName(), sddType.getAttributeDefinitions()));
    }
    
    public static List<com.ralnoro.hls.type.AttributeDefinition> toAttributeDefinitions(String typeName,
                    List<AttributeDefinition> sddads) {
        // Presized to the input, but confidential definitions are skipped, so the result can be
        // shorter.
        List<com.ralnoro.hls.type.AttributeDefinition> ads =
                        new ArrayList<com.ralnoro.hls.type.AttributeDefinition>(sddads.size());
        for (AttributeDefinition sddad : sddads) {
            if (!sddad.isConfidential()) ads.add(toAttributeDefinition_new(typeName, sddad));
        }
        return ads;
    }
    
    public static com.ralnoro.hls.type.AttributeDefinition toAttributeDefinition_new(String typeName,
                    AttributeDefinition sddad) {
        // The fourth argument is true when the declaring type's name differs from typeName: for
        // type "A", a definition declared on "B" gives true.
        return new com.ralnoro.hls.type.AttributeDefinition(sddad.getName(), sddad.getDisplayName(), com.ralnoro.hls.type.AttributeDefinition.AttributeType.valueOf(sddad
                        .getAttributeType().name()), !sddad.getDeclaringType().getName().equals(typeName),
            sddad.isEditable(), sddad.isExtended(), sddad.isRequired());
    }
    

}
