package app.layout.routing;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.LayoutStage;
import app.layout.Layouter;
import app.layout.NodeRect;
import app.layout.StageWrapper;
import app.layout.grouping.Grouping;
import app.layout.grouping.GroupingKeys;
import app.reflect.CellList;
import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.EdgeMap;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.ListCell;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.NodeMap;

import java.util.HashSet;
import java.util.Set;

/**
 * Layout stage that hides group nodes while the core layouter runs, then
 * routes the edges of the groups in batches and finally restores the groups
 * and the original edge endpoints.
 */
public class GroupNodeRouterStage extends LayoutStage {
  boolean                deferred             = false;

  /**
   * Data provider key under which the border nodes that stand in for hidden
   * groups are registered.
   */
  static final Object    groupBorderKey          =
    "GroupNodeRouterStage#GROUP_BORDER_NODE_DBKEY";

  /**
   * Whether a border node marking the bounds of each hidden group is inserted.
   */
  boolean                borderAware           = true;

  public GroupNodeRouterStage() {
  }

  /**
   * Creates a stage that delegates to the given core layouter.
   */
  public GroupNodeRouterStage(Layouter del) {
    super(del);
  }

  public boolean canLayout(LayoutGraph graph) {
    if(getCoreLayouter() == null) {
      // Without a delegate stage, layout is always allowed.
      return true;
    }
    // The check stage only asks the core layouter; the graph is not laid out.
    return new LayoutCheckStage(this).canLayout(graph);
  }

