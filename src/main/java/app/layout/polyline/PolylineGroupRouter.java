/*
 * Groups edges that share a source-group or target-group id at a common node, and registers each
 * edge's group under RouterConstants.GROUP_KEY. While installed, it swaps the layout's group, cap,
 * bend and edge-layout-descriptor providers for wrappers, and restoreMaps puts the saved ones back
 * on uninstall. Routing hooks run only when grouping is active: updateCurrentGroup tracks which
 * group the current edge belongs to, updateGroupOffsets computes a shared offset and shared bends
 * per group, refreshGroup moves the current edge's bends onto shared anchor points, and routeEdges
 * restores original bends and splits chains that start together. The copyToOriginal and
 * pendingBends caches are shared by these steps and live only while consecutive edges stay in the
 * same group.
 */
package app.layout.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.graph.EdgeGraph;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.graph.TaskList;
import app.geom.Point;
import app.layout.EdgeKeys;
import app.layout.GroupKeys;
import app.layout.LayoutGraph;
import app.layout.LayoutUtils;
import app.util.Maps;

/**
 * Handles the edge group functionality of the polyline router.
 */
class PolylineGroupRouter extends PolylineRouterBase
{
  /**
   * True for edges grouped at their target, which groupEdges detaches and strips of bends. The
   * flag selects max rather than min offset in updateGroupOffsets and is handed to
   * RoutedEdgeDescriptor; it is null before groupEdges and after restoreMaps.
   */
  private EdgeMap edgeFlags;
  /**
   * Maps each shifted copy made in createShiftedBends to the bend it stands for, so restoreBends
   * and syncBendPositions can return to the original.
   */
  private final HashMap copyToOriginal = new HashMap();
  /**
   * Keyed by bend chain; each value lists that chain's bends that are keys of copyToOriginal,
   * filled lazily by collectBends.
   */
  private final HashMap pendingBends = new HashMap();
  /**
   * Set once in install; every routing hook returns early while it is false.
   */
  private boolean active;
  /**
   * Group of the previously routed edge, compared with currentGroup to decide whether the caches
   * stay valid.
   */
  private EdgeGroup lastGroup;
  private EdgeGroup currentGroup;
  /**
   * The saved providers hold what the layout had before install; null means there was none, and
   * restoreMaps then removes the key instead of re-adding it.
   */
  private DataMap savedSourceMap;
  private DataMap savedSourceBendsMap;
  private DataMap savedSourceCapMap;
  private DataMap savedTargetCapMap;
  private DataMap savedTargetBendsMap;
  private DataMap savedTargetMap;
  private DataMap savedRouteDescriptors;

  protected void install( final RouterContext context )
  {
    super.install( context );
    final LayoutGraph layout = context.getLayout();

    // Grouping only happens if at least one group provider is present when install runs.
    active =
        layout.getDataProvider( GroupKeys.SOURCE_GROUP ) != null
            || layout.getDataProvider( GroupKeys.TARGET_GROUP ) != null;
    if( active )
    {
      groupEdges();
    }
  }

  protected void uninstall()
  {
    if( active )
    {
      // restoreMaps reads edgeFlags before nulling it, so it has to run while groupEdges' state is
      // still intact.
      restoreMaps();
      clearCaches();
      lastGroup = null;
      currentGroup = null;
    }
    super.uninstall();
  }

