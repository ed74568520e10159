package graphml.serializer;

/** Holds no behaviour the code names. */
class InputFeature3Impl implements InputFeature3 {
    InputFeature3Impl(GraphMLHandler handler) {
    }
}
