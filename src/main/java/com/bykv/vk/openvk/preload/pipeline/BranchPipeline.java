/*
 * Configures a pipeline node whose work is split into named branches, each an ordered list of node
 * configurations. BranchBuilder gathers branches under unique names and packs them, with a
 * listener, into a NodeConfig for a chosen subclass. When the node is initialised,
 * PipelineNode.init hands its argument array to setArgs. The override here accepts exactly one
 * non-null argument and keeps it as the map that getBranches returns.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.listener.PipelineListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringUtils3;

public abstract class BranchPipeline<IN, OUT> extends PipelineNode<IN, OUT> {

    /**
     * Stays null until setArgs runs during init.
     */
    private Map<String, NodeListBuilder> branches;

    /**
     * Keeps node configurations in insertion order and allows duplicates; both add methods return
     * this so calls can be chained.
     */
    public static final class NodeListBuilder {
        List<NodeConfig> nodes = new ArrayList<>();

        public final NodeListBuilder addNode(NodeConfig nodeConfig) {
            this.nodes.add(nodeConfig);
            return this;
        }

        public final NodeListBuilder addNodes(List<NodeConfig> list) {
            this.nodes.addAll(list);
            return this;
        }
    }

    public static final class BranchBuilder {

        private PipelineListener listener;
        private Map<String, NodeListBuilder> branchMap = new HashMap<>();

        /**
         * The builder returned is the same object stored in the map, so nodes added to it after
         * this call still reach build; reusing a name throws instead of replacing the earlier
         * branch.
         */
        public final NodeListBuilder addBranch(String str) {
            if (this.branchMap.containsKey(str)) {
                throw new IllegalArgumentException("duplicated branch name");
            }
            NodeListBuilder nodeListBuilder = new NodeListBuilder();
            this.branchMap.put(str, nodeListBuilder);
            return nodeListBuilder;
        }

        public final NodeConfig build(Class<? extends BranchPipeline> cls) {
            return NodeConfig.NodeFactory.create().setNodeClass(cls).setBranches(this.branchMap).setListener(this.listener).build();
        }
    }

    public final Map<String, NodeListBuilder> getBranches() {
        return this.branches;
    }

    public static boolean isSecondNodeOutput(List<NodeConfig> list) {
        // An empty list returns false before StringUtils3.getItem is ever called.
        if (list.isEmpty()) {
            return false;
        }
        return ((NodeConfig) StringUtils3.getItem(1, list)).nodeClass == EndNode.class;
    }

    @Override
    public final void setArgs(Object... objArr) {
        super.setArgs(objArr);
        // A null array, an array of any length but one, or a null first element all fail with
        // IllegalStateException.
        if (objArr == null || objArr.length != 1 || objArr[0] == null) {
            throw new IllegalStateException("args error");
        }
        try {
            // The cast checks only that the argument is a Map; key and value types are not
            // checked, and a non-Map becomes an IllegalArgumentException.
            this.branches = (Map) objArr[0];
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
