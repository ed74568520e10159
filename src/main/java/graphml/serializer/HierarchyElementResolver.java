/*
 * An ElementResolver that gives each node's parent as the group the HierarchyManager reports for
 * it, asking again on every call rather than caching the answer.
 */
package graphml.serializer;

import app.io.graphml.output.ElementResolver;
import app.layout.hierarchy.HierarchyManager;
import app.reflect.Graph;
import app.reflect.GraphNode;

/**
 * Puts each node in the nested graph of its group.
 */
class HierarchyElementResolver implements ElementResolver {
    private final HierarchyManager hierarchy;

    HierarchyElementResolver(HierarchyManager hierarchy, Graph context) {
        this.hierarchy = hierarchy;
    }

    public GraphNode getParent(GraphNode node) {
        return hierarchy.getGroupOf(node);
    }
}
