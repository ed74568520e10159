package app.layout;

import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;

/**
 * Makes the nodes and edges of a graph like the given prototypes.
 */
interface RealizerFactory
{
    GraphNode createNode (Graph graph, GraphNode prototype);

    GraphEdge createEdge (Graph graph, GraphNode source, GraphNode target, GraphEdge prototype);
}
