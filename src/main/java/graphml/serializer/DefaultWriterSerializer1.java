package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultWriterSerializer1 implements WriterSerializer {
}
