/*
 * A Deserializer built from a GraphMLHandler that it does not store.
 */
package graphml.serializer;

import app.io.graphml.input.Deserializer;

class HandlerParser2 implements Deserializer {
    HandlerParser2(GraphMLHandler handler) {
    }
}
