package app.layout;

import app.reflect.GraphEdge;
import app.reflect.GraphNode;

/**
 * Told of the progress of a {@link NeighborhoodTraversal}.
 */
interface TraversalCallback
{
    /** A start node. */
    void onNode (GraphNode node);

    /** A level begins; the first is 1. */
    void onLevel (int level);

    /** An edge from {@code node} to {@code neighbor} is followed, even to a visited neighbor. */
    void onEdgeVisited (GraphNode node, GraphEdge edge, GraphNode neighbor, int level);

    /** The neighbor is reached for the first time; false stops the traversal. */
    boolean onEdge (GraphNode node, GraphEdge edge, GraphNode neighbor, int level);

    /** The level is done; false stops the traversal. */
    boolean onLevelEnd (int level);
}
