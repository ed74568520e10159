/*
 * Wraps a caller's list of Bend objects without copying it, so set and the list getBends returns
 * change the same storage.
 */
package app.layout.polyline;

import java.util.ArrayList;

/**
 * The bends of one route, in order from its source.
 */
class BendChain
{
  private final ArrayList bends;

  BendChain( final ArrayList bends )
  {
    this.bends = bends;
  }

  int size()
  {
    return bends.size();
  }

  /**
   * Casts the stored element to Bend; an out-of-range index throws.
   */
  Bend get( final int index )
  {
    return (Bend) bends.get( index );
  }

  int indexOf( final Bend bend )
  {
    return bends.indexOf( bend );
  }

  void set( final int index, final Bend bend )
  {
    bends.set( index, bend );
  }

  ArrayList getBends()
  {
    return bends;
  }
}
