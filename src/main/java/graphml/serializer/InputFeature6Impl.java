package graphml.serializer;

/** Holds no behaviour the code names. */
class InputFeature6Impl implements InputFeature6 {
    InputFeature6Impl(GraphMLHandler handler) {
    }
}
