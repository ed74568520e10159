package graphml.serializer;

/**
 * What {@link GraphMLHandler#addWriter} keeps; the code names none of its members.
 */
public interface WriterSerializer {
}
