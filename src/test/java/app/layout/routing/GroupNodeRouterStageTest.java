/*
 * Tests GroupNodeRouterStage around a core layouter. With grouping data and an EdgeRouter it runs
 * the router several times over batches of edges at group nodes, then restores the router's scope,
 * the edge selection provider and the graph; without grouping it runs the router once; a core that
 * is not a router sees the whole graph. canLayout must neither run the core nor change the graph.
 * Router logs the scope of each run, and Probe records the node count it was given.
 */
package app.layout.routing;

import static org.junit.Assert.*;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.grouping.GroupingKeys;
import app.reflect.CellList;
import app.reflect.EdgeMap;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.NodeMap;
import org.junit.Test;

public class GroupNodeRouterStageTest {
  // Nodes G, H (in G), a (in H), b (in G), x, y; edges by index.
  static final int[][] ENDS = {{2, 4}, {3, 5}, {3, 0}, {1, 4}, {4, 0}, {0, 1}, {2, 1}};
  /**
   * A fresh graph per test instance; quickPath replaces it to build a second one.
   */
  LayoutGraph g = new LayoutGraph();
  GraphNode[] n = new GraphNode[6];
  GraphEdge[] e = new GraphEdge[ENDS.length];

  static class Router extends EdgeRouter {
    /**
     * Each doLayout appends the current scope, so the log is the sequence of scopes used.
     */
    StringBuffer log = new StringBuffer();
    double distance = 10;
    public void doLayout(LayoutGraph graph) {
      log.append(getScope());
      super.doLayout(graph);
    }
    /**
     * The second part of routesGroupEdgesAndRestores sets this to 0.
     */
    public double getRoutingDistance() {
      return distance;
    }
  }

  static class Probe implements Layouter {
    int seen;
    public void doLayout(LayoutGraph graph) {
      // Records only the node count and leaves the graph as it is.
      seen = graph.nodeCount();
    }
    public boolean canLayout(LayoutGraph graph) {
      return false;
    }
  }

  /**
   * Node i goes to (40i, 10i) and edges follow ENDS; grouped marks G and H as groups, with H and b
   * inside G and a inside H.
   */
  void build(boolean grouped) {
    for(int i = 0; i < n.length; i++) {
      n[i] = g.createNode();
      g.setLocation(n[i], 40 * i, 10 * i);
    }
    for(int i = 0; i < e.length; i++) {
      e[i] = g.createEdge(n[ENDS[i][0]], n[ENDS[i][1]]);
    }
    if(grouped) {
      NodeMap groups = g.createNodeMap();
      NodeMap parents = g.createNodeMap();
      groups.setBool(n[0], true);
      groups.setBool(n[1], true);
      parents.set(n[1], n[0]);
      parents.set(n[2], n[1]);
      parents.set(n[3], n[0]);
      g.addDataProvider(GroupingKeys.GROUP_KEY, groups);
      g.addDataProvider(GroupingKeys.PARENT_KEY, parents);
    }
  }

  void bend() {
    for(int i = 0; i < e.length; i++) {
      CellList bends = new CellList();
      // A marker point, so routed(i) stays false until edge i is routed again.
      bends.add(new Point(999, 999));
      g.setPoints(e[i], bends);
    }
  }

  // Original ends, straight path between centres?
  boolean routed(int i) {
    // The ends must be unchanged too, so an edge left reversed or reattached fails here.
    assertSame(n[ENDS[i][0]], e[i].source());
    assertSame(n[ENDS[i][1]], e[i].target());
    CellList p = g.getPointList(e[i]);
    return p.size() == 2 && p.first().equals(g.getCenter(e[i].source()))
      && p.last().equals(g.getCenter(e[i].target()));
  }

  @Test
  public void routesGroupEdgesAndRestores() {
    build(true);
    bend();
    Router router = new Router();
    new GroupNodeRouterStage(router).doLayout(g);
    // Main run, batches {b-G, x-G}, {H-x}, {G-H}, {a-H}.
    assertEquals("22222", router.log.toString());
    assertEquals(6, g.nodeCount());
    for(int i = 0; i < e.length; i++) {
      assertTrue(routed(i));
    }
    // The scope goes back to 0, and no edge selection or group border provider is left behind.
    assertEquals(0, router.getScope());
    assertNull(g.getDataProvider(router.getEdgeDataKey()));
    assertNull(g.getDataProvider(GroupNodeRouterStage.groupBorderKey));

    // Scope 2, no border marks: only a-x and H-x are marked.
    bend();
    router.distance = 0;
    router.setScope((byte) 2);
    EdgeMap marked = g.createEdgeMap();
    marked.setBool(e[0], true);
    marked.setBool(e[3], true);
    g.addDataProvider(router.getEdgeDataKey(), marked);
    new GroupNodeRouterStage(router).doLayout(g);
    for(int i = 0; i < e.length; i++) {
      // Only the two marked edges lose their marker point.
      assertEquals(i == 0 || i == 3, routed(i));
    }
    assertEquals(2, router.getScope());
    // The caller's selection map must be back under its key.
    assertSame(marked, g.getDataProvider(router.getEdgeDataKey()));
  }

  @Test
  public void quickPath() {
    build(false);
    Router router = new Router();
    new GroupNodeRouterStage(router).doLayout(g);
    // Without group nodes the router runs once, at its own scope 0.
    assertEquals("0", router.log.toString());

    g = new LayoutGraph();
    build(true);
    Probe probe = new Probe();
    new GroupNodeRouterStage(probe).doLayout(g);
    // A core that is not an EdgeRouter sees all six nodes.
    assertEquals(6, probe.seen);
  }

  @Test
  public void canLayoutLeavesGraph() {
    build(true);
    bend();
    Probe probe = new Probe();
    Router router = new Router();
    assertFalse(new GroupNodeRouterStage(probe).canLayout(g));
    assertTrue(new GroupNodeRouterStage(router).canLayout(g));
    assertTrue(new GroupNodeRouterStage().canLayout(g));
    // canLayout ran nothing: Probe saw no graph and the router logged nothing.
    assertEquals(0, probe.seen + router.log.length());
    // Edge 2 still carries its marker point.
    assertFalse(routed(2));
  }
}
