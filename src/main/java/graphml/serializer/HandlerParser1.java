/*
 * A Deserializer built from a GraphMLHandler that it does not store.
 */
package graphml.serializer;

import app.io.graphml.input.Deserializer;

class HandlerParser1 implements Deserializer {
    HandlerParser1(GraphMLHandler handler) {
    }
}
