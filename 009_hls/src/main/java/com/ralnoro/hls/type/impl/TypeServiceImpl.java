/*
 * Exposes the core type service through this module's TypeService interface, converting each
 * result with TypeHelper.toType and hiding mixin and non-extendable types. typeExists and
 * getTypeByName both go through doGetSddtype, so they agree on which names exist. getTypes applies
 * the same condition inline, so it lists exactly the types that getTypeByName would accept.
 * setTypeService must be called before any other method.
 */
package com.ralnoro.hls.type.impl;

import com.ralnoro.hls.type.TypeService;
import com.ralnoro.hls.type.exception.TypeNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.type.client.Type;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

public class TypeServiceImpl implements TypeService {

    private com.ralnoro.lsaf.svcs.core.type.client.TypeService typeService;

    /**
     * @param typeService the typeService to set
     */
    @Required
    public void setTypeService(com.ralnoro.lsaf.svcs.core.type.client.TypeService typeService) {
        this.typeService = typeService;
    }
    
    public boolean typeExists(String name) {
        // Applies the same visibility rule as getTypeByName: mixin and non-extendable types
        // are reported as not existing.
        try {
            doGetSddtype(name);
            return true;
        }
        catch (TypeNotFoundException e) {
            return false;
        }
    }
    
    /**
     * Filters with the same mixin/extendable condition as doGetSddtype, so every listed type can
     * also be fetched by name.
     */
    public List<com.ralnoro.hls.type.Type> getTypes() {
        List<Type>  sddTypes = typeService.getTypes();
        List<com.ralnoro.hls.type.Type> types = new ArrayList<com.ralnoro.hls.type.Type>(sddTypes.size());
        for (Type sddType : sddTypes) {
            if (!sddType.isMixin() && sddType.isExtendable()) {
                types.add(TypeHelper.toType(sddType));
            }
        }
        return types;
    }
    
    @Override
    public com.ralnoro.hls.type.Type getTypeByName(String name) throws TypeNotFoundException {
        Type sddType = doGetSddtype(name);
        return TypeHelper.toType(sddType);
    }
    
    /**
     * Converts the core ObjectNotFoundException into this module's TypeNotFoundException, and
     * throws the same for hidden types.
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

}
