/*
 * A package-private interface declaring no methods, implemented by InputFeature1Impl.
 */
package graphml.serializer;

interface InputFeature1 {
}
