package graphml.serializer;

import org.w3c.dom.Node;

/**
 * Stops at a table label model parameter element and records its name and
 * node in the owner; every other element is accepted.
 */
class TableParameterFilter implements ElementFilter {
    private final TableParameterReader owner;

    TableParameterFilter(TableParameterReader owner) {
        this.owner = owner;
    }

    public boolean accept(Node node) {
        String name = node.getLocalName();
        // Only the local name is compared, so the namespace prefix does not matter. A null local
        // name fails both checks, and the node is accepted.
        if (!"ColumnNodeLabelModelParameter".equals(name) && !"RowNodeLabelModelParameter".equals(name)) {
            return true;
        } else {
            // Only slot 1 is written; a later matching element overwrites the values recorded for
            // an earlier one.
            TableParameterReader.parameterNames(this.owner)[1] = name;
            TableParameterReader.parameterNodes(this.owner)[1] = node;
            return false;
        }
    }
}
