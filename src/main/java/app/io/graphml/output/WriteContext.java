package app.io.graphml.output;

import app.reflect.Graph;

import java.util.List;

/**
 * The graph being written, the XML writer and the serializers.
 */
public class WriteContext {
    private final Graph graph;
    private final XmlWriter writer;
    private final List serializers;

    WriteContext(Graph graph, XmlWriter writer, List serializers) {
        this.graph = graph;
        this.writer = writer;
        this.serializers = serializers;
    }

    public Graph getGraph() {
        return graph;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    /**
     * Offers the item to the serializers in their order until one handles it; an item none
     * handles is not written.
     */
    public void serialize(Object item) throws GraphMLWriteException {
        SerializationEvent event = new SerializationEvent(this, item);
        for (int i = 0; i < serializers.size() && !event.isHandled(); i++) {
            ((Serializer) serializers.get(i)).write(event);
        }
    }
}
