package app.layout;

import app.geom.Point;
import app.layout.hierarchy.HierarchyManager;
import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import java.util.HashMap;

/**
 * A layout graph as a view draws it: node boxes, edge drawings, port flags and the hierarchy
 * of its groups.
 */
public class RealizerContext extends LayoutGraph
{
    private final HashMap portFlags = new HashMap();

    /**
     * The x of the upper-left corner.
     */
    public double getNodeX (GraphNode n)
    {
        return getNodeRect(n).getX();
    }

    /**
     * The y of the upper-left corner.
     */
    public double getNodeY (GraphNode n)
    {
        return getNodeRect(n).getY();
    }

    public double getNodeWidth (GraphNode n)
    {
        return getNodeRect(n).getWidth();
    }

    public double getNodeHeight (GraphNode n)
    {
        return getNodeRect(n).getHeight();
    }

    public Point getNodeCenter (GraphNode n)
    {
        return getCenter(n);
    }

    public Point getSourcePoint (GraphEdge e)
    {
        return getEdgeLayout(e).getSourcePoint();
    }

    public Point getTargetPoint (GraphEdge e)
    {
        return getEdgeLayout(e).getTargetPoint();
    }

    public void setSourcePoint (GraphEdge e, Point p)
    {
        getEdgeLayout(e).setSourcePoint(p);
    }

    public void setTargetPoint (GraphEdge e, Point p)
    {
        getEdgeLayout(e).setTargetPoint(p);
    }

    public EdgeGraphics getEdgeGraphics (GraphEdge e)
    {
        return getEdgeLayout(e);
    }

    /**
     * The live drawing of the edge; a caller that keeps it copies it.
     */
    public EdgeGraphics getEdgeStyle (GraphEdge e)
    {
        return getEdgeLayout(e);
    }

    /**
     * The port flags of the node, made on first use.
     */
    public Flags getPortFlags (GraphNode n)
    {
        Flags flags = (Flags)portFlags.get(n);
        if (flags == null) {
            flags = new Flags();
            portFlags.put(n, flags);
        }
        return flags;
    }

    public HierarchyManager getHierarchy ()
    {
        return HierarchyManager.of(this);
    }

    /**
     * Clears the bends of the edges the cursor walks.
     */
    public void clearEdgeRoutes (EdgeCursor c)
    {
        for (; c.ok(); c.next()) {
            getEdgeLayout(c.edge()).clearBends();
        }
    }
}
