package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultReaderSerializer4 implements ReaderSerializer {
}
