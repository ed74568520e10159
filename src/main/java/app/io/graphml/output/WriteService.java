package app.io.graphml.output;

/**
 * A service the writer keeps as a default; the code names none of its members.
 */
public interface WriteService {
}
