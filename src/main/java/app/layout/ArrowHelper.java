package app.layout;

/**
 * Sets the arrow at one end of an edge drawing.
 */
class ArrowHelper
{
    /**
     * Sets the arrow at the source end (else the target end) and returns the arrow it replaced.
     * An arrow of 3 leaves the end as it is (HierarchicalEdgeRouter records 3 for an end it kept
     * unchanged). The context is not read; callers pass null.
     */
    static byte computeArrow (Object context, EdgeGraphics graphics, boolean source, byte arrow)
    {
        byte old = source ? graphics.sourceArrow : graphics.targetArrow;
        if (arrow == 3) {
            return old;
        }
        if (source) {
            graphics.sourceArrow = arrow;
        } else {
            graphics.targetArrow = arrow;
        }
        return old;
    }
}
