package com.ralnoro.lsaf.svcs.content.depot.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What a batch move does: the nodes to move (absolute paths), the destination container path,
 * whether existing files are overwritten and, optionally, the date of the versions to move; the
 * same parameters as {@link DepotService#move}.
 */
public class DepotMoveSpecification implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<String> sourcePaths = new ArrayList<String>();
	private String destinationPath;
	private boolean overwrite;
	private Date moveAsOf;

	public DepotMoveSpecification() {
	}

	public DepotMoveSpecification(List<String> sourcePaths, String destinationPath, boolean overwrite, Date moveAsOf) {
		this.sourcePaths = sourcePaths;
		this.destinationPath = destinationPath;
		this.overwrite = overwrite;
		this.moveAsOf = moveAsOf;
	}

	public List<String> getSourcePaths() {
		return sourcePaths;
	}

	public void setSourcePaths(List<String> sourcePaths) {
		this.sourcePaths = sourcePaths;
	}

	public String getDestinationPath() {
		return destinationPath;
	}

	public void setDestinationPath(String destinationPath) {
		this.destinationPath = destinationPath;
	}

	public boolean isOverwrite() {
		return overwrite;
	}

	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}

	public Date getMoveAsOf() {
		return moveAsOf;
	}

	public void setMoveAsOf(Date moveAsOf) {
		this.moveAsOf = moveAsOf;
	}
}
