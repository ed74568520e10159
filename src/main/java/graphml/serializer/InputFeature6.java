/*
 * A package-private interface declaring no methods, implemented by InputFeature6Impl.
 */
package graphml.serializer;

interface InputFeature6 {
}
