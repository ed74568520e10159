package app.layout;

/**
 * Data keys of a realizer graph.
 */
public class GraphKeys
{
    /**
     * Marks the edges (boolean data) whose arrows a {@link HierarchicalEdgeRouter} records and
     * restores.
     */
    public static final Object ROUTING_KEY = "GraphKeys.ROUTING_KEY";
}
