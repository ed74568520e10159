package app.io.graphml.input;

import org.w3c.dom.Element;

/**
 * Reads data elements of the nodes and edges.
 */
public interface InputHandler {
    /**
     * Reads a data element of the node or edge, if its key's name is one this handler reads.
     */
    void readData(ParseContext context, Object item, String name, Element data) throws GraphMLParseException;
}
