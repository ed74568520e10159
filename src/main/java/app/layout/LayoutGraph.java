package app.layout;

import app.geom.Point;
import app.reflect.CellList;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A graph with a box for every node and a path for every edge. A path runs from the source end
 * point over the bends to the target end point. Hidden nodes and edges are out of the graph but
 * remembered, so that they can be shown again.
 */
public class LayoutGraph extends Graph
{
    private final HashMap rects = new HashMap();
    private final HashMap layouts = new HashMap();
    private final ArrayList hiddenEdges = new ArrayList();

    public NodeRect getNodeRect (GraphNode n)
    {
        NodeRect r = (NodeRect)rects.get(n);
        if (r == null) {
            r = new NodeRect();
            rects.put(n, r);
        }
        return r;
    }

    public NodeRect getNodeBounds (GraphNode n)
    {
        return getNodeRect(n);
    }

    public void setSize (GraphNode n, double width, double height)
    {
        NodeRect r = getNodeRect(n);
        r.width = width;
        r.height = height;
    }

    /**
     * Moves the upper-left corner of the node's box.
     */
    public void setLocation (GraphNode n, double x, double y)
    {
        NodeRect r = getNodeRect(n);
        r.x = x;
        r.y = y;
    }

    public void setCenter (GraphNode n, Point p)
    {
        NodeRect r = getNodeRect(n);
        setLocation(n, p.x - r.width / 2.0, p.y - r.height / 2.0);
    }

    public Point getCenter (GraphNode n)
    {
        NodeRect r = getNodeRect(n);
        return new Point(r.x + r.width / 2.0, r.y + r.height / 2.0);
    }

    public EdgeGraphics getEdgeLayout (GraphEdge e)
    {
        EdgeGraphics g = (EdgeGraphics)layouts.get(e);
        if (g == null) {
            g = new EdgeGraphics(this, e);
            layouts.put(e, g);
        }
        return g;
    }

    /**
     * The live list of the edge's bends.
     */
    public CellList getBends (GraphEdge e)
    {
        return getEdgeLayout(e).getBends();
    }

    /**
     * A new list: the source end point, the bends, the target end point.
     */
    public CellList getPointList (GraphEdge e)
    {
        EdgeGraphics g = getEdgeLayout(e);
        CellList path = new CellList();
        path.add(g.getSourcePoint());
        path.addAll(g.getBends());
        path.add(g.getTargetPoint());
        return path;
    }

    /**
     * The inverse of {@link #getPointList}: the first point is the source end, the last the
     * target end, those between are the bends.
     */
    public void setPath (GraphEdge e, CellList path)
    {
        EdgeGraphics g = getEdgeLayout(e);
        g.setSourcePoint((Point)path.first());
        g.setTargetPoint((Point)path.last());
        g.clearBends();
        Iterator it = path.iterator();
        it.next();
        for (int i = 2; i < path.size(); i++) {
            g.getBends().add(it.next());
        }
    }

    /**
     * Sets the bends only.
     */
    public void setPoints (GraphEdge e, CellList bends)
    {
        EdgeGraphics g = getEdgeLayout(e);
        g.clearBends();
        g.getBends().addAll(bends);
    }

    /**
     * Takes the node and its edges out of the graph and remembers the edges.
     */
    public void hideNode (GraphNode n)
    {
        for (EdgeCursor c = n.edges(); c.ok(); c.next()) {
            hiddenEdges.add(c.edge());
        }
        removeNode(n);
    }

    /**
     * Puts the node back, with every hidden edge whose two ends are in the graph again.
     */
    public void unhideNode (GraphNode n)
    {
        reInsertNode(n);
        Object[] edges = hiddenEdges.toArray();
        for (int i = 0; i < edges.length; i++) {
            unhideEdge((GraphEdge)edges[i]);
        }
    }

    /**
     * Puts a hidden edge back once both its ends are in the graph.
     */
    public void unhideEdge (GraphEdge e)
    {
        if (containsNode(e.source()) && containsNode(e.target()) && hiddenEdges.remove(e)) {
            reInsertEdge(e);
        }
    }

    /**
     * Reverses the edge: its ends, its end points and its bends change places. Applied twice it
     * gives the edge back as it was.
     */
    public void detachEdge (GraphEdge e)
    {
        EdgeGraphics g = getEdgeLayout(e);
        Point source = g.sourcePoint;
        g.sourcePoint = g.targetPoint;
        g.targetPoint = source;
        Object[] bends = g.getBends().toArray();
        g.clearBends();
        for (int i = bends.length - 1; i >= 0; i--) {
            g.getBends().add(bends[i]);
        }
        changeEdge(e, e.target(), e.source());
    }
}
