/*
 * Holds the two end points as given; the constructor neither checks nor copies them.
 */
package app.geom;

/**
 * The segment between two points.
 */
public class LineSegment
{
    private final Point start;
    private final Point end;

    public LineSegment (Point start, Point end)
    {
        this.start = start;
        this.end = end;
    }

    public Point getStart ()
    {
        return start;
    }

    public Point getEnd ()
    {
        return end;
    }
}
