package graphml.serializer;

/** Holds no behaviour the code names. */
class DefaultWriterSerializer7 implements WriterSerializer {
}
