package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultWriterSerializer8 implements WriterSerializer {
}
