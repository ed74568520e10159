package app.layout.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.graph.TaskList;

/**
 * A bundle of routes that share their bend at one index. Splitting it yields the smaller bundles
 * that still share their next bend.
 */
class SplitTask
{
  private final List routes;
  private final int index;
  private final CostModel model;

  SplitTask( final List routes, final int index, final CostModel model )
  {
    this.routes = routes;
    this.index = index;
    this.model = model;
  }

  /**
   * One task for every two or more routes whose bends at the next index are the same; empty when
   * the routes part.
   */
  TaskList split()
  {
    final HashMap bundles = new HashMap();
    final TaskList result = new TaskList();
    for( int i = 0; i < routes.size(); i++ )
    {
      final BendChain chain = ( (EdgeRoute) routes.get( i ) ).bends;
      if( chain.size() > index + 1 )
      {
        List bundle = (List) bundles.get( chain.get( index + 1 ) );
        if( bundle == null )
        {
          bundle = new ArrayList();
          bundles.put( chain.get( index + 1 ), bundle );
        }
        else if( bundle.size() == 1 )
        {
          result.add( new SplitTask( bundle, index + 1, model ) );
        }
        bundle.add( routes.get( i ) );
      }
    }
    return result;
  }
}
