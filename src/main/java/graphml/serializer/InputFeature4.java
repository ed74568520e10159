/*
 * A package-private interface declaring no methods, implemented by InputFeature4Impl.
 */
package graphml.serializer;

interface InputFeature4 {
}
