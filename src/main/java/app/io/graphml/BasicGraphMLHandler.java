package app.io.graphml;

import app.io.graphml.input.Deserializer;
import app.io.graphml.input.GraphElementParser;
import app.io.graphml.input.GraphMLParseException;
import app.io.graphml.input.GraphMLParser;
import app.io.graphml.output.GraphMLWriteException;
import app.io.graphml.output.GraphMLWriter;
import app.io.graphml.output.Serializer;
import app.reflect.Graph;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes graphs as GraphML and reads them back. Each run makes a new writer or parser and lets
 * the hooks configure it: the "Reader" hooks configure the writer, the "Writer" hooks the
 * parser. The hooks here add the registered serializers and deserializers; the others do
 * nothing.
 */
public class BasicGraphMLHandler {
    private final List serializers = new ArrayList();
    private final List deserializers = new ArrayList();

    public void register(Serializer serializer) {
        serializers.add(serializer);
    }

    public void register(Deserializer deserializer) {
        deserializers.add(deserializer);
    }

    public void write(Graph graph, OutputStream out) throws GraphMLWriteException {
        GraphMLWriter writer = new GraphMLWriter();
        configureReaderProperties(graph, writer);
        addReaderDefaults(graph, writer);
        addReaderHandlers(graph, writer);
        addReaderSerializers(graph, writer);
        addReaderGraphHandlers(graph, writer);
        writer.write(graph, out);
    }

    /**
     * Reads the document into the graph, adding its nodes and edges to those it has.
     */
    public void read(Graph graph, InputStream in) throws GraphMLParseException {
        GraphMLParser parser = new GraphMLParser();
        configureWriterProperties(graph, parser);
        addWriterDefaults(graph, parser);
        addWriterHandlers(graph, parser);
        addWriterSerializers(graph, parser);
        addWriterGraphHandlers(graph, parser);
        parser.parse(in, graph, createGraphElementParser(parser, graph));
    }

    protected void configureReaderProperties(Graph context, GraphMLWriter mgr) {
    }

    protected void addReaderDefaults(Graph context, GraphMLWriter mgr) {
    }

    protected void addReaderHandlers(Graph context, GraphMLWriter mgr) {
    }

    /**
     * Adds the registered serializers, in the order registered.
     */
    protected void addReaderSerializers(Graph context, GraphMLWriter mgr) {
        for (int i = 0; i < serializers.size(); i++) {
            mgr.addSerializer((Serializer) serializers.get(i));
        }
    }

    protected void addReaderGraphHandlers(Graph context, GraphMLWriter mgr) {
    }

    protected void configureWriterProperties(Graph context, GraphMLParser mgr) {
    }

    protected void addWriterDefaults(Graph context, GraphMLParser mgr) {
    }

    protected void addWriterHandlers(Graph context, GraphMLParser mgr) {
    }

    /**
     * Adds the registered deserializers, in the order registered.
     */
    protected void addWriterSerializers(Graph context, GraphMLParser mgr) {
        for (int i = 0; i < deserializers.size(); i++) {
            mgr.addHandler((Deserializer) deserializers.get(i));
        }
    }

    protected void addWriterGraphHandlers(Graph context, GraphMLParser mgr) {
    }

    protected GraphElementParser createGraphElementParser(GraphMLParser mgr, Graph context) {
        return new GraphElementParser();
    }
}
