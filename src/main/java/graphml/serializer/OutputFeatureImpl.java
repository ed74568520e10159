package graphml.serializer;

/** Holds no behaviour the code names. */
class OutputFeatureImpl implements OutputFeature {
    OutputFeatureImpl(GraphMLHandler handler) {
    }
}
