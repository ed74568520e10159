/*
 * Implements InputFeature1; its constructor takes a GraphMLHandler and keeps nothing from it.
 */
package graphml.serializer;

class InputFeature1Impl implements InputFeature1 {
    InputFeature1Impl(GraphMLHandler handler) {
    }
}
