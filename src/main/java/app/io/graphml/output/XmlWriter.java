package app.io.graphml.output;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes XML through the JDK's stream writer, which declares each namespace where it is first
 * used; a failure of the stream is thrown as a {@link GraphMLWriteException}.
 */
public class XmlWriter {
    private final XMLStreamWriter out;

    XmlWriter(XMLStreamWriter out) {
        this.out = out;
    }

    /**
     * Starts an element whose namespace is the default one inside it.
     */
    public void writeStartElement(String name, String namespace) {
        try {
            out.writeStartElement("", name, namespace);
        } catch (XMLStreamException e) {
            throw new GraphMLWriteException(e);
        }
    }

    public void writeAttribute(String name, String value) {
        try {
            out.writeAttribute(name, value);
        } catch (XMLStreamException e) {
            throw new GraphMLWriteException(e);
        }
    }

    public void writeAttribute(String name, double value) {
        writeAttribute(name, String.valueOf(value));
    }

    public void writeText(String text) {
        try {
            out.writeCharacters(text);
        } catch (XMLStreamException e) {
            throw new GraphMLWriteException(e);
        }
    }

    public void writeEndElement() {
        try {
            out.writeEndElement();
        } catch (XMLStreamException e) {
            throw new GraphMLWriteException(e);
        }
    }
}
