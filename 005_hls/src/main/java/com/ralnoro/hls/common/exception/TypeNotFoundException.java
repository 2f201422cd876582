package com.ralnoro.hls.common.exception;

/**
 * AnalysisService's replacement methods throw com.ralnoro.hls.type.exception.TypeNotFoundException
 * instead of this one.
 */
@Deprecated
public class TypeNotFoundException extends AbstractCheckedException {

	private static final long serialVersionUID = 1L;

	public TypeNotFoundException(String message) {
		super(message);
	}

}
