package app.layout.routing;

/**
 * A place on a side of a node: the side and a position along the border.
 */
class SideAnchor {
  byte   side;
  double position;

  SideAnchor(byte side, double position) {
    this.side = side;
    this.position = position;
  }

  byte getSide() {
    return side;
  }

  void setSide(byte side) {
    this.side = side;
  }

  void setPosition(double position) {
    this.position = position;
  }
}
