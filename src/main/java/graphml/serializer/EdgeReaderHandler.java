/*
 * Writes each edge's point list from the layout graph as Point elements with x and y attributes
 * inside an edgegraphics data element, the form EdgeDataHandler reads back.
 */
package graphml.serializer;

import app.geom.Point;
import app.io.graphml.output.GraphMLWriter;
import app.io.graphml.output.OutputHandler;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.XmlWriter;
import app.layout.LayoutGraph;
import app.reflect.GraphEdge;

import java.util.Iterator;

/**
 * Writes an edge's path (source end, bends, target end) as Point elements.
 */
class EdgeReaderHandler implements OutputHandler {
    EdgeReaderHandler(GraphMLHandler handler) {
    }

    public void writeKeys(XmlWriter w) {
        // Declares the edgegraphics key for edges; writeData must open data under the same name.
        GraphMLWriter.writeKey(w, "edgegraphics", "edge");
    }

    public void writeData(WriteContext context, Object item) {
        // Items that are not edges write nothing.
        if (item instanceof GraphEdge) {
            XmlWriter w = context.getWriter();
            GraphMLWriter.startData(w, "edgegraphics");
            // The order getPointList returns is the order of the Point elements, and so the order
            // of the path read back.
            Iterator it = ((LayoutGraph) context.getGraph()).getPointList((GraphEdge) item).iterator();
            while (it.hasNext()) {
                Point p = (Point) it.next();
                w.writeStartElement("Point", GraphMLWriter.NS);
                w.writeAttribute("x", p.getX());
                w.writeAttribute("y", p.getY());
                w.writeEndElement();
            }
            w.writeEndElement();
        }
    }
}
