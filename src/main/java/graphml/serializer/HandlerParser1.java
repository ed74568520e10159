package graphml.serializer;

import app.io.graphml.input.Deserializer;

/** Holds no behaviour the code names. */
class HandlerParser1 implements Deserializer {
    HandlerParser1(GraphMLHandler handler) {
    }
}
