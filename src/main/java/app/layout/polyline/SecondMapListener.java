package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the source bends key while edge groups are installed; see SourceMapListener.
 */
class SecondMapListener extends SourceMapListener
{
  SecondMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedSecondMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedThirdMap( router );
  }
}
