package app.reflect;

import java.util.Collection;

/**
 * Walks a snapshot of edges taken when the cursor is made, so edges may be removed while it
 * walks. {@code ok} and {@code valid}, {@code edge} and {@code current} are the same calls.
 */
public class EdgeCursor
{
    private final Object[] edges;
    private int pos;

    public EdgeCursor (Collection edges)
    {
        this.edges = edges.toArray();
    }

    public boolean ok ()
    {
        return pos < edges.length;
    }

    public boolean valid ()
    {
        return ok();
    }

    public void next ()
    {
        pos++;
    }

    public GraphEdge edge ()
    {
        return (GraphEdge)edges[pos];
    }

    public GraphEdge current ()
    {
        return edge();
    }
}
