package app.io.graphml;

/**
 * A feature the writer and the parser both keep as a default; the code names none of its
 * members.
 */
public interface SharedFeature {
}
