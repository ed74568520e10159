package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultReaderSerializer3 implements ReaderSerializer {
}
