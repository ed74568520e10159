package graphml.serializer;

import app.io.graphml.output.GraphMLWriter;
import app.io.graphml.output.OutputHandler;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.XmlWriter;
import app.layout.RealizerContext;
import app.reflect.DataMap;
import app.reflect.GraphNode;

/**
 * Writes a node's box, as a Geometry element (upper-left corner and size) followed by the item
 * the graph's {@link #LABEL_MODEL_KEY} provider holds for the node, written by the serializers;
 * then the node's text from the {@link TextDataHandler#TEXT_KEY} provider.
 */
class NodeReaderHandler implements OutputHandler {
    /** Key of the provider of a node's label model or label model parameter. */
    static final String LABEL_MODEL_KEY = "labelmodel";

    NodeReaderHandler(GraphMLHandler handler) {
    }

    public void writeKeys(XmlWriter w) {
        GraphMLWriter.writeKey(w, "nodegraphics", "node");
        GraphMLWriter.writeKey(w, TextDataHandler.TEXT_KEY, "node");
    }

    public void writeData(WriteContext context, Object item) {
        if (item instanceof GraphNode) {
            GraphNode n = (GraphNode) item;
            RealizerContext graph = (RealizerContext) context.getGraph();
            XmlWriter w = context.getWriter();
            GraphMLWriter.startData(w, "nodegraphics");
            w.writeStartElement("Geometry", GraphMLWriter.NS);
            w.writeAttribute("x", graph.getNodeX(n));
            w.writeAttribute("y", graph.getNodeY(n));
            w.writeAttribute("width", graph.getNodeWidth(n));
            w.writeAttribute("height", graph.getNodeHeight(n));
            w.writeEndElement();
            DataMap models = graph.getDataProvider(LABEL_MODEL_KEY);
            if (models != null && models.get(n) != null) {
                context.serialize(models.get(n));
            }
            w.writeEndElement();
            DataMap texts = graph.getDataProvider(TextDataHandler.TEXT_KEY);
            if (texts != null && texts.get(n) != null) {
                GraphMLWriter.startData(w, TextDataHandler.TEXT_KEY);
                w.writeText((String) texts.get(n));
                w.writeEndElement();
            }
        }
    }
}
