package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the source group key while edge groups are installed. The router reverses the
 * edges it flags, so a flagged edge answers from the saved map of its other end: here the target
 * group map. The other five map listeners extend this one with their own pair of saved maps.
 */
class SourceMapListener implements DataMap
{
  final PolylineGroupRouter router;

  SourceMapListener( final PolylineGroupRouter router )
  {
    this.router = router;
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedSourceMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedTargetMap( router );
  }

  private DataMap map( final Object key )
  {
    return PolylineGroupRouter.getEdgeFlags( router ).getBool( key ) ? other() : own();
  }

  public Object get( final Object key )
  {
    final DataMap map = map( key );
    return map != null ? map.get( key ) : null;
  }

  public boolean getBool( final Object key )
  {
    final DataMap map = map( key );
    return map != null && map.getBool( key );
  }
}
