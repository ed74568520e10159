/*
 * Fills an edge list in order by appending from a cursor, an iterator or one edge; edges and
 * cursor both return a cursor over a snapshot of the list.
 */
package app.reflect;

import java.util.Iterator;

/**
 * A list of edges.
 */
public class EdgeList extends CellList
{
    public EdgeList ()
    {
    }

    public EdgeList (EdgeCursor c)
    {
        for (; c.ok(); c.next()) {
            add(c.edge());
        }
    }

    public EdgeList (Iterator it)
    {
        while (it.hasNext()) {
            add(it.next());
        }
    }

    public EdgeList (GraphEdge e)
    {
        add(e);
    }

    public EdgeCursor edges ()
    {
        return new EdgeCursor(this);
    }

    public EdgeCursor cursor ()
    {
        return edges();
    }
}
