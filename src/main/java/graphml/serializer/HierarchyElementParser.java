package graphml.serializer;

import app.io.graphml.input.GraphElementParser;
import app.io.graphml.input.ParseContext;
import app.layout.hierarchy.HierarchyManager;
import app.reflect.GraphNode;

/**
 * Puts a node read from a nested graph into that graph's node, as a member of its group.
 */
class HierarchyElementParser extends GraphElementParser {
    protected GraphNode createNode(ParseContext context, GraphNode group) {
        GraphNode n = super.createNode(context, group);
        HierarchyManager.forGraph(context.getGraph()).setParentNode(n, group);
        return n;
    }
}
