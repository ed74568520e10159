package app.layout;

import app.reflect.DataMap;
import app.reflect.GraphEdge;

/**
 * Where an edge end may meet its node: a side (direction bit 1, 2, 4 or 8; 0 for any side) and
 * whether the constraint is strong (the end stays at its current point). Edges map to their
 * constraints under {@link #SOURCE_KEY} and {@link #TARGET_KEY}.
 */
public class PortConstraint
{
    public static final Object SOURCE_KEY = "PortConstraint.SOURCE";
    public static final Object TARGET_KEY = "PortConstraint.TARGET";

    final byte side;
    final boolean strong;

    public PortConstraint (byte side, boolean strong)
    {
        this.side = side;
        this.strong = strong;
    }

    public boolean isStrong ()
    {
        return strong;
    }

    /**
     * The constraint of the edge's source end, or <code>null</code> if it has none.
     */
    public static PortConstraint getSourceConstraint (LayoutGraph graph, GraphEdge e)
    {
        return get(graph, SOURCE_KEY, e);
    }

    public static PortConstraint getTargetConstraint (LayoutGraph graph, GraphEdge e)
    {
        return get(graph, TARGET_KEY, e);
    }

    private static PortConstraint get (LayoutGraph graph, Object key, GraphEdge e)
    {
        DataMap map = graph.getDataProvider(key);
        return map == null ? null : (PortConstraint)map.get(e);
    }
}
