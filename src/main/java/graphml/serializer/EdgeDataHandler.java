/*
 * Reads an edge's edgegraphics data: each Point element under it, in document order, becomes a
 * point of a new list that then replaces the edge's path in the layout graph.
 */
package graphml.serializer;

import app.geom.Point;
import app.io.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import app.layout.LayoutGraph;
import app.reflect.CellList;
import app.reflect.GraphEdge;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads an edge's path from the Point elements that {@link EdgeReaderHandler} writes.
 */
class EdgeDataHandler implements InputHandler {
    EdgeDataHandler(GraphMLHandler handler) {
    }

    public void readData(ParseContext context, Object item, String name, Element data) {
        if ("edgegraphics".equals(name)) {
            // The "*" namespace matches Point in any namespace and at any depth below the data
            // element.
            NodeList points = data.getElementsByTagNameNS("*", "Point");
            CellList path = new CellList();
            for (int i = 0; i < points.getLength(); i++) {
                Element p = (Element) points.item(i);
                // A missing x or y attribute reads as an empty string, so parseDouble throws
                // NumberFormatException.
                path.add(new Point(Double.parseDouble(p.getAttribute("x")), Double.parseDouble(p.getAttribute("y"))));
            }
            ((LayoutGraph) context.getGraph()).setPath((GraphEdge) item, path);
        }
    }
}
