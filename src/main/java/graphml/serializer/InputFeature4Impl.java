/*
 * Implements InputFeature4; its constructor takes a GraphMLHandler and keeps nothing from it.
 */
package graphml.serializer;

class InputFeature4Impl implements InputFeature4 {
    InputFeature4Impl(GraphMLHandler handler) {
    }
}
