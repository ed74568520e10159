package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the target bends key while edge groups are installed; see SourceMapListener.
 */
class TargetBendsMapListener extends SourceMapListener
{
  TargetBendsMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedTargetBendsMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedSourceBendsMap( router );
  }
}
