package graphml.serializer;

/** Holds no behaviour the code names. */
class InputFeature4Impl implements InputFeature4 {
    InputFeature4Impl(GraphMLHandler handler) {
    }
}
