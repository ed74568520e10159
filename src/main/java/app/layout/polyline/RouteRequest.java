package app.layout.polyline;

import java.util.List;

import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.GraphEdge;

/**
 * The request to route one edge, the current one. It holds the chain found for it; the lookup
 * holds all routes of the run.
 */
class RouteRequest
{
  private final RouterContext context;
  private final GraphEdge current;
  private final RouterContext.Chains bendMap = new RouterContext.Chains();

  RouteRequest( final RouterContext context, final GraphEdge current )
  {
    this.context = context;
    this.current = current;
  }

  EdgeCursor getEdges()
  {
    return new EdgeList( current ).cursor();
  }

  GraphEdge getCurrentEdge()
  {
    return current;
  }

  RouterContext.Chains getBendMap()
  {
    return bendMap;
  }

  RouterContext.Routes getLookup()
  {
    return context.getLookup();
  }

  /** True at the current edge's target: that end is the edge's own. */
  boolean isExcluded( final Node node )
  {
    return ( (List) node.get( LayoutKeys.INPUT_EDGES ) ).contains( current.target() );
  }

  /** The plain router ignores no node. */
  boolean isIgnored( final Node node )
  {
    return false;
  }
}
