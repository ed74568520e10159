/*
 * Tests PolylineGroupRouter, which gathers edges that share a source or target group id into
 * groups, routes each group to one shared point at its node, and afterwards puts back the data
 * providers and edge directions it changed. route is tested end to end; install,
 * updateGroupOffsets, updateCurrentGroup, getBendPenalty and addGroupBends are called directly on
 * a RouterContext to inspect the state in between: group objects under RouterConstants.GROUP_KEY,
 * reversed target-group edges, wrapped descriptors, and group offsets and bends. The fields and
 * constructor build a shared fixture of four nodes, six edges and their maps.
 */
package app.layout.polyline;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.geom.Point;
import app.layout.EdgeKeys;
import app.layout.GroupKeys;
import app.layout.LayoutGraph;
import app.reflect.DataMap;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;

public class PolylineGroupRouterTest
{
  /**
   * Edge layout descriptors are registered under this key; the router is expected to wrap the ones
   * it finds there.
   */
  private static final String KEY = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";
  private final LayoutGraph layout = new LayoutGraph();
  private final GraphNode s = layout.createNode(), t = layout.createNode(), a = layout.createNode(),
      b = layout.createNode();
  // e1-e3 leave s in one source group, f1 and f2 enter t in one target group, h has its own
  private final GraphEdge e1 = layout.createEdge( s, a ), e2 = layout.createEdge( s, b ),
      e3 = layout.createEdge( s, t ), f1 = layout.createEdge( a, t ), f2 = layout.createEdge( b, t ),
      h = layout.createEdge( a, b );
  private final EdgeMap sources = new EdgeMap(), targets = new EdgeMap(), sourceCaps = new EdgeMap(),
      targetCaps = new EdgeMap(), descriptors = new EdgeMap();
  /**
   * Edges without their own descriptor use this one; h gets it back unwrapped.
   */
  private final EdgeLayoutDescriptor standard = new EdgeLayoutDescriptor( 1, 3 );
  /**
   * The 7 comes back as the penalty for a bend outside the current group's bends.
   */
  private final RouterConfig config = new RouterConfig( standard, new CostModel( 7 ) );
  private final PolylineGroupRouter router = new PolylineGroupRouter();

  public PolylineGroupRouterTest()
  {
    // s stays at the origin; t, a and b form the other corners of a 200 by 200 square.
    layout.setLocation( t, 200, 0 );
    layout.setLocation( a, 0, 200 );
    layout.setLocation( b, 200, 200 );
    final Object group = "g";
    sources.put( e1, group );
    sources.put( e2, group );
    sources.put( e3, group );
    // "own" has only one member, so h gets no group object.
    sources.put( h, "own" );
    targets.put( f1, group );
    targets.put( f2, group );
    // Caps are set on f1 only, so their swap shows when f1 is reversed.
    sourceCaps.put( f1, "sourceCap" );
    targetCaps.put( f1, "targetCap" );
    descriptors.put( e1, new EdgeLayoutDescriptor( 4, 20 ) );
    descriptors.put( f1, new EdgeLayoutDescriptor( 2, 10 ) );
    layout.addDataProvider( GroupKeys.SOURCE_GROUP, sources );
    layout.addDataProvider( GroupKeys.TARGET_GROUP, targets );
    layout.addDataProvider( GroupKeys.SOURCE_CAP, sourceCaps );
    layout.addDataProvider( EdgeKeys.TARGET_CAP, targetCaps );
    layout.addDataProvider( KEY, descriptors );
    // A source point away from the centre, a target point and a bend, all of which routing is
    // expected to replace.
    layout.getEdgeLayout( e2 ).setSourcePoint( new Point( 40, 0 ) );
    layout.getEdgeLayout( f1 ).setTargetPoint( new Point( 215, 40 ) );
    layout.getEdgeLayout( f1 ).addBend( 100, 100 );
  }

