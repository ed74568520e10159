/*
 * Plain holder for a scale factor, a count and a depth.
 */
package app.layout.routing;

class Slot {
  double scale;
  int count;
  int depth;

  Slot(double scale, int count, int depth) {
    this.scale = scale;
    this.count = count;
    this.depth = depth;
  }
}
