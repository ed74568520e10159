package app.layout;

/**
 * A port candidate for an edge end: the sides it may use as a mask of direction bits 1, 2, 4 and
 * 8 (one a side), whether it is fixed at a point, and a strict flag it carries. Edges map to
 * collections of these under {@link #SOURCE_KEY} and {@link #TARGET_KEY}.
 */
public class PortSpec
{
    public static final Object SOURCE_KEY = "PortSpec.SOURCE";
    public static final Object TARGET_KEY = "PortSpec.TARGET";

    private final double x;
    private final double y;
    private final int directions;
    private final boolean fixed;
    private final boolean strict;

    private PortSpec (double x, double y, int directions, boolean fixed, boolean strict)
    {
        this.x = x;
        this.y = y;
        this.directions = directions;
        this.fixed = fixed;
        this.strict = strict;
    }

    public static PortSpec ofMask (int mask)
    {
        return create(mask, false);
    }

    /**
     * A spec that is free to lie anywhere on the sides of the mask.
     */
    public static PortSpec create (int mask, boolean strict)
    {
        return new PortSpec(0, 0, mask, false, strict);
    }

    public static PortSpec create (double x, double y, int mask)
    {
        return create(x, y, mask, false);
    }

    /**
     * A spec fixed at (x, y).
     */
    public static PortSpec create (double x, double y, int mask, boolean strict)
    {
        return new PortSpec(x, y, mask, true, strict);
    }

    /**
     * A free spec on the constraint's side; a constraint with no side allows all four.
     */
    public static PortSpec create (PortConstraint constraint)
    {
        return create(constraint.side == 0 ? 15 : constraint.side, false);
    }

    public int getDirections ()
    {
        return directions;
    }

    public boolean hasDirection (int bit)
    {
        return (directions & bit) != 0;
    }

    public boolean isFixed ()
    {
        return fixed;
    }

    public double getX ()
    {
        return x;
    }

    public double getY ()
    {
        return y;
    }

    public boolean isStrict ()
    {
        return strict;
    }
}
