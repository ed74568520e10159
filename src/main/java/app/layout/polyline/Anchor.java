package app.layout.polyline;

import app.geom.Point;

/**
 * Where a route meets one of its bends.
 */
class Anchor
{
  private final Point point;

  Anchor( final Point point )
  {
    this.point = point;
  }

  Point getPoint()
  {
    return point;
  }
}
