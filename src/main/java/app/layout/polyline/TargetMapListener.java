package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the target group key while edge groups are installed; see SourceMapListener.
 */
class TargetMapListener extends SourceMapListener
{
  TargetMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedTargetMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedSourceMap( router );
  }
}
