package graphml.serializer;

import app.io.graphml.input.Deserializer;

/** Holds no behaviour the code names. */
class HandlerParser3 implements Deserializer {
    HandlerParser3(GraphMLHandler handler) {
    }
}