  /**
   * A source id is checked first: an edge whose source id is shared with another out-edge of the
   * same source joins that source group and is never tested for a target group. Example: out-edges
   * a and b of node n both carrying id x form one group at n, while an edge whose target id no
   * other in-edge shares stays ungrouped.
   */
  private void groupEdges()
  {
    final LayoutGraph layout = getContext().getLayout();
    final DataMap sourceGroupMap = layout.getDataProvider( GroupKeys.SOURCE_GROUP );
    final DataMap targetGroupMap = layout.getDataProvider( GroupKeys.TARGET_GROUP );
    final EdgeMap groupMap = Maps.createHashedEdgeMap();
    final HashMap map = new HashMap();
    // Registered empty and filled by the loop below, so it is in place before the wrapping
    // providers are installed.
    layout.addDataProvider( RouterConstants.GROUP_KEY, groupMap );
    final EdgeList excludeList = new EdgeList();
    for( EdgeCursor ec = layout.edges(); ec.ok(); ec.next() )
    {
      final GraphEdge ge = ec.edge();
      EdgeGroup group = null;
      if( sourceGroupMap != null && sourceGroupMap.get( ge ) != null )
      {
        final Object sourceId = sourceGroupMap.get( ge );
        // A lone edge with a unique id forms no group; at least one other edge at the same
        // endpoint must carry the identical id object.
        if( isSharedValue( ge, sourceId, sourceGroupMap, true ) )
        {
          group = new EdgeGroup( ge.source(), sourceId, false );
        }
      }
      if( group == null && targetGroupMap != null && targetGroupMap.get( ge ) != null )
      {
        final Object targetId = targetGroupMap.get( ge );
        if( isSharedValue( ge, targetId, targetGroupMap, false ) )
        {
          group = new EdgeGroup( ge.target(), targetId, true );
        }
        // Inside this block group was null on entry, so a non-null group here means the edge was
        // grouped at its target.
        if( group != null )
        {
          excludeList.add( ge );
        }
      }

      if( group != null )
      {
        // The first group equal to the new one is kept as the canonical instance, so every edge
        // with the same node, id and direction adds to one shared edge list.
        if( map.containsKey( group ) )
        {
          group = (EdgeGroup) map.get( group );
        }
        else
        {
          map.put( group, group );
        }

        EdgeGroup.getEdges( group ).add( ge );
        groupMap.put( ge, group );
      }
    }

    // initialize the group routing data
    edgeFlags = Maps.createHashedEdgeMap();

    // detach the edges that are grouped at their target and clear their bends
    for( EdgeCursor ec = excludeList.cursor(); ec.ok(); ec.next() )
    {
      // Target-grouped edges are detached and their bends cleared; the true flag lets restoreMaps
      // repeat this and selects their max offset.
      GraphEdge ge = ec.edge();
      layout.detachEdge( ge );
      LayoutUtils.clear( layout.getBends( ge ) );
      edgeFlags.put( ge, true );
    }

    // keep the original data providers and install wrapping ones
    savedSourceMap = sourceGroupMap;
    savedTargetMap = targetGroupMap;
    // Source cap and bends are read under GroupKeys, target bends and cap under EdgeKeys; each is
    // restored under the same key it was read from.
    savedSourceCapMap = layout.getDataProvider( GroupKeys.SOURCE_CAP );
    savedSourceBendsMap = layout.getDataProvider( GroupKeys.SOURCE_BENDS );
    savedTargetBendsMap = layout.getDataProvider( EdgeKeys.TARGET_BENDS );
    savedTargetCapMap = layout.getDataProvider( EdgeKeys.TARGET_CAP );
    // The listeners get this router and read the saved maps through the static accessors at the
    // end of the class.
    layout.addDataProvider( GroupKeys.SOURCE_GROUP, new SourceMapListener( this ) );
    layout.addDataProvider( GroupKeys.TARGET_GROUP, new TargetMapListener( this ) );
    layout.addDataProvider( GroupKeys.SOURCE_CAP, new SourceCapMapListener( this ) );
    layout.addDataProvider( GroupKeys.SOURCE_BENDS, new SourceBendsMapListener( this ) );
    layout.addDataProvider( EdgeKeys.TARGET_BENDS, new TargetBendsMapListener( this ) );
    layout.addDataProvider( EdgeKeys.TARGET_CAP, new TargetCapMapListener( this ) );

    // wrap the edge layout descriptors of the grouped edges
    final EdgeMap dpWrapper = Maps.createHashedEdgeMap();
    // Grouped edges get a RoutedEdgeDescriptor around their configured descriptor, and ungrouped
    // edges keep the configured one unchanged.
    for( EdgeCursor ec = layout.edges(); ec.ok(); ec.next() )
    {
      final GraphEdge ge = ec.edge();
      final EdgeLayoutDescriptor orig = getContext().getRouterConfig().getEdgeLayoutDescriptor( ge );
      if( groupMap.get( ge ) != null )
      {
        dpWrapper.put( ge, new RoutedEdgeDescriptor( this, orig, ge, edgeFlags.getBool( ge ) ) );
      }
      else
      {
        dpWrapper.put( ge, orig );
      }
    }

    // The previous descriptor provider is kept so updateGroupOffsets can read per-edge descriptors
    // and restoreMaps can reinstall it.
    savedRouteDescriptors = layout.getDataProvider( "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY" );
    layout.addDataProvider(
        "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY",
        dpWrapper );
  }

