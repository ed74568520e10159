/*
 * Exercises PortSideRouting's static helpers on a LayoutGraph whose node a has a self-loop:
 * looking up and copying port specs held by a data provider, splitting shared sides between the
 * ends of a self-loop, and turning port constraints into specs. JUnit makes a new instance per
 * test method, so the fields are rebuilt for each test and providers added in one test never reach
 * another.
 */
package app.layout.routing;

import static org.junit.Assert.*;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.layout.PortSpec;
import app.reflect.EdgeMap;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import java.util.ArrayList;
import java.util.Collection;
import org.junit.Test;

public class PortSideRoutingTest {
  LayoutGraph g = new LayoutGraph();
  GraphNode a = g.createNode();
  GraphEdge loop = g.createEdge(a, a);

  static ArrayList list(PortSpec spec) {
    ArrayList list = new ArrayList();
    list.add(spec);
    return list;
  }

  static PortSpec only(Collection specs) {
    assertEquals(1, specs.size());
    return (PortSpec) specs.iterator().next();
  }

  @Test
  public void looksUpAndCopies() {
    ArrayList specs = list(PortSpec.ofMask(1));
    EdgeMap map = g.createEdgeMap();
    map.set(loop, specs);
    g.addDataProvider(PortSpec.SOURCE_KEY, map);
    // lookupPorts hands back the registered collection itself, whereas copyPorts gives an equal
    // but separate one.
    assertSame(specs, PortSideRouting.lookupPorts(g, loop, true));
    Collection copy = PortSideRouting.copyPorts(g, loop, true);
    assertNotSame(specs, copy);
    assertEquals(specs, copy);
    // With no PortSpec provider under the target key, copying the target end yields null.
    assertNull(PortSideRouting.copyPorts(g, loop, false));
  }

  @Test
  public void balancesSelfLoopSides() {
    // Tie: the target takes the side after the source's first (order 1, 4, 2, 8).
    ArrayList src = new ArrayList();
    ArrayList tgt = new ArrayList();
    PortSideRouting.balanceSides(g, loop, src, tgt);
    // Starting from empty lists, the source ends up with every side but 4 (1 + 2 + 8 = 11).
    assertEquals(11, only(src).getDirections());
    assertEquals(4, only(tgt).getDirections());

    // The source has more sides and gives up the shared one; a fixed spec stays fixed.
    src = list(PortSpec.create(5, 6, 5, true));
    tgt = list(PortSpec.ofMask(1));
    PortSideRouting.balanceSides(g, loop, src, tgt);
    PortSpec s = only(src);
    // Mask 5 is sides 1 and 4; with side 1 removed the source keeps 4, while x, y and both flags
    // carry over.
    assertEquals(4, s.getDirections());
    assertTrue(s.isFixed() && s.isStrict() && s.getX() == 5 && s.getY() == 6);
    assertEquals(1, only(tgt).getDirections());

    // No common side: the specs stay.
    PortSpec one = PortSpec.ofMask(1);
    src = list(one);
    PortSideRouting.balanceSides(g, loop, src, list(PortSpec.ofMask(2)));
    assertSame(one, only(src));
  }

  @Test
  public void collectsPortFromConstraint() {
    GraphEdge e = g.createEdge(a, g.createNode());
    EdgeMap sources = g.createEdgeMap();
    EdgeMap targets = g.createEdgeMap();
    sources.set(e, new PortConstraint((byte) 4, false));
    targets.set(e, new PortConstraint((byte) 0, true));
    g.addDataProvider(PortConstraint.SOURCE_KEY, sources);
    g.addDataProvider(PortConstraint.TARGET_KEY, targets);
    g.getEdgeLayout(e).setTargetPoint(new Point(7, 8));

    PortSpec s = only(PortSideRouting.collectPort(g, e, null, true));
    assertTrue(s.getDirections() == 4 && !s.isFixed());
    // A strong constraint pins the port to the current end point.
    PortSpec t = only(PortSideRouting.collectPort(g, e, null, false));
    // A side value of 0 yields mask 15, the sum of all four side bits 1, 2, 4 and 8.
    assertTrue(t.isFixed() && t.getX() == 7 && t.getY() == 8 && t.getDirections() == 15);
    assertNull(PortSideRouting.collectPort(g, loop, null, true));
  }
}
