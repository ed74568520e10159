/*
 * A package-private interface declaring no methods, implemented by InputFeature5Impl.
 */
package graphml.serializer;

interface InputFeature5 {
}
