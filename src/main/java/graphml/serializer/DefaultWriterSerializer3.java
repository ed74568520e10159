/*
 * A package-private WriterSerializer declaring no fields or methods of its own.
 */
package graphml.serializer;

class DefaultWriterSerializer3 implements WriterSerializer {
}
