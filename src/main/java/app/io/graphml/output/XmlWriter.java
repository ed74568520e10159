/*
 * Keeps a cursor on the node being written. Starting an element appends it under the cursor and
 * moves down; ending one moves back up, so starts and ends must pair.
 */
package app.io.graphml.output;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds XML as a DOM tree, element by element; {@link GraphMLWriter} writes the tree out.
 */
public class XmlWriter {
    private final Document doc;
    private Node current;

    XmlWriter(Document doc) {
        this.doc = doc;
        current = doc;
    }

    public void writeStartElement(String name, String namespace) {
        current = current.appendChild(doc.createElementNS(namespace, name));
    }

    /**
     * The cursor must be an element here; right after construction it is the document, so this
     * cast fails there.
     */
    public void writeAttribute(String name, String value) {
        ((Element) current).setAttribute(name, value);
    }

    public void writeAttribute(String name, double value) {
        writeAttribute(name, String.valueOf(value));
    }

    public void writeText(String text) {
        current.appendChild(doc.createTextNode(text));
    }

    public void writeEndElement() {
        current = current.getParentNode();
    }
}
