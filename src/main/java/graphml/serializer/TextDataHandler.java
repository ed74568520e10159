package graphml.serializer;

import app.io.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import app.reflect.Graph;
import app.reflect.NodeMap;

import org.w3c.dom.Element;

/**
 * Reads a node's text into the graph's {@link #TEXT_KEY} provider, adding the provider if the
 * graph has none.
 */
class TextDataHandler implements InputHandler {
    /** The GraphML key name of node text, and the key of the graph's text provider. */
    static final String TEXT_KEY = "text";

    TextDataHandler(GraphMLHandler handler) {
    }

    public void readData(ParseContext context, Object item, String name, Element data) {
        if (TEXT_KEY.equals(name)) {
            Graph graph = context.getGraph();
            NodeMap texts = (NodeMap) graph.getDataProvider(TEXT_KEY);
            if (texts == null) {
                texts = graph.createNodeMap();
                graph.addDataProvider(TEXT_KEY, texts);
            }
            texts.set(item, data.getTextContent());
        }
    }
}
