/*
 * A pair of double coordinates that cannot be changed after construction, compared by value.
 */
package app.geom;

/**
 * An immutable point; two points are equal when both coordinates are.
 */
public class Point
{
    public final double x;
    public final double y;

    public Point (double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX ()
    {
        return x;
    }

    public double getY ()
    {
        return y;
    }

    public boolean equals (Object o)
    {
        // This check also rejects null, since instanceof is false for null.
        if (!(o instanceof Point)) {
            return false;
        }
        Point p = (Point)o;
        return p.x == x && p.y == y;
    }

    public int hashCode ()
    {
        // Combines the bit patterns of both coordinates, then folds the 64-bit result to 32 bits
        // by XORing its high and low halves.
        long bits = Double.doubleToLongBits(x) * 31 + Double.doubleToLongBits(y);
        return (int)(bits ^ (bits >>> 32));
    }
}
