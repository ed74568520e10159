package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultReaderSerializer1 implements ReaderSerializer {
}
