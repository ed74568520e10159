package app.io.graphml.output;

/**
 * Thrown when a GraphML document cannot be written.
 */
public class GraphMLWriteException extends RuntimeException {
    public GraphMLWriteException(Throwable cause) {
        super(cause);
    }
}
