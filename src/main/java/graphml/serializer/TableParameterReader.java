package graphml.serializer;

import org.w3c.dom.Node;

/**
 * Owner of a {@link TableParameterFilter}: keeps the name and the element of the table label
 * model parameter the filter met (slot 1; nothing in the code names slot 0).
 */
class TableParameterReader {
    private final String[] names = new String[2];
    private final Node[] nodes = new Node[2];

    static String[] parameterNames(TableParameterReader reader) {
        return reader.names;
    }

    static Node[] parameterNodes(TableParameterReader reader) {
        return reader.nodes;
    }
}
