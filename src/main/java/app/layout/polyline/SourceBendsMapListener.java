package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the source bends key while edge groups are installed; see SourceMapListener.
 */
class SourceBendsMapListener extends SourceMapListener
{
  SourceBendsMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedSourceBendsMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedTargetBendsMap( router );
  }
}