  /**
   * Lays out a LayoutGraph, delegating to the core layouter.
   */
  public void doLayout(LayoutGraph core) {
    EdgeRouter router           =
      findRouter();
    DataMap grouped        =
      core.getDataProvider(GroupingKeys.GROUP_KEY);
    // Without groups or an edge router, nothing is hidden or rerouted.
    if(Grouping.isFlat(core)
       || router == null) {
      // Quick path!
      getCoreLayouter().doLayout(core);
      return;
    }
    boolean withBorder        = borderAware;

    // Border nodes are used only with a positive routing distance.
    if(router.getRoutingDistance() <= 0) {
      withBorder = false;
    }

    // Original source and target nodes of edges whose group endpoints were replaced.
    EdgeMap originalSources         =
       core.createEdgeMap();
    EdgeMap originalTargets        =
       core.createEdgeMap();
    EdgeList groupEdges  =
       new EdgeList();
    NodeList nodes     =
       new NodeList();
    NodeMap borderMarks       =
       core.createNodeMap();

    // Registered only with borders, and removed under the same condition below.
    if(withBorder) {
      core.addDataProvider(groupBorderKey, borderMarks);
    }

    Grouping grouping      =
       new Grouping(core);
    HashSet         visited        =
      new HashSet();
    // Hide every group node, collecting its edges and optionally marking its bounds.
    for(NodeCursor c = core.nodes(); c.ok(); c.next()) {
      GraphNode n = c.node();
      if(!grouped.getBool(n)) {
        continue;
      }
      for(EdgeCursor edges = n.edges(); edges.ok(); edges.next()) {
        GraphEdge e = edges.edge();
        // An edge between two groups is collected only once.
        if(visited.add(e)) {
          groupEdges.add(e);
        }
      }
      nodes.add(n);
      if(withBorder) {
        GraphNode temp = core.createNode();
        NodeRect rect = core.getNodeBounds(n);
        core.setSize(temp, router.getBorderSize(), router.getBorderSize());
        core.setLocation(temp, rect.getX(), rect.getY());
        // Self loop tracing the right and bottom border of the group.
        CellList border = new CellList();
        border.add(new Point(rect.getX() + rect.getWidth(), rect.getY()));
        border.add(new Point(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight()));
        border.add(new Point(rect.getX(), rect.getY() + rect.getHeight()));
        core.setPoints(core.createEdge(temp, temp), border);
        // The mark lets the data providers see the border node and lets final cleanup remove it.
        borderMarks.setBool(temp, true);
      }
      core.hideNode(n);
    }

    Object edgeKey = router.getEdgeDataKey();
    DataMap previousEdgeData = core.getDataProvider(edgeKey);
    DataMap nodeData = core.getDataProvider(router.getNodeDataKey());
    byte scope = router.getScope();
    GroupRoutingProvider routingData =
      new GroupRoutingProvider(this, scope, previousEdgeData, nodeData, borderMarks);
    // Scope 2 applies to the main run and every batch run, and the caller's scope is restored at
    // the end.
    router.setScope((byte)2);
    core.addDataProvider(edgeKey, routingData);
    getCoreLayouter().doLayout(core);
    // Batch runs see the restore provider instead of the routing provider used in the main run.
    core.addDataProvider(edgeKey,
                         new GroupRestoreProvider(this, scope, previousEdgeData, nodeData, borderMarks, grouped));

    EdgeList pending = new EdgeList(groupEdges.edges());
    Set blocked = new HashSet();
    EdgeList batch = new EdgeList();
    // Each pass starts with nothing blocked, so the first pending edge is always taken. The loop
    // therefore ends once pending is empty.
    while(true) {
      batch.clear();
      blocked.clear();
      // Pick edges whose endpoint hierarchies do not overlap those of edges already picked.
      for(ListCell cell = pending.firstCell(); cell != null; cell = cell.next()) {
        GraphEdge e = (GraphEdge) cell.getData();
        // Only hidden endpoints block their ancestors and descendants. An edge touching a blocked
        // node waits for a later pass.
        if(blocked.contains(e.source()) || blocked.contains(e.target())) {
          continue;
        }
        if(!core.containsNode(e.source())) {
          GraphNode ancestor = grouping.getParent(e.source());
          while(ancestor != null) {
            blocked.add(ancestor);
            ancestor = grouping.getParent(ancestor);
          }
          blocked.addAll(grouping.getDescendants(e.source()));
        }
        if(!core.containsNode(e.target())) {
          GraphNode ancestor = grouping.getParent(e.target());
          while(ancestor != null) {
            blocked.add(ancestor);
            ancestor = grouping.getParent(ancestor);
          }
          blocked.addAll(grouping.getDescendants(e.target()));
        }
        batch.add(e);
        pending.removeCell(cell);
      }
      if(batch.isEmpty()) {
        break;
      }

      for(EdgeCursor ec = batch.edges(); ec.ok(); ec.next()) {
        GraphEdge e = ec.edge();
        if(!core.containsNode(e.source())) {
          core.unhideNode(e.source());
        }
        if(!core.containsNode(e.target())) {
          core.unhideNode(e.target());
        }
        // An edge may still be hidden along with its group, so it is shown again for routing.
        if(!core.containsEdge(e)) {
          core.unhideEdge(e);
        }
      }
      getCoreLayouter().doLayout(core);

      // Replace group endpoints by small nodes at the routed end points.
      for(EdgeCursor ec = batch.edges(); ec.ok(); ec.next()) {
        GraphEdge e = ec.edge();
        // A 5x5 node centred on the routed end stands in for the group. The end stays fixed after
        // the group is hidden again.
        if(grouped.getBool(e.source())) {
          GraphNode temp = core.createNode();
          core.setSize(temp, 5.0, 5.0);
          CellList path = core.getPointList(e);
          core.setCenter(temp, (Point) path.first());
          GraphNode original = e.source();
          core.changeEdge(e, temp, e.target());
          core.setPath(e, path);
          originalSources.set(e, original);
        }
        if(grouped.getBool(e.target())) {
          GraphNode temp = core.createNode();
          core.setSize(temp, 5.0, 5.0);
          CellList path = core.getPointList(e);
          core.setCenter(temp, (Point) path.last());
          GraphNode original = e.target();
          core.changeEdge(e, e.source(), temp);
          core.setPath(e, path);
          originalTargets.set(e, original);
        }
      }
      // Every group shown for this batch is hidden again, so the next pass starts from the same
      // state.
      for(NodeCursor c = nodes.nodes(); c.ok(); c.next()) {
        if(core.containsNode(c.node())) {
          core.hideNode(c.node());
        }
      }
    }

    // Restore groups and reconnect edges to their original endpoints.
    for(NodeCursor c = nodes.nodes(); c.ok(); c.next()) {
      if(!core.containsNode(c.node())) {
        core.unhideNode(c.node());
      }
    }
    for(EdgeCursor ec = groupEdges.edges(); ec.ok(); ec.next()) {
      GraphEdge e = ec.edge();
      GraphNode source = (GraphNode) originalSources.get(e);
      GraphNode tempSource = null;
      GraphNode tempTarget = null;
      // Edges that were never redirected keep their current ends.
      if(source == null) {
        source = e.source();
      }
      else {
        tempSource = e.source();
      }
      GraphNode target = (GraphNode) originalTargets.get(e);
      if(target == null) {
        target = e.target();
      }
      else {
        tempTarget = e.target();
      }
      // The path is read before reconnecting and written back after, so the routed points stay
      // with the edge.
      CellList path = core.getPointList(e);
      core.changeEdge(e, source, target);
      core.setPath(e, path);
      if(tempSource != null) {
        core.removeNode(tempSource);
      }
      // This check avoids removing the same node twice.
      if(tempTarget != null && tempTarget != tempSource) {
        core.removeNode(tempTarget);
      }
    }
    // Removes the border nodes created above.
    for(NodeCursor c = core.nodes(); c.ok(); c.next()) {
      if(borderMarks.getBool(c.node())) {
        core.removeNode(c.node());
      }
    }

    router.setScope(scope);
    core.removeDataProvider(edgeKey);
    if(withBorder) {
      core.removeDataProvider(groupBorderKey);
    }
    // If no provider existed before, the key stays removed.
    if(previousEdgeData != null) {
      core.addDataProvider(edgeKey, previousEdgeData);
    }
    core.disposeEdgeMap(originalSources);
    core.disposeEdgeMap(originalTargets);
    core.disposeNodeMap(borderMarks);
    grouping.dispose();
  }

  /**
   * Returns the edge router found by following the chain of core layouters,
   * or <code>null</code> if there is none.
   */
  EdgeRouter findRouter() {
    Layouter stage =
      getCoreLayouter();
    // Only an EdgeRouter that is also a StageWrapper is found. The walk stops at the first
    // layouter that is not a wrapper.
    while(stage instanceof StageWrapper) {
      if(stage instanceof EdgeRouter) {
        return (EdgeRouter) stage;
      }
      stage =
        ((StageWrapper) stage).getCoreLayouter();
    }
    return null;
  }

}
