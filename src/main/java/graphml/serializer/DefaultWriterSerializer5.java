package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultWriterSerializer5 implements WriterSerializer {
}
