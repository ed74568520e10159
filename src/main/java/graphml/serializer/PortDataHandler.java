/*
 * An InputHandler built from a GraphMLHandler it does not store; readData accepts any item, name
 * and element and leaves the graph unchanged.
 */
package graphml.serializer;

import app.io.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;

import org.w3c.dom.Element;

/** Holds no behaviour the code names. */
class PortDataHandler implements InputHandler {
    PortDataHandler(GraphMLHandler handler) {
    }

    public void readData(ParseContext context, Object item, String name, Element data) {
    }
}
