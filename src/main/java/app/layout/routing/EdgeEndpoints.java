/*
 * Pairs an edge's start and end points with its graph edge.
 */
package app.layout.routing;

import app.geom.Point;
import app.reflect.GraphEdge;

class EdgeEndpoints {
  Point s;
  Point t;
  GraphEdge ge;

  EdgeEndpoints(Point bs, Point be, GraphEdge original) {
    s = bs;
    t = be;
    ge = original;
  }

}
