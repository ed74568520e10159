package app.reflect;

import app.graph.EdgeGraph;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A directed graph with ordered nodes and edges and data providers registered by key. Node
 * indices stay dense: removing a node moves the later ones down by one.
 */
public class Graph implements EdgeGraph
{
    private final ArrayList nodeList = new ArrayList();
    private final ArrayList edgeList = new ArrayList();
    private final HashMap providers = new HashMap();

    public GraphNode createNode ()
    {
        GraphNode n = new GraphNode();
        reInsertNode(n);
        return n;
    }

    public GraphEdge createEdge (GraphNode source, GraphNode target)
    {
        GraphEdge e = new GraphEdge(source, target);
        reInsertEdge(e);
        return e;
    }

    /**
     * Puts a removed node back as the last node, without its edges.
     */
    protected void reInsertNode (GraphNode n)
    {
        n.graph = this;
        n.index = nodeList.size();
        nodeList.add(n);
    }

    /**
     * Removes the node together with its edges.
     */
    public void removeNode (GraphNode n)
    {
        for (EdgeCursor c = n.edges(); c.ok(); c.next()) {
            removeEdge(c.edge());
        }
        nodeList.remove(n.index);
        for (int i = n.index; i < nodeList.size(); i++) {
            ((GraphNode)nodeList.get(i)).index = i;
        }
        n.graph = null;
    }

    public void removeEdge (GraphEdge e)
    {
        edgeList.remove(e);
        e.source.outList.remove(e);
        e.target.inList.remove(e);
        e.graph = null;
    }

    /**
     * Puts a removed edge back between its end nodes, which must be in this graph.
     */
    public void reInsertEdge (GraphEdge e)
    {
        edgeList.add(e);
        e.source.outList.add(e);
        e.target.inList.add(e);
        e.graph = this;
    }

    public boolean containsNode (GraphNode n)
    {
        return n.graph == this;
    }

    public boolean containsEdge (GraphEdge e)
    {
        return e.graph == this;
    }

    /**
     * Moves the ends of the edge to the given nodes; the edge keeps its place in the edge order.
     */
    public void changeEdge (GraphEdge e, GraphNode source, GraphNode target)
    {
        e.source.outList.remove(e);
        e.target.inList.remove(e);
        e.source = source;
        e.target = target;
        source.outList.add(e);
        target.inList.add(e);
    }

    public int nodeCount ()
    {
        return nodeList.size();
    }

    public int edgeCount ()
    {
        return edgeList.size();
    }

    public NodeCursor nodes ()
    {
        return new NodeCursor(nodeList);
    }

    public EdgeCursor edges ()
    {
        return new EdgeCursor(edgeList);
    }

    /**
     * The provider registered under the key, or null.
     */
    public DataMap getDataProvider (Object key)
    {
        return (DataMap)providers.get(key);
    }

    public DataMap getData (Object key)
    {
        return getDataProvider(key);
    }

    /**
     * Registers the provider under the key, replacing any registered before.
     */
    public void addDataProvider (Object key, DataMap provider)
    {
        providers.put(key, provider);
    }

    public void removeDataProvider (Object key)
    {
        providers.remove(key);
    }

    public NodeMap createNodeMap ()
    {
        return new NodeMap();
    }

    public EdgeMap createEdgeMap ()
    {
        return new EdgeMap();
    }

    public void disposeNodeMap (NodeMap map)
    {
        map.clear();
    }

    public void disposeEdgeMap (EdgeMap map)
    {
        map.clear();
    }
}
