package app.layout.polyline;

/**
 * An edge's layout settings read by the group router: its minimum and maximum offset.
 */
class EdgeLayoutDescriptor
{
  private final double minOffset;
  private final double maxOffset;

  EdgeLayoutDescriptor( final double minOffset, final double maxOffset )
  {
    this.minOffset = minOffset;
    this.maxOffset = maxOffset;
  }

  double getMinOffset()
  {
    return minOffset;
  }

  double getMaxOffset()
  {
    return maxOffset;
  }
}
