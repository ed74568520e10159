package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the target cap key while edge groups are installed; see SourceMapListener.
 */
class FourthMapListener extends SourceMapListener
{
  FourthMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedFourthMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedFirstMap( router );
  }
}
