package app.io.graphml.input;

import app.reflect.GraphNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Creates the nodes and edges of a graph element: first the nodes, those of nested graphs
 * included, then the edges of all of them, each followed by its data.
 */
public class GraphElementParser {
    void parse(ParseContext context, Element graph) throws GraphMLParseException {
        Map nodes = new HashMap();
        List edges = new ArrayList();
        parseNodes(context, graph, null, nodes, edges);
        for (int i = 0; i < edges.size(); i++) {
            Element e = (Element) edges.get(i);
            GraphNode source = (GraphNode) nodes.get(e.getAttribute("source"));
            GraphNode target = (GraphNode) nodes.get(e.getAttribute("target"));
            context.readData(e, context.getGraph().createEdge(source, target));
        }
    }

    private void parseNodes(ParseContext context, Element graph, GraphNode group, Map nodes, List edges)
            throws GraphMLParseException {
        for (Node child = graph.getFirstChild(); child != null; child = child.getNextSibling()) {
            if ("edge".equals(child.getLocalName())) {
                edges.add(child);
            } else if ("node".equals(child.getLocalName())) {
                GraphNode n = createNode(context, group);
                nodes.put(((Element) child).getAttribute("id"), n);
                context.readData((Element) child, n);
                for (Node inner = child.getFirstChild(); inner != null; inner = inner.getNextSibling()) {
                    if ("graph".equals(inner.getLocalName())) {
                        parseNodes(context, (Element) inner, n, nodes, edges);
                    }
                }
            }
        }
    }

    /**
     * Creates the node of a node element in the nested graph of the group node
     * (<code>null</code> for the top graph).
     */
    protected GraphNode createNode(ParseContext context, GraphNode group) {
        return context.getGraph().createNode();
    }
}
