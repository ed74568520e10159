/*
 * Implements InputFeature6; its constructor takes a GraphMLHandler and keeps nothing from it.
 */
package graphml.serializer;

class InputFeature6Impl implements InputFeature6 {
    InputFeature6Impl(GraphMLHandler handler) {
    }
}
