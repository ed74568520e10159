/*
 * Makes nodes, edges and graphs, the element factories taking a prototype, and copies a layout
 * from one graph to another, with or without node and edge maps.
 */
package collections.skiplist;

import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import java.util.Map;

/**
 * Makes graphs and their elements, and copies layouts between graphs.
 */
public interface GraphContext
{
    GraphNode createNode (Graph graph, GraphNode prototype);

    GraphEdge createEdge (Graph graph, GraphNode source, GraphNode target, GraphEdge prototype);

    Graph createGraph ();

    void copyLayout (Graph sourceGraph, Graph targetGraph);

    void copyLayout (Graph sourceGraph, Graph targetGraph, Map nodeMap, Map edgeMap);
}
