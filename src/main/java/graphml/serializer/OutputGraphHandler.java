package graphml.serializer;

/** Holds no behaviour the code names. */
class OutputGraphHandler {
    OutputGraphHandler(GraphMLHandler handler) {
    }
}
