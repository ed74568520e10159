/*
 * A package-private interface declaring no methods, implemented by InputFeature3Impl.
 */
package graphml.serializer;

interface InputFeature3 {
}
