package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultReaderSerializer2 implements ReaderSerializer {
}
