/*
 * A CellList of nodes; nodes and cursor both return a fresh NodeCursor over a snapshot of the
 * list.
 */
package app.reflect;

/**
 * A list of nodes.
 */
public class NodeList extends CellList
{
    public NodeList ()
    {
    }

    public NodeCursor nodes ()
    {
        return new NodeCursor(this);
    }

    public NodeCursor cursor ()
    {
        return nodes();
    }
}
