package app.io.graphml.input;

/**
 * A reader of items the parser is given; the code names none of its members, so the parser
 * keeps deserializers but asks none of them.
 */
public interface Deserializer {
}
