package app.layout.polyline;

import app.reflect.DataMap;

/**
 * Stands under the target bends key while edge groups are installed; see SourceMapListener.
 */
class ThirdMapListener extends SourceMapListener
{
  ThirdMapListener( final PolylineGroupRouter router )
  {
    super( router );
  }

  DataMap own()
  {
    return PolylineGroupRouter.getSavedThirdMap( router );
  }

  DataMap other()
  {
    return PolylineGroupRouter.getSavedSecondMap( router );
  }
}
