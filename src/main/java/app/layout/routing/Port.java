/*
 * Anchors an edge end on one vertical border of a node's layout rectangle. The constructor reads
 * the node's rectangle from its layout graph and picks the border opposite the requested side. It
 * then records a side code and uses that border's x coordinate as the position.
 */
package app.layout.routing;

import app.geom.LineSegment;
import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.NodeRect;
import app.reflect.GraphNode;

class Port extends SideAnchor {
  static final byte      LEFT_SIDE               = 0;

  static final byte      RIGHT_SIDE              = 1;

  private GraphNode          node;
  private LineSegment             line;

  Port(GraphNode n,
       byte                         side) {
    super((byte)1, 0.0);
    node = n;

    NodeRect rect      = ((LayoutGraph) (node.getGraph())).getNodeRect(n);
    double left      = rect.getX();
    double top       = rect.getY();
    double height    = rect.getHeight();
    double width     = rect.getWidth();

    Point topleft      = new Point(left, top);
    Point topright     = new Point(left + width, top);
    Point bottomleft   = new Point(left, top + height);
    Point bottomright  =
      new Point(left + width, top + height);

    // A left-side port sits on the rectangle's right border, at x = left + width; for example, a
    // rectangle at x 10 with width 30 gives position 40.
    if(side == LEFT_SIDE) {
      setSide((byte)1);
      line = new LineSegment(topright, bottomright);
      setPosition(line.getStart().getX());
    }
    // A side value other than the two constants leaves the line null and keeps the side and
    // position set by the superclass constructor.
    if(side == RIGHT_SIDE) {
      setSide((byte)2);
      line = new LineSegment(topleft, bottomleft);
      setPosition(line.getStart().getX());
    }
  }

  public GraphNode getNode() {
    return node;
  }

  public LineSegment getLine() {
    return line;
  }

  public String toString() {
    String retVal  = "";
    retVal += "Node: " + getNode().index() + ", ";
    retVal += "Side: "
      + (getSide() == 1 ? "EAST" : "WEST");
    return retVal;
  }
}
