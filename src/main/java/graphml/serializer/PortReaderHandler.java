/*
 * An OutputHandler built from a GraphMLHandler it does not store; writeKeys and writeData have
 * empty bodies, so it declares no keys and writes no data.
 */
package graphml.serializer;

import app.io.graphml.output.OutputHandler;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.XmlWriter;

/** Holds no behaviour the code names. */
class PortReaderHandler implements OutputHandler {
    PortReaderHandler(GraphMLHandler handler) {
    }

    public void writeKeys(XmlWriter w) {
    }

    public void writeData(WriteContext context, Object item) {
    }
}
