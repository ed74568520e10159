/*
 * Tests that WrappingFactory sends node and edge creation to its first constructor argument, and
 * graph creation and both copyLayout forms to its second.
 */
package app.layout;

import static org.junit.Assert.*;
import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import collections.skiplist.GraphContext;
import java.util.Map;
import org.junit.Test;

public class WrappingFactoryTest
{
    /**
     * Both recorders append to this one static string, so its order shows which delegate handled
     * each call.
     */
    static String log = "";

    /**
     * Implements both interfaces so the same class can fill either constructor argument.
     */
    static class Recorder implements RealizerFactory, GraphContext
    {
        String name;
        Recorder (String name) { this.name = name; }
        public GraphNode createNode (Graph g, GraphNode p) { log += name + " node,"; return p; }
        public GraphEdge createEdge (Graph g, GraphNode s, GraphNode t, GraphEdge p) { log += name + " edge,"; return p; }
        public Graph createGraph () { log += name + " graph,"; return null; }
        public void copyLayout (Graph s, Graph t) { log += name + " copy,"; }
        /**
         * No trailing comma here, matching the end of the expected log.
         */
        public void copyLayout (Graph s, Graph t, Map n, Map e) { log += name + " copy maps"; }
    }

    @Test
    public void delegates ()
    {
        WrappingFactory f = new WrappingFactory(new Recorder("owner"), new Recorder("inner"));
        f.createNode(null, null);
        f.createEdge(null, null, null, null);
        f.createGraph();
        f.copyLayout(null, null);
        f.copyLayout(null, null, null, null);
        assertEquals("owner node,owner edge,inner graph,inner copy,inner copy maps", log);
    }
}