  /**
   * Scans the source's out-edges when source is true, otherwise the target's in-edges. Ids are
   * compared with ==, so two equal but distinct id objects do not count as shared.
   */
  private static boolean isSharedValue( final GraphEdge ge, final Object id, final DataMap dp,
      final boolean source )
  {
    for( EdgeCursor ec = source ? ge.source().outEdges() : ge.target().inEdges(); ec.ok(); ec.next() )
    {
      final GraphEdge adjE = ec.edge();
      if( adjE != ge && dp.get( adjE ) == id )
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Each saved provider is reinstated and its field nulled; a key with no saved provider is
   * removed, which also drops the wrapper installed for it.
   */
  private void restoreMaps()
  {
    final LayoutGraph layout = getContext().getLayout();
    if( savedSourceCapMap != null )
    {
      layout.addDataProvider( GroupKeys.SOURCE_CAP, savedSourceCapMap );
      savedSourceCapMap = null;
    }
    else
    {
      layout.removeDataProvider( GroupKeys.SOURCE_CAP );
    }
    if( savedSourceBendsMap != null )
    {
      layout.addDataProvider( GroupKeys.SOURCE_BENDS, savedSourceBendsMap );
      savedSourceBendsMap = null;
    }
    else
    {
      layout.removeDataProvider( GroupKeys.SOURCE_BENDS );
    }

    if( savedTargetBendsMap != null )
    {
      layout.addDataProvider( EdgeKeys.TARGET_BENDS, savedTargetBendsMap );
      savedTargetBendsMap = null;
    }
    else
    {
      layout.removeDataProvider( EdgeKeys.TARGET_BENDS );
    }
    if( savedTargetCapMap != null )
    {
      layout.addDataProvider( EdgeKeys.TARGET_CAP, savedTargetCapMap );
      savedTargetCapMap = null;
    }
    else
    {
      layout.removeDataProvider( EdgeKeys.TARGET_CAP );
    }
    if( savedSourceMap != null )
    {
      layout.addDataProvider( GroupKeys.SOURCE_GROUP, savedSourceMap );
      savedSourceMap = null;
    }
    else
    {
      layout.removeDataProvider( GroupKeys.SOURCE_GROUP );
    }
    if( savedTargetMap != null )
    {
      layout.addDataProvider( GroupKeys.TARGET_GROUP, savedTargetMap );
      savedTargetMap = null;
    }
    else
    {
      layout.removeDataProvider( GroupKeys.TARGET_GROUP );
    }

    // set stored layout descriptors
    if( savedRouteDescriptors != null )
    {
      layout.addDataProvider( "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", savedRouteDescriptors );
      savedRouteDescriptors = null;
    }
    else
    {
      layout.removeDataProvider( "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY" );
    }

    // detach the flagged edges and clear their bends
    for( EdgeCursor ec = layout.edges(); ec.ok(); ec.next() )
    {
      final GraphEdge ge = ec.edge();
      // Flagged edges are detached and stripped of bends again after routing, before edgeFlags is
      // discarded below.
      if( edgeFlags.getBool( ge ) )
      {
        layout.detachEdge( ge );
        LayoutUtils.clear( layout.getBends( ge ) );
      }
    }
    layout.removeDataProvider( RouterConstants.GROUP_KEY );
    edgeFlags = null;

  }

  /**
   * Each group is handled once, on the first request that contains one of its edges, and is then
   * marked resolved. Its offset is the largest over its edges of the max offset for flagged edges
   * and the min offset for others. Example: a flagged edge with max offset 10 and an unflagged one
   * with min offset 5 give 10.
   */
  protected void updateGroupOffsets( final RouteRequest request )
  {
    super.updateGroupOffsets( request );
    if( !active )
    {
      return;
    }

    final RouterContext routerCtx = getContext();
    final LayoutGraph layout = routerCtx.getLayout();
    final DataMap dp = layout.getDataProvider( RouterConstants.GROUP_KEY );

    if( dp != null )
    {
      // The set removes duplicates and the list keeps the order in which groups are first seen.
      final Set groups = new HashSet();
      final List groupList = new ArrayList( 2 );
      EdgeCursor ec;
      for( ec = request.getEdges(); ec.ok(); ec.next() )
      {
        final EdgeGroup eg = (EdgeGroup) dp.get( ec.edge() );
        if( eg != null && groups.add( eg ) )
        {
          groupList.add( eg );
        }
      }
      final EdgeLayoutDescriptor layoutSpec = routerCtx.getRouterConfig().getDefaultDescriptor();

      for( final Iterator it = groupList.iterator(); it.hasNext(); )
      {
        final EdgeGroup eg = (EdgeGroup) it.next();
        if( !EdgeGroup.isResolved( eg ) )
        {
          double offset = 0;

          for( int i = 0; i < EdgeGroup.getEdges( eg ).size(); i++ )
          {
            GraphEdge edge = (GraphEdge) EdgeGroup.getEdges( eg ).get( i );
            boolean resetLayout = edgeFlags.getBool( edge );
            // Uses the pre-install descriptor if one was saved for the edge, and falls back to the
            // default descriptor when there is none.
            EdgeLayoutDescriptor descriptor = (savedRouteDescriptors != null)
                ? (EdgeLayoutDescriptor) savedRouteDescriptors.get( edge )
                : layoutSpec;
            descriptor = descriptor != null ? descriptor : layoutSpec;
            offset = Math.max(
                offset,
                resetLayout ? descriptor.getMaxOffset() : descriptor.getMinOffset() );
          }

          EdgeGroup.setOffset( eg, offset );

          for( int i = 0; i < EdgeGroup.getEdges( eg ).size(); i++ )
          {
            final GraphEdge edge = (GraphEdge) EdgeGroup.getEdges( eg ).get( i );
            // Edges that the router config contains for this graph are skipped; only the routes of
            // the remaining edges contribute bends.
            if( routerCtx.getRouterConfig().containsEdge( edge, (EdgeGraph) layout ) )
            {
              continue;
            }
            final EdgeRoute route = request.getLookup().get( edge );
            if( route != null && route.bends != null )
            {
              final ArrayList list = route.bends.getBends();
              for( int j = 0; j < list.size(); j++ )
              {
                final Bend b = (Bend) list.get( j );
                // Bends whose node lists the edge's target among its input or output edges are
                // left out of the group's shared bends.
                if( !isMemberOf( b.getNode(), edge.target() ) )
                {
                  eg.addBend( b );
                }
              }
            }
          }
          EdgeGroup.setResolved( eg, true );
        }
      }
    }
  }

  /**
   * Caches survive only between consecutive edges of the same group. Example: edges e1 and e2 in
   * group G, then e3 in group H, keep the caches from e1 to e2 and clear them at e3; an ungrouped
   * edge always clears them. GROUP_KEY is present here because groupEdges registered it whenever
   * active is true.
   */
  protected void updateCurrentGroup( final RouteRequest request )
  {
    super.updateCurrentGroup( request );
    if( !active )
    {
      return;
    }

    final DataMap groupMap =
        getContext().getLayout().getDataProvider( RouterConstants.GROUP_KEY );
    currentGroup = (EdgeGroup) groupMap.get( request.getCurrentEdge() );
    if( currentGroup == null || lastGroup == null || !lastGroup.equals( currentGroup ) )
    {
      // the group changed -> clear caches
      clearCaches();
    }
    lastGroup = currentGroup;
  }

  private void clearCaches()
  {
    copyToOriginal.clear();
    pendingBends.clear();
  }

  /**
   * Only grouped edges get their bends shifted.
   */
  protected void refreshGroup( final RouteRequest request )
  {
    if( !active )
    {
      return;
    }

    if( currentGroup == null )
    {
      return;
    }

    // shift the group edge bends
    createShiftedBends( request );
  }

  /**
   * The three steps depend on each other: originals go back into the chains first, then the
   * originals take the positions of their copies, and only then are the chains of each group
   * split.
   */
  protected void routeEdges( final RouteRequest request )
  {
    if( !active )
    {
      return;
    }

    final List groups = collectGroups( request );

    restoreBends( groups );

    syncBendPositions( groups );

    distributeGroups( request, groups );
  }

  /**
   * Same collection as in updateGroupOffsets, but it tolerates a missing GROUP_KEY provider.
   */
  private List collectGroups( final RouteRequest request )
  {
    final Set groups = new HashSet();
    final List groupList = new ArrayList( 2 );
    final DataMap groupMap = getContext().getLayout().getDataProvider( RouterConstants.GROUP_KEY );
    for( EdgeCursor ec = request.getEdges(); ec.ok(); ec.next() )
    {
      final GraphEdge edge = ec.edge();
      if( groupMap != null && groupMap.get( edge ) != null && groups.add( groupMap.get( edge ) ) )
      {
        groupList.add( groupMap.get( edge ) );
      }
    }
    return groupList;
  }

  /**
   * Each pending copy is replaced at its index in the chain by its original, and the original is
   * also passed to the chain element that follows it, if there is one.
   */
  private void restoreBends( final List groups )
  {
    for( final Iterator it = groups.iterator(); it.hasNext(); )
    {
      final EdgeGroup eg = (EdgeGroup) it.next();
      for( int i = 0, n = EdgeGroup.getEdges( eg ).size(); i < n; i++ )
      {
        final GraphEdge ge = (GraphEdge) EdgeGroup.getEdges( eg ).get( i );
        final BendChain chain = getRouter().getBendMap().get( ge );
        if( chain != null && pendingBends.containsKey( chain ) )
        {
          final List list = (List) pendingBends.get( chain );
          for( final Iterator it2 = list.iterator(); it2.hasNext(); )
          {
            final Bend b = (Bend) it2.next();
            final Bend origin = (Bend) copyToOriginal.get( b );
            final int j = chain.indexOf( b );
            chain.set( j, origin );
            if( chain.size() > j + 1 )
            {
              chain.get( j + 1 ).add( origin );
            }
          }
        }
      }
    }
  }

  /**
   * Every group bend that is a copy moves its original to the copy's point, so the shifted
   * position outlives the copy.
   */
  private void syncBendPositions( final List groups )
  {
    for( final Iterator it = groups.iterator(); it.hasNext(); )
    {
      final EdgeGroup eg = (EdgeGroup) it.next();
      final List bendList = EdgeGroup.getBends( eg );
      if( !bendList.isEmpty() )
      {
        for( final Iterator it2 = bendList.iterator(); it2.hasNext(); )
        {
          final Bend b = (Bend) it2.next();
          if( copyToOriginal.containsKey( b ) )
          {
            final Bend origin = (Bend) copyToOriginal.get( b );
            origin.setPoint( b.getPoint() );
          }
        }
      }
    }
  }

  /**
   * A chain is taken from the request's bend map, or from the lookup when that map has none. Each
   * pass takes the first remaining chain's first bend as reference and gathers every chain that
   * starts at the same bend, or at one with the same node and side (and, when the side is not
   * null, the same point). Each gathered set larger than one is split. Example: chains A, B and C
   * starting at a, a and c give a split of {A, B} and then a lone C that is not split.
   */
  private void distributeGroups( final RouteRequest request, final List groups )
  {
    final CostModel mdl = getContext().getRouterConfig().getCostModel();
    for( final Iterator it = groups.iterator(); it.hasNext(); )
    {
      final EdgeGroup eg = (EdgeGroup) it.next();
      final List expandList = new ArrayList( EdgeGroup.getEdges( eg ).size() );
      for( int i = 0; i < EdgeGroup.getEdges( eg ).size(); i++ )
      {
        final GraphEdge edge = (GraphEdge) EdgeGroup.getEdges( eg ).get( i );
        BendChain chain = request.getBendMap().get( edge );
        if( chain == null )
        {
          chain = request.getLookup().getChain( edge );
        }
        if( chain != null )
        {
          expandList.add( chain );
        }
      }

      while( !expandList.isEmpty() )
      {
        Bend reference = null;
        List chainList = new ArrayList( expandList.size() );
        final List removeList = new ArrayList( expandList.size() );

        for( int i = 0; i < expandList.size(); i++ )
        {
          final BendChain chain = (BendChain) expandList.get( i );
          final Bend b = chain.get( 0 );
          if( reference == null )
          {
            reference = b;
            removeList.add( chain );
            chainList.add( request.getLookup().get( chain ) );
          }
          else
          {
            if( reference.equals( b )
                || ( reference.getNode().equals( b.getNode() )
                    && reference.getSide() == b.getSide() && ( reference.getSide() == null || reference.getPoint().equals( b.getPoint() ) ) ) )
            {
              chainList.add( request.getLookup().get( chain ) );
              removeList.add( chain );
            }
          }
        }

        // A single chain has nothing to share, so no split work is queued for it.
        if( chainList.size() > 1 )
        {
          final TaskList splitTaskList = new TaskList();
          splitTaskList.add( new SplitTask( chainList, 0, mdl ) );
          // Work-list loop: each SplitTask may produce further tasks, and the loop runs until none
          // are left.
          while( !splitTaskList.isEmpty() )
          {
            final SplitTask splitTask = (SplitTask) splitTaskList.remove( 0 );
            final TaskList result = splitTask.split();
            if( result.size() > 0 )
            {
              splitTaskList.addAll( result );
            }
          }
        }

        // Each pass removes at least the reference chain, so the outer loop ends.
        if( expandList.size() == removeList.size() )
        {
          expandList.clear();
        }
        else
        {
          expandList.removeAll( removeList );
        }
      }
    }
  }

  /**
   * Bends the current group already shares cost nothing; any other bend costs the configured
   * spacing penalty once the group has bends.
   */
  protected double getBendPenalty( final Bend bend )
  {
    if( currentGroup == null || EdgeGroup.getBends( currentGroup ).isEmpty()
        || EdgeGroup.getBendSet( currentGroup ).contains( bend ) )
    {
      return 0;
    }
    return getRouter().getConfig().getSpacing().getPenalty();
  }

  /**
   * Group bends are handed over unfixed so the caller can still move them.
   */
  protected void addGroupBends( final List fixedBends )
  {
    if( !active || currentGroup == null )
    {
      return;
    }
    for( final Iterator it = EdgeGroup.getBends( currentGroup ).iterator(); it.hasNext(); )
    {
      final Bend b = (Bend) it.next();
      b.setFixed( false );
      fixedBends.add( b );
    }
  }

  /**
   * For each bend of the current edge, the route's anchor for that bend is looked up. If the
   * anchor lies elsewhere, a copy of the original is placed at the anchor, recorded in
   * copyToOriginal and swapped into the group for the chain bend.
   */
  private void createShiftedBends( final RouteRequest request )
  {
    final GraphEdge currentEdge = request.getCurrentEdge();
    final BendChain bc = request.getBendMap().get( currentEdge );
    if( bc == null )
    {
      return;
    }
    final List bends = new ArrayList( bc.size() );
    final HashMap map = new HashMap();
    collectBends( request, bends, map );
    for( int i = 0; i < bends.size(); i++ )
    {
      final Bend origin = (Bend) bends.get( i );
      final Bend preservedBend = (Bend) map.get( origin );
      final Anchor anchor = findSharedBend( bc, preservedBend );
      final Point pt = anchor.getPoint();
      if( !pt.equals( preservedBend.getPoint() ) )
      {
        final Bend newBend = new Bend( origin );
        newBend.setPoint( pt );
        copyToOriginal.put( newBend, origin );
        currentGroup.remove( preservedBend );
        currentGroup.addBend( newBend );
      }
      else
      {
        // the bend already lies at the shared point
        currentGroup.addBend( preservedBend );
      }
    }
  }

  /**
   * The route is first asked for the bend itself. Otherwise the chain's pending copies are
   * searched for one whose original equals findOnly, and that copy's anchor is returned; the
   * result is null if neither matches.
   */
  private Anchor findSharedBend( final BendChain bc, final Bend findOnly )
  {
    final EdgeRoute pc = getRouter().getLookup().get( bc );
    Anchor result = pc.get( findOnly );
    if( result != null )
    {
      return result;
    }
    final List list = (List) pendingBends.get( bc );
    for( final Iterator it = list.iterator(); it.hasNext(); )
    {
      final Bend b = (Bend) it.next();
      final Bend preserved = (Bend) copyToOriginal.get( b );
      if( preserved.equals( findOnly ) )
      {
        result = pc.get( b );
        break;
      }
    }
    return result;
  }

  /**
   * Every bend's offset is reset to 0, including bends at excluded or ignored nodes. Only the
   * other bends are collected: bends receives their originals in chain order, and map links each
   * original to the bend that actually sits in the chain.
   */
  private void collectBends( final RouteRequest request, final List bends, final HashMap map )
  {
    final BendChain bc = request.getBendMap().get( request.getCurrentEdge() );
    if( bc == null )
    {
      return;
    }

    for( int i = 0, n = bc.size(); i < n; i++ )
    {
      final Bend b = bc.get( i );
      b.setOffset( 0 );
      final Node node = b.getNode();
      if( !request.isExcluded( node ) && !request.isIgnored( node ) )
      {
        Bend origin;
        if( copyToOriginal.containsKey( b ) )
        {
          origin = (Bend) copyToOriginal.get( b );
        }
        else
        {
          // no synthetic bend
          origin = b;
        }
        // A bend that is its own original is not a copy and needs no later restoring.
        if( b != origin )
        {
          List list = (List) pendingBends.get( bc );
          if( list == null )
          {
            list = new ArrayList( 3 );
            pendingBends.put( bc, list );
          }
          list.add( b );
        }
        map.put( origin, b );
        bends.add( origin );
      }
    }
  }

  /**
   * Returns true when localRoot is listed in either the input or output list of pivotNode; a
   * missing list counts as no match.
   */
  private boolean isMemberOf( final Node pivotNode, final GraphNode localRoot )
  {
    List list = getInputList( pivotNode );
    if( list != null && list.contains( localRoot ) )
    {
      return true;
    }
    list = getOutputList( pivotNode );
    if( list != null && list.contains( localRoot ) )
    {
      return true;
    }
    return false;
  }

  private List getOutputList( final Node pivotNode )
  {
    return (List) pivotNode.get( LayoutKeys.OUTPUT_EDGES );
  }

  private List getInputList( final Node pivotNode )
  {
    return (List) pivotNode.get( LayoutKeys.INPUT_EDGES );
  }

  /** Accessor method to <code>edgeFlags</code>. */
  static EdgeMap getEdgeFlags( final PolylineGroupRouter router )
  {
    // Null before groupEdges has run and after restoreMaps.
    return router.edgeFlags;
  }

  /** Accessor method to <code>savedSourceBendsMap</code>. */
  static DataMap getSavedSourceBendsMap( final PolylineGroupRouter router )
  {
    // Null when the layout had no provider under that key before install, and after restoreMaps.
    return router.savedSourceBendsMap;
  }

  /** Accessor method to <code>savedSourceCapMap</code>. */
  static DataMap getSavedSourceCapMap( final PolylineGroupRouter router )
  {
    return router.savedSourceCapMap;
  }

  /** Accessor method to <code>savedTargetCapMap</code>. */
  static DataMap getSavedTargetCapMap( final PolylineGroupRouter router )
  {
    return router.savedTargetCapMap;
  }

  /** Accessor method to <code>savedTargetBendsMap</code>. */
  static DataMap getSavedTargetBendsMap( final PolylineGroupRouter router )
  {
    return router.savedTargetBendsMap;
  }

  /** Accessor method to <code>savedTargetMap</code>. */
  static DataMap getSavedTargetMap( final PolylineGroupRouter router )
  {
    return router.savedTargetMap;
  }

  /** Accessor method to <code>savedSourceMap</code>. */
  static DataMap getSavedSourceMap( final PolylineGroupRouter router )
  {
    return router.savedSourceMap;
  }
}
