/*
 * A Serializer built from a GraphMLHandler it does not store; write has an empty body.
 */
package graphml.serializer;

import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.Serializer;

class HandlerWriter1 implements Serializer {
    HandlerWriter1(GraphMLHandler handler) {
    }

    public void write(SerializationEvent event) {
    }
}
