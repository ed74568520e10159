package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultWriterSerializer6 implements WriterSerializer {
}
