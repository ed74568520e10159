package graphml.serializer;

/** Holds no behaviour the code names. */
class InputGraphHandler {
    InputGraphHandler(GraphMLHandler handler) {
    }
}
