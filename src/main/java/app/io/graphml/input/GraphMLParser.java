/*
 * Parses the stream into a namespace-aware DOM and maps each key element's id to its attr.name. It
 * then hands the first graph element to the element parser, with a context holding the graph, the
 * input handlers and that map. Defaults, properties, deserializers and graph handlers are stored,
 * but parse reads only the handlers.
 */
package app.io.graphml.input;

import app.reflect.Graph;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a GraphML document with the JDK's DOM: the element parser creates the nodes and edges
 * of the first graph element, and the input handlers read their data.
 */
public class GraphMLParser {
    private final Map defaults = new HashMap();
    private final Map properties = new HashMap();
    private final List handlers = new ArrayList();
    private final List deserializers = new ArrayList();
    private final List graphHandlers = new ArrayList();

    public void putDefault(Class type, Object value) {
        defaults.put(type, value);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public void addHandler(InputHandler handler) {
        handlers.add(handler);
    }

    public void addHandler(Deserializer deserializer) {
        deserializers.add(deserializer);
    }

    /**
     * Returns the live list, so callers add to it directly.
     */
    public List getGraphHandlers() {
        return graphHandlers;
    }

    public void parse(InputStream in, Graph graph, GraphElementParser elements) throws GraphMLParseException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // The key and graph lookups below match on local name in any namespace, which needs a
            // namespace-aware builder.
            factory.setNamespaceAware(true);
            doc = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            // Every failure to build or parse the document, I/O included, becomes this one checked
            // exception, with the cause kept.
            throw new GraphMLParseException(e);
        }
        Map keyNames = new HashMap();
        // Keys are collected from the whole document; if an id repeats, the later attr.name wins.
        NodeList keys = doc.getElementsByTagNameNS("*", "key");
        for (int i = 0; i < keys.getLength(); i++) {
            Element key = (Element) keys.item(i);
            keyNames.put(key.getAttribute("id"), key.getAttribute("attr.name"));
        }
        // The first graph in document order is the top one; nested graphs are reached through
        // their node elements.
        Element top = (Element) doc.getElementsByTagNameNS("*", "graph").item(0);
        elements.parse(new ParseContext(graph, handlers, keyNames), top);
    }
}
