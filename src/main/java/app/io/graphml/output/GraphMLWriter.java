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

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Writes a graph as GraphML: the output handlers' keys, then the top graph with the nodes, each
 * with its data and, in a nested graph, the nodes the {@link ElementResolver} default puts in
 * it (none without a resolver), then all edges. Node ids are "n" plus the node's index.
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
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new GraphMLWriteException(e);
        }
        XmlWriter w = new XmlWriter(doc);
        context = new WriteContext(graph, w, serializers);
        resolver = (ElementResolver) defaults.get(ElementResolver.class);
        w.writeStartElement("graphml", NS);
        for (int i = 0; i < handlers.size(); i++) {
            ((OutputHandler) handlers.get(i)).writeKeys(w);
        }
        writeGraph(null);
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(doc), new StreamResult(out));
        } catch (TransformerException e) {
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
