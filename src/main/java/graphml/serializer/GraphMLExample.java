/*
 * Builds a small grouped graph step by step, registers its maps as data providers so the layout
 * and the writer can read them, runs the layout, then prints the result.
 */
package graphml.serializer;

import app.layout.RealizerContext;
import app.layout.grouping.GroupingKeys;
import app.layout.hierarchy.HierarchyManager;
import app.layout.routing.EdgeRouter;
import app.layout.routing.GroupNodeRouterStage;
import app.reflect.GraphNode;
import app.reflect.NodeMap;

/**
 * Example: a group holding two nodes and a node outside it, laid out by a
 * {@link GroupNodeRouterStage} over the edge router and written as GraphML to standard output.
 */
public class GraphMLExample {
    public static void main(String[] args) {
        RealizerContext graph = new RealizerContext();
        HierarchyManager hierarchy = new HierarchyManager(graph);
        // Three node maps, for group flags, parent groups and display texts, each registered below
        // as a data provider under its key.
        NodeMap groups = graph.createNodeMap();
        NodeMap parents = graph.createNodeMap();
        NodeMap texts = graph.createNodeMap();
        GraphNode group = graph.createNode();
        graph.setSize(group, 160, 80);
        groups.setBool(group, true);
        texts.set(group, "group");
        GraphNode[] nodes = new GraphNode[3];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = graph.createNode();
            // The plain nodes sit at x = 20, 120 and 220, all at y = 30.
            graph.setLocation(nodes[i], 20 + 100 * i, 30);
            texts.set(nodes[i], "node " + i);
        }
        // Only nodes 0 and 1 join the group and node 2 stays outside; membership is recorded both
        // in the hierarchy manager and in the map that becomes the PARENT_KEY provider.
        for (int i = 0; i < 2; i++) {
            hierarchy.setParentNode(nodes[i], group);
            parents.set(nodes[i], group);
        }
        graph.addDataProvider(GroupingKeys.GROUP_KEY, groups);
        graph.addDataProvider(GroupingKeys.PARENT_KEY, parents);
        graph.addDataProvider(TextDataHandler.TEXT_KEY, texts);
        graph.createEdge(nodes[0], nodes[1]);
        graph.createEdge(nodes[1], nodes[2]);
        // The last edge runs from the outside node to the group itself.
        graph.createEdge(nodes[2], group);
        new GroupNodeRouterStage(new EdgeRouter()).doLayout(graph);
        new GraphMLHandler().write(graph, System.out);
        System.out.println();
    }
}
