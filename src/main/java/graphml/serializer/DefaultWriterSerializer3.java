package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultWriterSerializer3 implements WriterSerializer {
}
