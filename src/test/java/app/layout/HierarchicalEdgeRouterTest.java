/*
 * Tests that HierarchicalEdgeRouter records edge layout in addNode and writes it back in
 * removeNode. Each test puts child in group through the HierarchyManager, builds edges, calls
 * addNode, disturbs the edges, then calls removeNode and checks bends, end points, arrows or
 * ports. The cases cover end points rescaled to a moved and resized group, arrows kept for ends
 * recorded away from the node, ports restored only when they fit the end node's port flags with
 * the router enabled, and ports held in inter-edge user data in an inside view.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.Point;
import app.layout.hierarchy.HierarchyManager;
import app.reflect.EdgeCursor;
import app.reflect.EdgeMap;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class HierarchicalEdgeRouterTest
{
    private final RealizerContext graph = new RealizerContext();
    private final HierarchyManager hm = new HierarchyManager(graph);
    private final HierarchicalEdgeRouter router = new HierarchicalEdgeRouter();
    /**
     * JUnit makes a new instance per test, so each test starts with group at (0, 0) size 100 with
     * centre (50, 50), child inside it, and outside to its right.
     */
    private final GraphNode group = node(0, 0, 100, 100);
    private final GraphNode child = node(10, 10, 20, 20);
    private final GraphNode outside = node(200, 0, 30, 30);

    /**
     * Places the node's upper-left corner at (x, y) and sizes it w by h.
     */
    private GraphNode node (double x, double y, double w, double h)
    {
        GraphNode n = graph.createNode();
        graph.setLocation(n, x, y);
        graph.setSize(n, w, h);
        return n;
    }

    @Test
    public void removeNodeRestoresWhatAddNodeRecorded ()
    {
        hm.setParentNode(child, group);
        GraphNode member = node(60, 60, 20, 20);
        hm.setParentNode(member, group);
        GraphEdge toGroup = graph.createEdge(outside, group);
        GraphEdge fromGroup = graph.createEdge(group, outside);
        GraphEdge toChild = graph.createEdge(outside, child);
        GraphEdge inner = graph.createEdge(child, member);
        EdgeMap routing = graph.createEdgeMap();
        routing.put(toGroup, true);
        graph.addDataProvider(GraphKeys.ROUTING_KEY, routing);
        EdgeGraphics g1 = graph.getEdgeGraphics(toGroup);
        EdgeGraphics g2 = graph.getEdgeGraphics(toChild);
        g1.addBend(150, 30);
        g1.targetArrow = 1;
        g1.setTargetPoint(new Point(100, 50));
        g2.addBend(150, 80);
        g2.targetArrow = 2;
        graph.setSourcePoint(fromGroup, new Point(50, 120));
        graph.getEdgeGraphics(inner).addBend(40, 40);

        router.addNode(group);
        // Adding the group clears the target arrow of toGroup, the routed edge ending at it, while
        // toChild, ending at the member child and absent from the routing map, keeps arrow 2.
        assertEquals(0, g1.targetArrow);
        assertEquals(2, g2.targetArrow);
        // Clearing every bend and then moving and resizing the group lets the asserts tell what
        // removeNode restores from what it recorded.
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            graph.getEdgeGraphics(c.edge()).clearBends();
        }
        graph.setLocation(group, 100, 0);
        graph.setSize(group, 200, 100);
        router.removeNode(outside); // never added: does nothing
        assertTrue(g2.getBends().isEmpty());
        router.removeNode(group);

        assertEquals(Collections.singletonList(new Point(150, 30)), new ArrayList(g1.getBends()));
        assertEquals(Collections.singletonList(new Point(150, 80)), new ArrayList(g2.getBends()));
        // inner, between two members of the group, gets no bend back, unlike toGroup and toChild.
        assertTrue(graph.getEdgeGraphics(inner).getBends().isEmpty());
        // (1, 0) from the centre (200, 50) scaled by the half size (100, 50)
        assertEquals(new Point(300, 50), graph.getTargetPoint(toGroup));
        // The arrow that addNode cleared is back.
        assertEquals(1, g1.targetArrow);
        // (0, 1.4) lands below the group: the group's centre
        assertEquals(new Point(200, 50), graph.getSourcePoint(fromGroup));
        // The source end of toGroup is outside's centre: (200 + 30 / 2, 0 + 30 / 2).
        assertEquals(new Point(215, 15), graph.getSourcePoint(toGroup));
    }

    @Test
    public void arrowOfAnEndRecordedAwayFromTheNodeIsKept ()
    {
        hm.setParentNode(child, group);
        GraphEdge e = graph.createEdge(child, outside);
        EdgeMap routing = graph.createEdgeMap();
        routing.put(e, true);
        graph.addDataProvider(GraphKeys.ROUTING_KEY, routing);
        EdgeGraphics g = graph.getEdgeGraphics(e);
        g.sourceArrow = 7;
        g.targetArrow = 8;
        router.addNode(group);
        graph.changeEdge(e, group, outside); // the group stands in for its member
        router.removeNode(group);
        // Neither end of e was the group when addNode ran, so removeNode leaves arrows 7 and 8 as
        // set, though the source is now the group.
        assertEquals(7, g.sourceArrow);
        assertEquals(8, g.targetArrow);
    }

    @Test
    public void portsOfTheEndsInsideTheGroup ()
    {
        hm.setParentNode(child, group);
        EdgeGraphics out = graph.getEdgeGraphics(graph.createEdge(child, outside));
        EdgeGraphics in = graph.getEdgeGraphics(graph.createEdge(outside, child));
        PortInfo port = new PortInfo();
        port.side = 1;
        PortInfo other = new PortInfo();
        // the port fits the child's flags, it does not, the router is disabled
        int[] sides = {1, 2, 2};
        PortInfo[] restored = {port, null, other};
        // Each round puts port on both edges before addNode and other after it, so the asserts
        // show what removeNode wrote back: port, null, or other left untouched.
        for (int i = 0; i < 3; i++) {
            graph.getPortFlags(child).sides = sides[i];
            router.setEnabled(i < 2);
            PortInfo.applySourcePort(port, out);
            PortInfo.applyTargetPort(port, in);
            router.addNode(group);
            PortInfo.applySourcePort(other, out);
            PortInfo.applyTargetPort(other, in);
            router.removeNode(group);
            assertSame(restored[i], PortInfo.sourcePortOf(out));
            assertSame(restored[i], PortInfo.targetPortOf(in));
        }
    }

    @Test
    public void portStoredForAnInterEdgeInTheInsideViewIsFoundAgain ()
    {
        hm.setParentNode(child, group);
        GraphEdge e = graph.createEdge(outside, child);
        hm.setInsideView(outside, true);
        String key = "HierarchyManager.InterEdgeData.SOURCE_PORT";
        PortInfo port = new PortInfo();
        Map ports = new HashMap();
        ports.put(outside, port);
        hm.getEdgeData(e).setUserData(key, ports);
        router.addNode(outside);
        // Emptying the map the edge data holds shows that removeNode writes the port back into
        // that same map.
        ports.clear();
        router.removeNode(outside);
        assertSame(port, ports.get(outside));
        router.addNode(outside);
        // With the user data gone, the assert shows removeNode puts a new map holding the port
        // under the key.
        hm.getEdgeData(e).setUserData(key, null);
        router.removeNode(outside);
        assertSame(port, ((Map)hm.getEdgeData(e).getUserData(key)).get(outside));
    }
}
