/*
 * A Serializer built from a GraphMLHandler it does not store; write has an empty body.
 */
package graphml.serializer;

import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.Serializer;

class HandlerWriter4 implements Serializer {
    HandlerWriter4(GraphMLHandler handler) {
    }

    public void write(SerializationEvent event) {
    }
}
