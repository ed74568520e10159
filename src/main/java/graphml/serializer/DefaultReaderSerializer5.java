package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultReaderSerializer5 implements ReaderSerializer {
}
