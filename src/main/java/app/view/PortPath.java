/*
 * Holds an edge path as two end points plus a list of bends; size and pointAt cover the bends
 * only, so index 0 is the first bend, not the source point.
 */
package app.view;

import app.geom.Point;
import java.util.List;

/**
 * An edge path: its absolute end points and its bends.
 */
public class PortPath
{
    private final Point sourcePoint;
    private final Point targetPoint;
    private final List bends;

    public PortPath (Point sourcePoint, Point targetPoint, List bends)
    {
        this.sourcePoint = sourcePoint;
        this.targetPoint = targetPoint;
        // The list is stored as given, not copied, so later changes to it show through size and
        // pointAt.
        this.bends = bends;
    }

    public Point getSourcePoint ()
    {
        return sourcePoint;
    }

    public Point getTargetPoint ()
    {
        return targetPoint;
    }

    /** The number of bends. */
    public int size ()
    {
        return bends.size();
    }

    public Point pointAt (int index)
    {
        return (Point)bends.get(index);
    }
}
