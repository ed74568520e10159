/*
 * Mutable pair of double coordinates with public fields and no behaviour.
 */
package app.layout.routing;

class PointD {

  public double coordX;

  public double coordY;

}
