/*
 * Implements InputFeature2; its constructor takes a GraphMLHandler and keeps nothing from it.
 */
package graphml.serializer;

class InputFeature2Impl implements InputFeature2 {
    InputFeature2Impl(GraphMLHandler handler) {
    }
}
