package app.io.graphml.input;

import app.reflect.Graph;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The graph being read, with the input handlers and the names of the document's keys.
 */
public class ParseContext {
    private final Graph graph;
    private final List handlers;
    private final Map keyNames;

    ParseContext(Graph graph, List handlers, Map keyNames) {
        this.graph = graph;
        this.handlers = handlers;
        this.keyNames = keyNames;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * Hands each data element of the node or edge element to every input handler, with the
     * attr.name of its key.
     */
    void readData(Element element, Object item) throws GraphMLParseException {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if ("data".equals(child.getLocalName())) {
                Element data = (Element) child;
                String name = (String) keyNames.get(data.getAttribute("key"));
                for (int i = 0; i < handlers.size(); i++) {
                    ((InputHandler) handlers.get(i)).readData(this, item, name, data);
                }
            }
        }
    }
}
