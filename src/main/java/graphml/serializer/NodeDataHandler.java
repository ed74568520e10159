/*
 * Reads a node's nodegraphics data: one Geometry element gives the node's width and height and its
 * x and y location, both set on the layout graph.
 */
package graphml.serializer;

import app.io.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import app.layout.LayoutGraph;
import app.reflect.GraphNode;

import org.w3c.dom.Element;

/**
 * Reads a node's box from the Geometry element that {@link NodeReaderHandler} writes.
 */
class NodeDataHandler implements InputHandler {
    NodeDataHandler(GraphMLHandler handler) {
    }

    public void readData(ParseContext context, Object item, String name, Element data) {
        if ("nodegraphics".equals(name)) {
            // Only the first Geometry element is used; if there is none, item(0) returns null and
            // the getAttribute calls below throw.
            Element box = (Element) data.getElementsByTagNameNS("*", "Geometry").item(0);
            LayoutGraph graph = (LayoutGraph) context.getGraph();
            graph.setSize((GraphNode) item, Double.parseDouble(box.getAttribute("width")),
                Double.parseDouble(box.getAttribute("height")));
            graph.setLocation((GraphNode) item, Double.parseDouble(box.getAttribute("x")),
                Double.parseDouble(box.getAttribute("y")));
        }
    }
}
