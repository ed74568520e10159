package app.io.graphml.output;

import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a graph as GraphML: the keys of its output handlers, then the top graph with its
 * nodes, each with its handlers' data and with the nodes the {@link ElementResolver} default
 * puts inside it in a nested graph, then the edges. Without a resolver all nodes are at the top.
 * Node ids are "n" and the node index, edge ids "e" and the edge's place.
 */
public class GraphMLWriter {
    /** The GraphML namespace. */
    public static final String NS = "http://graphml.graphdrawing.org/xmlns";

    private final Map defaults = new HashMap();
    private final Map properties = new HashMap();
    private final List handlers = new ArrayList();
    private final List serializers = new ArrayList();
    private final List graphHandlers = new ArrayList();
    private WriteContext context;
    private ElementResolver resolver;

    public void putDefault(Class type, Object value) {
        defaults.put(type, value);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public void addHandler(OutputHandler handler) {
        handlers.add(handler);
    }

    /**
     * Appends a serializer; {@link WriteContext#serialize} asks them in the order added.
     */
    public void addSerializer(Serializer serializer) {
        serializers.add(serializer);
    }

    public List getGraphHandlers() {
        return graphHandlers;
    }

    public void write(Graph graph, OutputStream out) throws GraphMLWriteException {
        try {
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            factory.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, Boolean.TRUE);
            XMLStreamWriter xml = factory.createXMLStreamWriter(out, "UTF-8");
            XmlWriter w = new XmlWriter(xml);
            context = new WriteContext(graph, w, serializers);
            resolver = (ElementResolver) defaults.get(ElementResolver.class);
            xml.writeStartDocument("UTF-8", "1.0");
            w.writeStartElement("graphml", NS);
            for (int i = 0; i < handlers.size(); i++) {
                ((OutputHandler) handlers.get(i)).writeKeys(w);
            }
            writeGraph(null);
            xml.writeEndDocument();
            xml.flush();
        } catch (XMLStreamException e) {
            throw new GraphMLWriteException(e);
        }
    }

    /**
     * Writes the graph element of the group node (the top graph for <code>null</code>).
     */
    private void writeGraph(GraphNode group) {
        XmlWriter w = context.getWriter();
        w.writeStartElement("graph", NS);
        w.writeAttribute("id", group == null ? "G" : "n" + group.index() + ":");
        w.writeAttribute("edgedefault", "directed");
        for (NodeCursor nc = context.getGraph().nodes(); nc.ok(); nc.next()) {
            GraphNode n = nc.node();
            if (parentOf(n) == group) {
                w.writeStartElement("node", NS);
                w.writeAttribute("id", "n" + n.index());
                writeData(n);
                for (NodeCursor cc = context.getGraph().nodes(); cc.ok(); cc.next()) {
                    if (parentOf(cc.node()) == n) {
                        writeGraph(n);
                        break;
                    }
                }
                w.writeEndElement();
            }
        }
        if (group == null) {
            int id = 0;
            for (EdgeCursor ec = context.getGraph().edges(); ec.ok(); ec.next()) {
                GraphEdge e = ec.edge();
                w.writeStartElement("edge", NS);
                w.writeAttribute("id", "e" + id++);
                w.writeAttribute("source", "n" + e.source().index());
                w.writeAttribute("target", "n" + e.target().index());
                writeData(e);
                w.writeEndElement();
            }
        }
        w.writeEndElement();
    }

    private GraphNode parentOf(GraphNode n) {
        return resolver == null ? null : resolver.getParent(n);
    }

    private void writeData(Object item) {
        for (int i = 0; i < handlers.size(); i++) {
            ((OutputHandler) handlers.get(i)).writeData(context, item);
        }
    }

    /**
     * Writes a key element whose id is its name; scope is "node", "edge" or "graph".
     */
    public static void writeKey(XmlWriter w, String name, String scope) {
        w.writeStartElement("key", NS);
        w.writeAttribute("id", name);
        w.writeAttribute("for", scope);
        w.writeAttribute("attr.name", name);
        w.writeEndElement();
    }

    /**
     * Starts a data element of the key; the caller ends it.
     */
    public static void startData(XmlWriter w, String key) {
        w.writeStartElement("data", NS);
        w.writeAttribute("key", key);
    }
}
