package graphml.serializer;

/** Holds no behaviour the code names. */
class InputFeature1Impl implements InputFeature1 {
    InputFeature1Impl(GraphMLHandler handler) {
    }
}
