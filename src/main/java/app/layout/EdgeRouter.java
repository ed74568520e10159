package app.layout;

import app.reflect.GraphNode;

/**
 * Records the edges at a node when the node is added and restores them when it is removed.
 */
public interface EdgeRouter
{
    void addNode (GraphNode node);

    void removeNode (GraphNode node);
}
