/*
 * A Deserializer built from a GraphMLHandler that it does not store.
 */
package graphml.serializer;

import app.io.graphml.input.Deserializer;

class HandlerParser4 implements Deserializer {
    HandlerParser4(GraphMLHandler handler) {
    }
}
