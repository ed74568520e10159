package app.graph;

import app.reflect.GraphEdge;

/**
 * The edge-editing face of a graph.
 */
public interface EdgeGraph
{
    void removeEdge (GraphEdge e);

    void reInsertEdge (GraphEdge e);

    boolean containsEdge (GraphEdge e);
}
