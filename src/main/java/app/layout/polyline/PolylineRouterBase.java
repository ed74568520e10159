package app.layout.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.geom.Point;
import app.layout.EdgeGraphics;
import app.layout.LayoutGraph;
import app.reflect.CellList;
import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;

/**
 * A plain stand-in for the polyline routing engine whose hooks PolylineGroupRouter overrides. It
 * routes each edge of the layout in a request of its own along the plainest route: a bend at its
 * source node and one at its target node, met at the edge's end points. Hooks, in order: install;
 * then per edge updateGroupOffsets, updateCurrentGroup, addGroupBends, getBendPenalty for the
 * bends it may take at each end (a fixed bend at that node wins over a new one if it costs less),
 * refreshGroup, routeEdges. Last it sets each edge's path from its two bends and calls uninstall.
 * The router's state is its context.
 */
class PolylineRouterBase
{
  private RouterContext context;

  void route( final LayoutGraph layout, final RouterConfig config )
  {
    install( new RouterContext( layout, config ) );
    final HashMap nodes = new HashMap();
    for( EdgeCursor ec = layout.edges(); ec.ok(); ec.next() )
    {
      final GraphEdge edge = ec.edge();
      final RouteRequest request = new RouteRequest( context, edge );
      updateGroupOffsets( request );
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
