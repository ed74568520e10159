package app.io.graphml.output;

/**
 * Writes data elements, and the keys they refer to, for the nodes and edges.
 */
public interface OutputHandler {
    void writeKeys(XmlWriter writer);

    /**
     * Writes this handler's data elements for the node or edge, if it has any for it.
     */
    void writeData(WriteContext context, Object item);
}
