package app.layout.polyline;

import java.util.HashMap;

/**
 * A place bends lie at, with data by key (see LayoutKeys).
 */
class Node
{
  final HashMap data = new HashMap();

  Object get( final Object key )
  {
    return data.get( key );
  }
}
