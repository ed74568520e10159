/*
 * Checks where Port places itself on a node's vertical borders for the two side constants and for
 * an unlisted side byte.
 */
package app.layout.routing;

import static org.junit.Assert.*;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.reflect.GraphNode;
import org.junit.Test;

public class PortTest {
  @Test
  public void sitsOnVerticalBorder() {
    LayoutGraph g = new LayoutGraph();
    GraphNode n = g.createNode();
    g.setLocation(n, 10, 20);
    g.setSize(n, 30, 40);
    // As written: LEFT_SIDE takes the right border, RIGHT_SIDE the left.
    Port port = new Port(n, Port.LEFT_SIDE);
    assertEquals(1, port.getSide());
    // The node spans x 10 to 40 and y 20 to 60, so the right border is at x 40 and the line ends
    // at the bottom, y 60.
    assertEquals(40, port.position, 0);
    assertEquals(new Point(40, 60), port.getLine().getEnd());
    port = new Port(n, Port.RIGHT_SIDE);
    assertEquals(2, port.getSide());
    assertEquals(10, port.position, 0);
    assertEquals(new Point(10, 60), port.getLine().getEnd());
    port = new Port(n, (byte) 5);
    assertEquals(1, port.getSide());
    assertNull(port.getLine());
  }
}
