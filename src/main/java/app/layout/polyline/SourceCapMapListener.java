package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the source cap key while edge groups are installed; see SourceMapListener.
 */
class SourceCapMapListener extends SourceMapListener
{
  SourceCapMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedSourceCapMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedTargetCapMap( router );
  }
}