  @Test
  public void routeBundlesGroupsAndRestoresTheLayout()
  {
    router.route( layout, config );
    final Point centerS = new Point( 15, 15 ), centerT = new Point( 215, 15 );
    // All source-group edges must leave s at its centre (15,15), and both target-group edges must
    // enter t at (215,15).
    assertEquals( centerS, layout.getEdgeLayout( e1 ).getSourcePoint() );
    assertEquals( centerS, layout.getEdgeLayout( e2 ).getSourcePoint() );
    assertEquals( centerS, layout.getEdgeLayout( e3 ).getSourcePoint() );
    assertEquals( centerT, layout.getEdgeLayout( f1 ).getTargetPoint() );
    assertEquals( centerT, layout.getEdgeLayout( f2 ).getTargetPoint() );
    // f1 is reversed during routing, so it must be back on its original source with the bend gone.
    assertSame( a, f1.source() );
    assertTrue( layout.getBends( f1 ).isEmpty() );
    // The original maps must be back under their keys, and the temporary SOURCE_BENDS and
    // GROUP_KEY providers must be gone.
    assertSame( sources, layout.getDataProvider( GroupKeys.SOURCE_GROUP ) );
    assertSame( sourceCaps, layout.getDataProvider( GroupKeys.SOURCE_CAP ) );
    assertSame( descriptors, layout.getDataProvider( KEY ) );
    assertNull( layout.getDataProvider( GroupKeys.SOURCE_BENDS ) );
    assertNull( layout.getDataProvider( RouterConstants.GROUP_KEY ) );
  }

  @Test
  public void routesAGroupOfFourEdgesToOneSourcePoint()
  {
    final LayoutGraph graph = new LayoutGraph();
    final GraphNode source = graph.createNode();
    final EdgeMap groups = new EdgeMap();
    final Object group = "down";
    // the first source point unset: the centre of source
    final Point[] points = { null, new Point( 25, 5 ), new Point( 5, 25 ), new Point( 20, 20 ) };
    final GraphEdge[] edges = new GraphEdge[points.length];
    for( int i = 0; i < edges.length; i++ )
    {
      final GraphNode target = graph.createNode();
      // Targets are spread 50 apart along y = 100.
      graph.setLocation( target, 50 * i, 100 );
      edges[i] = graph.createEdge( source, target );
      groups.put( edges[i], group );
      graph.getEdgeLayout( edges[i] ).setSourcePoint( points[i] );
    }
    graph.addDataProvider( GroupKeys.SOURCE_GROUP, groups );
    router.route( graph, new RouterConfig( new EdgeLayoutDescriptor( 1, 2 ), new CostModel( 5 ) ) );
    for( int i = 1; i < edges.length; i++ )
    {
      assertEquals( graph.getEdgeLayout( edges[0] ).getSourcePoint(), graph.getEdgeLayout( edges[i] ).getSourcePoint() );
    }
    assertSame( groups, graph.getDataProvider( GroupKeys.SOURCE_GROUP ) );
    assertNull( graph.getDataProvider( RouterConstants.GROUP_KEY ) );
  }

