package app.layout.polyline;

/**
 * Maps the point indices of a chain both ways; see ShiftedIndexMap.
 */
abstract class IndexMap
{
  IndexMap( final PolylineChain chain )
  {
  }

  public abstract int getPrev( int index );

  public abstract int getNext( int index );
}
