package com.ralnoro.lsaf.svcs.content.synchronization.client;

/**
 * A version specification that also tells whether the item is a file or a container.
 */
public class TypedVersionSpecification extends VersionSpecification {
	private static final long serialVersionUID = 1L;

	/**
	 * Kind of the specified item.
	 */
	public enum Type {
		FILE,
		CONTAINER
	}

	private Type type;

	public TypedVersionSpecification() {
		super();
	}

	public TypedVersionSpecification(String path, String version, boolean includeSubFolders, Type type) {
		super(path, version, includeSubFolders);
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
