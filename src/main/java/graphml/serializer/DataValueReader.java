package graphml.serializer;

import app.io.graphml.input.ParseContext;
import collections.skiplist.ValueConverter;

import org.w3c.dom.Node;

/**
 * Reads the value of a GraphML data element.
 */
class DataValueReader {
    /**
     * The element's text converted by the converter, or <code>null</code> if the text is empty.
     */
    static Object read(Node data, ParseContext context, ValueConverter converter) {
        String text = data.getTextContent();
        return text.length() == 0 ? null : converter.convert(text);
    }
}
