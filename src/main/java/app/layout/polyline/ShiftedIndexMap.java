package app.layout.polyline;

/**
 * Shifted index map for Polyline chains.
 */
class ShiftedIndexMap extends IndexMap
{
  private final int[] prev;
  private final int[] next;
  private final PolylineChain owner;

  /**
   * Creates a new index map that
   * moves the entry at the first index next to the second one.
   */
  ShiftedIndexMap( final PolylineChain chain, final int swapIndex1, final int swapIndex2 )
  {
    super( chain );
    owner = chain;
    // Indices outside the two swap indices map to themselves. Example with six points, first index
    // 4 and second 1: prev = [0,4,1,2,3,5], next = [0,2,3,4,1,5].
    final boolean forward = swapIndex1 > swapIndex2;
    // Both swap indices must be below the chain's point count.
    prev = new int[PolylineChain.getPoints( chain ).size()];
    next = new int[PolylineChain.getPoints( chain ).size()];
    for( int i = 0; i < PolylineChain.getPoints( chain ).size(); ++i )
    {
      if( i < swapIndex1 && i < swapIndex2 || i > swapIndex1 && i > swapIndex2 )
      {
        prev[i] = i;
        next[i] = i;
        continue;
      }
      if( i == swapIndex1 || i == swapIndex2 )
      {
        // handled outside loop
        continue;
      }
      prev[i] = forward ? i - 1 : i + 1;
      next[i] = forward ? i + 1 : i - 1;
    }
    prev[swapIndex1] = forward ? swapIndex1 - 1 : swapIndex1 + 1;
    next[swapIndex1] = swapIndex2;
    prev[swapIndex2] = swapIndex1;
    next[swapIndex2] = forward ? swapIndex2 + 1 : swapIndex2 - 1;
  }

  /**
   * index must be below the point count the map was built with.
   */
  public int getPrev( final int index )
  {
    return prev[index];
  }

  public int getNext( final int index )
  {
    return next[index];
  }
}
