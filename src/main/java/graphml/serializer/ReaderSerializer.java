package graphml.serializer;

/**
 * What {@link GraphMLHandler#addReader} keeps; the code names none of its members.
 */
public interface ReaderSerializer {
}
