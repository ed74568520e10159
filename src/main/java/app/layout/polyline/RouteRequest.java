package app.layout.polyline;

import java.util.List;

import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.GraphEdge;

/**
 * The request to route a run of edges, one after another: the current one is being routed. It
 * holds the chains found for them; the lookup holds all routes of the run.
 */
class RouteRequest
{
  private final RouterContext context;
  private final EdgeList edges;
  private GraphEdge current;
  private final RouterContext.Chains bendMap = new RouterContext.Chains();

  RouteRequest( final RouterContext context, final EdgeList edges )
  {
    this.context = context;
    this.edges = edges;
  }

  EdgeCursor getEdges()
  {
    return edges.cursor();
  }

  GraphEdge getCurrentEdge()
  {
    return current;
  }

  void setCurrentEdge( final GraphEdge current )
  {
    this.current = current;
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
