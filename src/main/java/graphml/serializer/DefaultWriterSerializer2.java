package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultWriterSerializer2 implements WriterSerializer {
}
