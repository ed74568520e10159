package graphml.serializer;

import app.io.graphml.input.Deserializer;

/** Holds no behaviour the code names. */
class HandlerParser4 implements Deserializer {
    HandlerParser4(GraphMLHandler handler) {
    }
}
