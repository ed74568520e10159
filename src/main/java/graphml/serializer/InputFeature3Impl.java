/*
 * Implements InputFeature3; its constructor takes a GraphMLHandler and keeps nothing from it.
 */
package graphml.serializer;

class InputFeature3Impl implements InputFeature3 {
    InputFeature3Impl(GraphMLHandler handler) {
    }
}
