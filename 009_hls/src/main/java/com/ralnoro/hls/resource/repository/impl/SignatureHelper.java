/*
 * Maps signature data in both directions between the signature-service client objects and the API
 * types. A CreateSignatureInfo becomes SignatureParameters for a request, and service Signatures
 * are returned as API Signatures tagged with a path the caller supplies.
 */
package com.ralnoro.hls.resource.repository.impl;

import com.ralnoro.hls.resource.repository.CreateSignatureInfo;
import com.ralnoro.hls.resource.repository.Signature;
import com.ralnoro.lsaf.svcs.security.signature.client.SignatureParameters;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Perform mappings between the SDD signature client objects and the API signature
 * objects.
 *
 */
public final class SignatureHelper
{
    
    
    
    private static SignatureHelper FOR_COVERAGE = new SignatureHelper();
    
    private SignatureHelper()
    {

        // Prevent instantiation
    }

    /**
     * Copies the five fields one to one, password included, without any checks or defaults.
     */
    public static SignatureParameters toSddSignatureParameters(CreateSignatureInfo csi)
    {
        SignatureParameters sddSigParams = new SignatureParameters();

        sddSigParams.setComment(csi.getComment());
        sddSigParams.setPassword(csi.getPassword());
        sddSigParams.setReason(csi.getReason());
        sddSigParams.setRole(csi.getRole());
        sddSigParams.setUserId(csi.getUserId());

        return sddSigParams;
    }

    /**
     * The path comes from the caller, because the service signature is only tied to an object
     * identifier and version.
     */
    public static Signature toApiSignature(String path, com.ralnoro.lsaf.svcs.security.signature.client.Signature sddSig)
    {
        return new Signature(sddSig.getIdentifier(), sddSig.getObjectIdentifier(), path, sddSig.getObjectVersion(), sddSig.getUserId(), sddSig.getRole(), sddSig.getReason(), sddSig.getComment(), sddSig.getTimestamp(), sddSig.getSignature());
    }
    
    /**
     * Results go into a HashSet, so signatures that compare equal collapse into one, and the input
     * order is lost.
     */
    public static Set<Signature> toApiSignatures(String path, List<com.ralnoro.lsaf.svcs.security.signature.client.Signature> sddSigs)
    {
        Set<Signature> apiSigs = new HashSet<Signature>();
        for (com.ralnoro.lsaf.svcs.security.signature.client.Signature sddSig : sddSigs)
        {
            apiSigs.add(toApiSignature(path, sddSig));
        }

        return apiSigs;
    }
}
