package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultReaderSerializer6 implements ReaderSerializer {
}
