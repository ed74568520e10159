package app.layout.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.geom.Point;
import app.layout.EdgeGraphics;
import app.layout.LayoutGraph;
import app.reflect.CellList;
import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;

/**
 * A plain stand-in for the polyline routing engine whose hooks PolylineGroupRouter overrides. It
 * routes the edges of the layout in requests: one holding all edges of a group, and one for each
 * edge outside any group. Each edge takes the plainest route: a bend at its source node and one
 * at its target node, met at the edge's end points. Hooks, in order: install; then per request
 * updateGroupOffsets, per edge of it, as the request's current edge, updateCurrentGroup,
 * addGroupBends, getBendPenalty for the bends it may take at each end (a fixed bend at that node
 * wins over a new one if it costs less) and refreshGroup, and last routeEdges. Then it sets each
 * edge's path from its two bends and calls uninstall. The router's state is its context.
 */
class PolylineRouterBase
{
  private RouterContext context;

  void route( final LayoutGraph layout, final RouterConfig config )
  {
    install( new RouterContext( layout, config ) );
    final HashMap nodes = new HashMap();
    for( final Iterator it = requests( layout ).iterator(); it.hasNext(); )
    {
      final RouteRequest request = (RouteRequest) it.next();
      updateGroupOffsets( request );
      for( EdgeCursor ec = request.getEdges(); ec.ok(); ec.next() )
      {
        final GraphEdge edge = ec.edge();
        request.setCurrentEdge( edge );
        updateCurrentGroup( request );
        final List fixedBends = new ArrayList();
        addGroupBends( fixedBends );
        final EdgeGraphics graphics = layout.getEdgeLayout( edge );
        final EdgeRoute route = new EdgeRoute( new BendChain( new ArrayList() ) );
        addBend( route, node( nodes, edge.source() ), graphics.getSourcePoint(), fixedBends );
        addBend( route, node( nodes, edge.target() ), graphics.getTargetPoint(), fixedBends );
        context.getLookup().put( edge, route );
        context.getLookup().put( route.bends, route );
        context.getBendMap().put( edge, route.bends );
        request.getBendMap().put( edge, route.bends );
        refreshGroup( request );
      }
      routeEdges( request );
    }
    for( EdgeCursor ec = layout.edges(); ec.ok(); ec.next() )
    {
      final BendChain chain = context.getBendMap().get( ec.edge() );
      final CellList path = new CellList();
      path.add( chain.get( 0 ).getPoint() );
      path.add( chain.get( 1 ).getPoint() );
      layout.setPath( ec.edge(), path );
    }
    uninstall();
  }

  /**
   * The run's requests in the order of their first edges. The groups are those that install
   * registered under RouterConstants.GROUP_KEY.
   */
  private List requests( final LayoutGraph layout )
  {
    final DataMap groups = layout.getDataProvider( RouterConstants.GROUP_KEY );
    final List requests = new ArrayList();
    final HashMap edgesOfGroup = new HashMap();
    for( EdgeCursor ec = layout.edges(); ec.ok(); ec.next() )
    {
      final Object group = groups != null ? groups.get( ec.edge() ) : null;
      EdgeList edges = group != null ? (EdgeList) edgesOfGroup.get( group ) : null;
      if( edges == null )
      {
        edges = new EdgeList();
        edgesOfGroup.put( group, edges );
        requests.add( new RouteRequest( context, edges ) );
      }
      edges.add( ec.edge() );
    }
    return requests;
  }

  /**
   * Appends the cheapest bend at node to the route, anchored at point: a new one there, or one of
   * the fixed bends at node that costs less.
   */
  private void addBend( final EdgeRoute route, final Node node, final Point point,
      final List fixedBends )
  {
    Bend best = new Bend( node, point );
    for( int i = 0; i < fixedBends.size(); i++ )
    {
      final Bend b = (Bend) fixedBends.get( i );
      if( b.getNode() == node && getBendPenalty( b ) < getBendPenalty( best ) )
      {
        best = b;
      }
    }
    route.bends.getBends().add( best );
    route.anchors.put( best, new Anchor( point ) );
  }

  /** The run's Node of a graph node; both its edge lists hold just that graph node. */
  private static Node node( final HashMap nodes, final GraphNode graphNode )
  {
    Node node = (Node) nodes.get( graphNode );
    if( node == null )
    {
      node = new Node();
      final List list = new ArrayList( 1 );
      list.add( graphNode );
      node.data.put( LayoutKeys.INPUT_EDGES, list );
      node.data.put( LayoutKeys.OUTPUT_EDGES, list );
      nodes.put( graphNode, node );
    }
    return node;
  }

  protected void install( final RouterContext context )
  {
    this.context = context;
  }

  protected void uninstall()
  {
    context = null;
  }

  protected void updateGroupOffsets( final RouteRequest request )
  {
  }

  protected void updateCurrentGroup( final RouteRequest request )
  {
  }

  protected void refreshGroup( final RouteRequest request )
  {
  }

  protected void routeEdges( final RouteRequest request )
  {
  }

  protected double getBendPenalty( final Bend bend )
  {
    return 0;
  }

  protected void addGroupBends( final List fixedBends )
  {
  }

  RouterContext getContext()
  {
    return context;
  }

  RouterContext getRouter()
  {
    return context;
  }
}