  @Test
  public void installGroupsFlagsWrapsAndComputesOffsetsOnce()
  {
    // Only install runs here, so the state it sets up can be inspected before any routing.
    final RouterContext context = new RouterContext( layout, config );
    router.install( context );
    final DataMap groups = layout.getDataProvider( RouterConstants.GROUP_KEY );
    final EdgeGroup sourceGroup = (EdgeGroup) groups.get( e1 ), targetGroup = (EdgeGroup) groups.get( f1 );
    // Members are listed in edge creation order.
    assertEquals( Arrays.asList( e1, e2, e3 ), EdgeGroup.getEdges( sourceGroup ) );
    assertEquals( Arrays.asList( f1, f2 ), EdgeGroup.getEdges( targetGroup ) );
    assertNull( groups.get( h ) );
    // f2 belongs to a target group and is flagged; f1, likewise in it, is reversed so its source
    // is t and its bend is cleared.
    assertTrue( PolylineGroupRouter.getEdgeFlags( router ).getBool( f2 ) );
    assertSame( t, f1.source() );
    assertTrue( layout.getBends( f1 ).isEmpty() );
    // a flagged edge is reversed, so it answers from the other end's saved map
    assertEquals( "targetCap", layout.getDataProvider( GroupKeys.SOURCE_CAP ).get( f1 ) );
    assertEquals( "sourceCap", layout.getDataProvider( EdgeKeys.TARGET_CAP ).get( f1 ) );
    assertEquals( "g", layout.getDataProvider( GroupKeys.SOURCE_GROUP ).get( f1 ) );
    // e1 has its own descriptor, so it is wrapped in a RoutedEdgeDescriptor.
    assertTrue( layout.getDataProvider( KEY ).get( e1 ) instanceof RoutedEdgeDescriptor );
    assertSame( standard, layout.getDataProvider( KEY ).get( h ) );

    // e1 is routed and out of the graph: it lends its bend at s, not the one at its target a
    final Bend atS = new Bend( node( s ), null ), atA = new Bend( node( a ), null );
    final EdgeRoute route = new EdgeRoute( new BendChain( new ArrayList( Arrays.asList( atS, atA ) ) ) );
    // The lookup maps e1 to its route, so the offsets can still read e1 after it leaves the graph.
    context.getLookup().put( e1, route );
    layout.removeEdge( e1 );
    router.updateGroupOffsets( request( context, e2 ) );
    router.updateGroupOffsets( request( context, f2 ) );
    // The expected 4 and 10 appear in e1's descriptor (4, 20) and f1's (2, 10); the other members
    // use the standard (1, 3).
    assertEquals( 4, sourceGroup.offset, 0 );
    assertEquals( 10, targetGroup.offset, 0 );
    assertEquals( Arrays.asList( atS ), EdgeGroup.getBends( sourceGroup ) );
    // A changed descriptor on e2 must not move the offset already found for its group.
    descriptors.put( e2, new EdgeLayoutDescriptor( 50, 60 ) );
    router.updateGroupOffsets( request( context, e3 ) );
    assertEquals( 4, sourceGroup.offset, 0 );
  }

  /** A request of one edge, which is its current edge. */
  private static RouteRequest request( final RouterContext context, final GraphEdge edge )
  {
    // The request covers one edge, which is also its current edge.
    final RouteRequest request = new RouteRequest( context, new EdgeList( edge ) );
    request.setCurrentEdge( edge );
    return request;
  }

  /**
   * Builds a Node whose OUTPUT_EDGES data lists the given graph node, which places a Bend at that
   * node.
   */
  private static Node node( final GraphNode graphNode )
  {
    final Node node = new Node();
    node.data.put( LayoutKeys.OUTPUT_EDGES, Arrays.asList( graphNode ) );
    return node;
  }

  @Test
  public void penaltiesAndGroupBendsFollowTheCurrentGroup()
  {
    final RouterContext context = new RouterContext( layout, config );
    router.install( context );
    final Bend shared = new Bend( null, null ), other = new Bend( null, null );
    // e1's source group becomes current; with no group bends yet, any bend costs 0.
    router.updateCurrentGroup( request( context, e1 ) );
    assertEquals( 0, router.getBendPenalty( other ), 0 );
    ( (EdgeGroup) layout.getDataProvider( RouterConstants.GROUP_KEY ).get( e1 ) ).addBend( shared );
    shared.fixed = true;
    // Once the group holds a bend, that bend costs 0 and every other bend costs the 7 from the
    // cost model.
    assertEquals( 0, router.getBendPenalty( shared ), 0 );
    assertEquals( 7, router.getBendPenalty( other ), 0 );
    final List fixed = new ArrayList();
    // addGroupBends appends the current group's bends and clears their fixed flag.
    router.addGroupBends( fixed );
    assertEquals( Arrays.asList( shared ), fixed );
    assertFalse( shared.fixed );

    // h has no group, so penalties drop back to 0 and nothing more is added.
    router.updateCurrentGroup( request( context, h ) );
    assertEquals( 0, router.getBendPenalty( other ), 0 );
    router.addGroupBends( fixed );
    assertEquals( 1, fixed.size() );
  }
}
