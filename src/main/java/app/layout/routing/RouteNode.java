/*
 * Mutable record for one routed item: a rank, allowed bounds, an origin that the current value
 * starts from, a limit and scratch fields.
 */
package app.layout.routing;

class RouteNode {

  public int rank;

  public double origin;

  public double current;

  public double minBound;

  public double maxBound;

  public int bestIndex;

  public double weight;

  public double limit;

  public double penalty;

  public RouteNode(int rank, double minBound, double maxBound, double origin, double limit) {
    this.minBound = minBound;
    this.maxBound = maxBound;
    this.rank = rank;
    this.origin = origin;
    current = origin;
    this.limit = limit;

    // Starts at -1, while weight and penalty start at zero.
    bestIndex = -1;
  }

}
