package app.layout;

import app.geom.Point;
import app.reflect.GraphNode;
import app.view.EdgeStyle;
import app.view.PortPath;

/**
 * What a {@link HierarchicalEdgeRouter} recorded of one edge at a node: its path, its end points
 * relative to the node, its arrows and ports, and its end nodes at that time.
 */
class EdgeRouteInfo
{
    /** Whether the edge carried the routing flag. */
    final boolean routed;
    final byte sourceArrow;
    final byte targetArrow;
    final GraphNode sourceNode;
    final GraphNode targetNode;
    /** The path of the copied style; only the constructor sets it. */
    final PortPath portPath;
    Point sourceOffset;
    Point targetOffset;
    PortInfo sourcePort;
    PortInfo targetPort;

    EdgeRouteInfo (boolean routed, byte sourceArrow, byte targetArrow, EdgeStyle style,
        GraphNode sourceNode, GraphNode targetNode)
    {
        this.routed = routed;
        this.sourceArrow = sourceArrow;
        this.targetArrow = targetArrow;
        this.sourceNode = sourceNode;
        this.targetNode = targetNode;
        portPath = style.getPortPath();
    }
}
