package graphml.serializer;

/** Holds no behaviour the code names. */
class InputFeature5Impl implements InputFeature5 {
    InputFeature5Impl(GraphMLHandler handler) {
    }
}
