/*
 * A package-private ReaderSerializer declaring no fields or methods of its own.
 */
package graphml.serializer;

class DefaultReaderSerializer2 implements ReaderSerializer {
}
