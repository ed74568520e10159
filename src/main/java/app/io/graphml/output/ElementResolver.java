package app.io.graphml.output;

import app.reflect.GraphNode;

/**
 * Tells the writer where a node's element goes.
 */
public interface ElementResolver {
    /**
     * The node whose nested graph holds the node, or <code>null</code> for the top graph.
     */
    GraphNode getParent(GraphNode node);
}
