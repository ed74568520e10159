package app.layout.polyline;

import java.util.List;

/**
 * A chain of points.
 */
class PolylineChain
{
  private final List points;

  PolylineChain( final List points )
  {
    this.points = points;
  }

  /** Accessor method to <code>points</code>. */
  static List getPoints( final PolylineChain chain )
  {
    return chain.points;
  }
}
