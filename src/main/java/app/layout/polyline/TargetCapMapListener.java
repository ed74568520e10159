package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the target cap key while edge groups are installed; see SourceMapListener.
 */
class TargetCapMapListener extends SourceMapListener
{
  TargetCapMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedTargetCapMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedSourceCapMap( router );
  }
}
