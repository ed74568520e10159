package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultWriterSerializer4 implements WriterSerializer {
}
