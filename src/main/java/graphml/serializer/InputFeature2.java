/*
 * A package-private interface declaring no methods, implemented by InputFeature2Impl.
 */
package graphml.serializer;

interface InputFeature2 {
}
