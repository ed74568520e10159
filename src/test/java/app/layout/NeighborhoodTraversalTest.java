package app.layout;

import static org.junit.Assert.assertEquals;

import app.layout.hierarchy.HierarchyManager;
import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class NeighborhoodTraversalTest
{
    private final Graph graph = new Graph();
    private final HierarchyManager hm = new HierarchyManager(graph);
    private final GraphNode a = graph.createNode();
    private final GraphNode b = graph.createNode();
    private final GraphNode c = graph.createNode();
    private final GraphNode d = graph.createNode();

    /** The neighbors reached, in order; stops where the limits say. */
    private List reach (List starts, int direction, int depth, boolean seen,
        final int maxEdges, final int maxLevels)
    {
        final List reached = new ArrayList();
        new NeighborhoodTraversal(hm, (byte)direction, depth, seen).traverse(
            starts, new TraversalCallback() {
                public void onNode (GraphNode node) {}
                public void onLevel (int level) {}
                public void onEdgeVisited (GraphNode n, GraphEdge e, GraphNode m, int level) {}
                public boolean onEdge (GraphNode n, GraphEdge e, GraphNode m, int level)
                {
                    reached.add(m);
                    return reached.size() < maxEdges;
                }
                public boolean onLevelEnd (int level)
                {
                    return level < maxLevels;
                }
            });
        return reached;
    }

    private List reach (GraphNode start, int direction, int depth)
    {
        return reach(Collections.singletonList(start), direction, depth, false, 99, 99);
    }

    @Test
    public void traverseFollowsTheDirectionToTheDepth ()
    {
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        graph.createEdge(d, a);
        assertEquals(Arrays.asList(new Object[] {b, c}), reach(a, 2, 0));
        assertEquals(Arrays.asList(new Object[] {a, d}), reach(b, 1, 0));
        assertEquals(Arrays.asList(new Object[] {d, b}), reach(a, 0, 1));
        // false from onEdge stops at once, from onLevelEnd after the level
        assertEquals(Arrays.asList(new Object[] {d}), reach(Collections.singletonList(a), 3, 0, false, 1, 99));
        assertEquals(Arrays.asList(new Object[] {d, b}), reach(Collections.singletonList(a), 3, 0, false, 99, 1));
    }

    @Test
    public void edgesAtEnclosingGroupsCountForTheirMembers ()
    {
        // a holds b, which holds c; d is left out of the hierarchy
        hm.setParentNode(b, a);
        hm.setParentNode(c, b);
        hm.setExcluded(d, true);
        GraphNode x = graph.createNode();
        GraphNode y = graph.createNode();
        GraphNode z = graph.createNode();
        hm.setEnds(graph.createEdge(x, b), null, c);
        graph.createEdge(y, b);
        graph.createEdge(d, c);
        graph.createEdge(z, a);
        List starts = Arrays.asList(new Object[] {c, a});
        // at b: the edge drawn for c counts for c, b's own edge does not; d's edge is followed as is
        assertEquals(Arrays.asList(new Object[] {d, x, z}), reach(starts, 1, 1, false, 99, 99));
        // with the seen start node a, b's own edge counts for c too
        assertEquals(Arrays.asList(new Object[] {d, x, y, z}), reach(starts, 1, 1, true, 99, 99));
        // an out-edge to a node left out of the hierarchy is followed to its target
        graph.createEdge(c, d);
        assertEquals(Arrays.asList(new Object[] {d}), reach(c, 2, 1));
    }
}
