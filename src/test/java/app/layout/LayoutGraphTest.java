/*
 * Tests LayoutGraph's bookkeeping: node indices after removal and hiding, edge visibility while an
 * end node is hidden, edge paths built from end points and bends, rewiring the ends of an edge,
 * and cursors that keep working while the graph is being emptied. JUnit builds a new test instance
 * for each method, so every test starts from the empty graph in g.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.reflect.CellList;
import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;
import java.util.Arrays;
import org.junit.Test;

public class LayoutGraphTest
{
    private final LayoutGraph g = new LayoutGraph();

    @Test
    public void removingANodeKeepsIndicesDenseAndRemovesItsEdges ()
    {
        GraphNode a = g.createNode();
        GraphNode b = g.createNode();
        GraphNode c = g.createNode();
        GraphEdge e = g.createEdge(a, b);
        // Removing a, which holds index 0, moves b from 1 to 0 and c from 2 to 1, so indices stay
        // dense in 0..nodeCount-1.
        g.removeNode(a);
        assertEquals(2, g.nodeCount());
        assertEquals(0, b.getIndex());
        assertEquals(1, c.getIndex());
        // An edge that loses an end node leaves the graph as well, and its graph context becomes
        // null.
        assertFalse(g.containsEdge(e));
        assertNull(e.getGraphContext());
        assertEquals(0, g.edgeCount());
    }

    @Test
    public void hidingANodeHidesItsEdgesUntilBothEndsAreBack ()
    {
        GraphNode a = g.createNode();
        GraphNode b = g.createNode();
        GraphNode c = g.createNode();
        GraphEdge ab = g.createEdge(a, b);
        GraphEdge bc = g.createEdge(b, c);
        g.hideNode(a);
        g.hideNode(b);
        assertFalse(g.containsEdge(ab));
        assertFalse(g.containsEdge(bc));
        // With a and b hidden, c drops to index 0, so hidden nodes leave the index range just as
        // removed nodes do.
        assertEquals(0, c.getIndex());
        g.unhideNode(b);
        // bc comes back as soon as b is visible, because c never left; ab waits until a is
        // unhidden too.
        assertTrue(g.containsEdge(bc));
        assertFalse(g.containsEdge(ab));
        g.unhideNode(a);
        assertTrue(g.containsEdge(ab));
        assertSame(g, ab.getGraphContext());
        assertEquals(2, g.edgeCount());
    }

    @Test
    public void pathRunsFromSourceEndOverBendsToTargetEndAndSetPathInvertsIt ()
    {
        GraphNode a = g.createNode();
        GraphNode b = g.createNode();
        // a stays at the origin and b moves to (100,0); the expected centres (15,15) and (115,15)
        // put the location at the top-left of a 30 by 30 box.
        g.setLocation(b, 100, 0);
        GraphEdge e = g.createEdge(a, b);
        g.getEdgeLayout(e).addBend(50, 50);
        // unset ends are the centres of the end nodes
        assertEquals(Arrays.asList(new Object[] {new Point(15, 15), new Point(50, 50), new Point(115, 15)}),
                     Arrays.asList(g.getPointList(e).toArray()));
        CellList path = new CellList();
        path.add(new Point(1, 2));
        path.add(new Point(3, 4));
        path.add(new Point(5, 6));
        path.add(new Point(7, 8));
        // Of the four points, the first becomes the source end, the last the target end, and the
        // two in between the bends, which is why getBends reports 2.
        g.setPath(e, path);
        assertEquals(Arrays.asList(path.toArray()), Arrays.asList(g.getPointList(e).toArray()));
        assertEquals(2, g.getBends(e).size());
    }

    @Test
    public void changeEdgeMovesTheEndsAndKeepsThePath ()
    {
        GraphNode a = g.createNode();
        GraphNode b = g.createNode();
        GraphNode c = g.createNode();
        GraphEdge e = g.createEdge(a, b);
        CellList path = new CellList();
        path.add(new Point(0, 0));
        path.add(new Point(9, 9));
        g.setPath(e, path);
        // The new source is c and the new target is a; the two-point path set above must survive
        // the change.
        g.changeEdge(e, c, a);
        assertSame(c, e.source());
        assertSame(a, e.target());
        // b had only e, so once e is moved its edge cursor is already past the end.
        assertFalse(b.edges().ok());
        assertSame(e, a.inEdges().edge());
        assertEquals(Arrays.asList(path.toArray()), Arrays.asList(g.getPointList(e).toArray()));
    }

    @Test
    public void cursorsSurviveRemovalOfTheElementTheyStandOn ()
    {
        GraphNode a = g.createNode();
        GraphNode b = g.createNode();
        g.createEdge(a, b);
        g.createEdge(b, a);
        int seen = 0;
        for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
            // Removing the node under the cursor also deletes both edges between a and b; next()
            // must still reach the second node, so seen ends at 2.
            g.removeNode(c.node());
            seen++;
        }
        assertEquals(2, seen);
        assertEquals(0, g.nodeCount());
        GraphNode x = g.createNode();
        // Two self-loops on x; the edge cursor must visit both while the current edge is removed
        // on each step.
        g.createEdge(x, x);
        g.createEdge(x, x);
        seen = 0;
        for (EdgeCursor c = g.edges(); c.ok(); c.next()) {
            g.removeEdge(c.current());
            seen++;
        }
        assertEquals(2, seen);
    }
}
