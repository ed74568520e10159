package app.reflect;

import java.util.Collection;

/**
 * Walks a snapshot of nodes taken when the cursor is made, so nodes may be removed while it
 * walks. {@code ok} and {@code valid}, {@code node} and {@code current} are the same calls.
 */
public class NodeCursor
{
    private final Object[] nodes;
    private int pos;

    public NodeCursor (Collection nodes)
    {
        this.nodes = nodes.toArray();
    }

    public boolean ok ()
    {
        return pos < nodes.length;
    }

    public boolean valid ()
    {
        return ok();
    }

    public void next ()
    {
        pos++;
    }

    public GraphNode node ()
    {
        return (GraphNode)nodes[pos];
    }

    public GraphNode current ()
    {
        return node();
    }
}
