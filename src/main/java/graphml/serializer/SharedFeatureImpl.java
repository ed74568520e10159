package graphml.serializer;

import app.io.graphml.SharedFeature;

/** Holds no behaviour the code names. */
class SharedFeatureImpl implements SharedFeature {
    SharedFeatureImpl(GraphMLHandler handler) {
    }
}
