package com.ralnoro.hls.resource.workspace.impl;

import com.ralnoro.hls.resource.workspace.WorkspaceFile;
import com.ralnoro.hls.resource.workspace.WorkspaceFolder;
import com.ralnoro.hls.resource.workspace.WorkspaceResource;
import com.ralnoro.hls.utils.impl.UriAndPathUtils;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceContainer;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Perform mappings between the platform's workspace resources and nodes and the API workspace
 * resources.
 */
public final class WorkspaceResourceHelper {

        private WorkspaceResourceHelper() {

                // Prevent instantiation
        }

        /**
         * A resource of type "container" becomes a WorkspaceFolder, anything else a WorkspaceFile.
         */
        public static WorkspaceResource toAPIWorkspaceResource(Resource r) {
                if ("container".equals(r.getType())) {
                        return toAPIWorkspaceFolder(r);
                }
                return new WorkspaceFile(UriAndPathUtils.getPath(r.getUri()), r.getLastModifiedDate(), r.getSize());
        }

        public static WorkspaceFolder toAPIWorkspaceFolder(Resource r) {
                return new WorkspaceFolder(UriAndPathUtils.getPath(r.getUri()), r.getLastModifiedDate());
        }

        /**
         * A null list yields an empty list and null elements are skipped.
         */
        public static List<WorkspaceResource> toAPIWorkspaceResources(List<Resource> resources) {
                List<WorkspaceResource> rval = new ArrayList<WorkspaceResource>(0);
                if (resources != null) {
                        for (Resource r : resources) {
                                if (r != null) {
                                        rval.add(toAPIWorkspaceResource(r));
                                }
                        }
                }
                return rval;
        }

        /**
         * A WorkspaceContainer becomes a WorkspaceFolder, a platform WorkspaceFile a WorkspaceFile;
         * any other node (or null) yields null.
         */
        public static WorkspaceResource toAPIWorkspaceResource(WorkspaceNode node) {
                if (node instanceof com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile) {
                        com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile wf =
                                (com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile) node;
                        return new WorkspaceFile(wf.getPath(), wf.getLastModifiedDate(), wf.getSize());
                } else if (node instanceof WorkspaceContainer) {
                        return new WorkspaceFolder(node.getPath(), node.getLastModifiedDate());
                }
                return null;
        }

        /**
         * A new name must have text and name one item: it may not contain '/' or '\'.
         */
        public static void validateName(String name) {
                if (name == null || name.trim().length() == 0) {
                        throw new IllegalArgumentException("A non-empty name is required.");
                }
                if (name.indexOf('/') != -1 || name.indexOf('\\') != -1) {
                        throw new IllegalArgumentException("The name may not contain a path separator: " + name);
                }
        }
}
