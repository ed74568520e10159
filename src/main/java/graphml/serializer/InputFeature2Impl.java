package graphml.serializer;

/** Holds no behaviour the code names. */
class InputFeature2Impl implements InputFeature2 {
    InputFeature2Impl(GraphMLHandler handler) {
    }
}
