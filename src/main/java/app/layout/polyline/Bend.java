package app.layout.polyline;

import java.util.ArrayList;

import app.geom.Point;

/**
 * A bend of a route: a point at a Node. Routes of one group share bend objects.
 */
class Bend
{
  private final Node node;
  private Point point;
  boolean fixed;
  private double offset;
  /** The bends put before this one on a route (see PolylineGroupRouter.restoreBends). */
  private final ArrayList previous = new ArrayList();

  Bend( final Node node, final Point point )
  {
    this.node = node;
    this.point = point;
  }

  /** A copy of origin at the same node and point. */
  Bend( final Bend origin )
  {
    this( origin.node, origin.point );
  }

  Node getNode()
  {
    return node;
  }

  /** The plain router puts bends at nodes, on no side. */
  Object getSide()
  {
    return null;
  }

  Point getPoint()
  {
    return point;
  }

  void setPoint( final Point point )
  {
    this.point = point;
  }

  void setFixed( final boolean fixed )
  {
    this.fixed = fixed;
  }

  void setOffset( final double offset )
  {
    this.offset = offset;
  }

  void add( final Bend bend )
  {
    previous.add( bend );
  }
}
