package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the source cap key while edge groups are installed; see SourceMapListener.
 */
class FirstMapListener extends SourceMapListener
{
  FirstMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedFirstMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedFourthMap( router );
  }
}
