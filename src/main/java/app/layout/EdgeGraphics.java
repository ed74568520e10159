package app.layout;

import app.geom.Point;
import app.reflect.CellList;
import app.reflect.GraphEdge;

/**
 * The drawing of one edge: its bends, its end points, its arrows and its ports. End points are
 * absolute; an unset end point is the centre of its end node.
 */
public class EdgeGraphics
{
    private final LayoutGraph graph;
    private final GraphEdge edge;
    private final CellList bends = new CellList();
    /** Null while unset. */
    Point sourcePoint;
    Point targetPoint;
    /** The arrow type at each end; 0 is none. */
    byte sourceArrow;
    byte targetArrow;
    PortInfo sourcePort;
    PortInfo targetPort;

    EdgeGraphics (LayoutGraph graph, GraphEdge edge)
    {
        this.graph = graph;
        this.edge = edge;
    }

    /**
     * The live list of bend points.
     */
    public CellList getBends ()
    {
        return bends;
    }

    public void clearBends ()
    {
        bends.clear();
    }

    public void addBend (double x, double y)
    {
        bends.add(new Point(x, y));
    }

    public Point getSourcePoint ()
    {
        return sourcePoint != null ? sourcePoint : graph.getCenter(edge.source());
    }

    public Point getTargetPoint ()
    {
        return targetPoint != null ? targetPoint : graph.getCenter(edge.target());
    }

    /**
     * Null unsets the end point.
     */
    public void setSourcePoint (Point p)
    {
        sourcePoint = p;
    }

    public void setTargetPoint (Point p)
    {
        targetPoint = p;
    }
}
