/*
 * Implements InputFeature5; its constructor takes a GraphMLHandler and keeps nothing from it.
 */
package graphml.serializer;

class InputFeature5Impl implements InputFeature5 {
    InputFeature5Impl(GraphMLHandler handler) {
    }
}
