package app.reflect;

/**
 * A directed edge. {@code source}, {@code getSource} and {@code sourceNode} are the same call,
 * and so are the three target spellings.
 */
public class GraphEdge
{
    Graph graph;
    GraphNode source;
    GraphNode target;

    GraphEdge (GraphNode source, GraphNode target)
    {
        this.source = source;
        this.target = target;
    }

    public GraphNode source ()
    {
        return source;
    }

    public GraphNode getSource ()
    {
        return source;
    }

    public GraphNode sourceNode ()
    {
        return source;
    }

    public GraphNode target ()
    {
        return target;
    }

    public GraphNode getTarget ()
    {
        return target;
    }

    public GraphNode targetNode ()
    {
        return target;
    }

    public GraphNode getOpposite (GraphNode n)
    {
        return n == source ? target : source;
    }

    public boolean isSelfLoop ()
    {
        return source == target;
    }

    /**
     * The graph holding the edge, or null once it is removed.
     */
    public Graph getGraphContext ()
    {
        return graph;
    }
}
