package graphml.serializer;

import app.io.graphml.input.Deserializer;

/** Holds no behaviour the code names. */
class HandlerParser2 implements Deserializer {
    HandlerParser2(GraphMLHandler handler) {
    }
}
