/*
 * Round-trips graphs through GraphMLHandler's write and read over in-memory streams, and checks
 * the handler's ordered writer and reader serializer lists. write turns any Graph into bytes and
 * is reused by other tests; nodes places each node at its index so original and read-back nodes
 * are paired by position, which assumes reading recreates nodes in written order; box collects a
 * node's location and size for array comparison.
 */
package graphml.serializer;

import static org.junit.Assert.*;

import app.layout.RealizerContext;
import app.layout.hierarchy.HierarchyManager;
import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Test;

public class GraphMLHandlerTest {
    static byte[] write(Graph g) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new GraphMLHandler().write(g, out);
        return out.toByteArray();
    }

    @Test
    public void roundTripsGroupsGeometryPathsAndText() throws Exception {
        RealizerContext g = new RealizerContext();
        HierarchyManager h = new HierarchyManager(g);
        // a and b sit in the group, while c stays top-level with its own size and an edge into the
        // group node.
        GraphNode group = g.createNode(), a = g.createNode(), b = g.createNode(), c = g.createNode();
        h.setParentNode(a, group);
        h.setParentNode(b, group);
        g.setLocation(b, 50, 10);
        g.setSize(c, 20, 40);
        g.setLocation(c, 200, 5);
        GraphEdge ab = g.createEdge(a, b);
        g.getEdgeGraphics(ab).addBend(15, 60);
        g.createEdge(c, group);
        NodeMap texts = g.createNodeMap();
        // The ampersand and angle brackets must be escaped on write and come back unchanged; nodes
        // with no entry must also agree between both graphs.
        texts.set(a, "A & <a>");
        texts.set(c, "C");
        g.addDataProvider(TextDataHandler.TEXT_KEY, texts);
        byte[] xml = write(g);
        String text = new String(xml, "UTF-8");
        assertTrue(text, text.contains("<key ") && text.contains("id=\"n0:\""));

        RealizerContext r = new RealizerContext();
        HierarchyManager rh = new HierarchyManager(r);
        new GraphMLHandler().read(r, new ByteArrayInputStream(xml));
        assertEquals(4, r.nodeCount());
        assertEquals(2, r.edgeCount());
        GraphNode[] rn = nodes(r);
        for (int i = 0; i < 4; i++) {
            GraphNode o = nodes(g)[i], n = rn[i];
            assertArrayEquals(box(g, o), box(r, n), 0);
            GraphNode p = h.getGroupOf(o);
            // A read node's group must be the read counterpart of the original's group, found by
            // index, or null for a top-level node.
            assertSame(p == null ? null : rn[p.index()], rh.getGroupOf(n));
            assertEquals(texts.get(o), r.getDataProvider(TextDataHandler.TEXT_KEY).get(n));
        }
        // The first edge of the read graph is taken to be ab, the first one created.
        GraphEdge rab = r.edges().edge();
        assertSame(rn[1], rab.source());
        assertSame(rn[2], rab.target());
        assertArrayEquals(g.getPointList(ab).toArray(), r.getPointList(rab).toArray());
        // a realizer graph without a hierarchy is read flat
        RealizerContext flat = new RealizerContext();
        new GraphMLHandler().read(flat, new ByteArrayInputStream(xml));
        assertEquals(4, flat.nodeCount());
    }

    static double[] box(RealizerContext g, GraphNode n) {
        return new double[] {g.getNodeX(n), g.getNodeY(n), g.getNodeWidth(n), g.getNodeHeight(n)};
    }

    static GraphNode[] nodes(Graph g) {
        GraphNode[] ns = new GraphNode[g.nodeCount()];
        for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
            ns[c.node().index()] = c.node();
        }
        return ns;
    }

    @Test
    public void roundTripsPlainGraph() throws Exception {
        Graph g = new Graph();
        GraphNode a = g.createNode();
        // The edge runs from node 1 to node 0, so the read edge must keep that direction rather
        // than follow creation order.
        g.createEdge(g.createNode(), a);
        byte[] xml = write(g);
        // no realizer: no edge graphics
        assertFalse(new String(xml, "UTF-8").contains("edgegraphics"));
        Graph r = new Graph();
        new GraphMLHandler().read(r, new ByteArrayInputStream(xml));
        assertEquals(2, r.nodeCount());
        assertEquals(1, r.edgeCount());
        assertEquals(1, r.edges().edge().source().index());
        assertEquals(0, r.edges().edge().target().index());
    }

    @Test
    public void keepsSerializerLists() {
        GraphMLHandler h = new GraphMLHandler();
        List w = GraphMLHandler.getWriteSerializers(h), r = GraphMLHandler.getReadSerializers(h);
        // A fresh handler lists eight writers and six readers, from the highest numbered default
        // down to number 1.
        assertEquals(8, w.size());
        assertTrue(w.get(0) instanceof DefaultWriterSerializer8 && w.get(7) instanceof DefaultWriterSerializer1);
        assertEquals(6, r.size());
        assertTrue(r.get(0) instanceof DefaultReaderSerializer6 && r.get(5) instanceof DefaultReaderSerializer1);
        WriterSerializer s = new DefaultWriterSerializer3();
        h.addWriter(s);
        h.addWriter(s);
        // w is the handler's live list, so a writer added twice still shows at index 0.
        assertSame(s, w.get(0));
        h.removeWriter(s);
        assertEquals(9, w.size());
        ReaderSerializer rs = (ReaderSerializer) r.get(2);
        h.removeReader(rs);
        // Removing a reader taken from the live list drops it from that list.
        assertFalse(r.contains(rs));
        try {
            h.addWriter(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            h.addReader(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
