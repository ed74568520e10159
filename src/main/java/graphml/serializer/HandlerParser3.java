/*
 * A Deserializer built from a GraphMLHandler that it does not store.
 */
package graphml.serializer;

import app.io.graphml.input.Deserializer;

class HandlerParser3 implements Deserializer {
    HandlerParser3(GraphMLHandler handler) {
    }
}
