package app.reflect;

import java.util.ArrayList;

/**
 * A node. Its index is its position among the nodes of its graph.
 */
public class GraphNode
{
    Graph graph;
    int index;
    final ArrayList inList = new ArrayList();
    final ArrayList outList = new ArrayList();

    GraphNode ()
    {
    }

    /**
     * Null once the node is removed from its graph.
     */
    public Graph getGraph ()
    {
        return graph;
    }

    public int getIndex ()
    {
        return index;
    }

    public int index ()
    {
        return getIndex();
    }

    public EdgeCursor inEdges ()
    {
        return new EdgeCursor(inList);
    }

    public EdgeCursor outEdges ()
    {
        return new EdgeCursor(outList);
    }

    /**
     * The outgoing edges, then the incoming ones; a self loop comes once.
     */
    public EdgeCursor edges ()
    {
        ArrayList all = new ArrayList(outList);
        for (int i = 0; i < inList.size(); i++) {
            if (!all.contains(inList.get(i))) {
                all.add(inList.get(i));
            }
        }
        return new EdgeCursor(all);
    }

    public EdgeCursor getEdges ()
    {
        return edges();
    }
}
