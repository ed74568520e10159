/*
 * A package-private WriterSerializer declaring no fields or methods of its own.
 */
package graphml.serializer;

class DefaultWriterSerializer4 implements WriterSerializer {
}
