/*
 * Checks that TableParameterFilter rejects column and row label model parameter elements,
 * recording each rejected element's local name and node at slot 1 of the reader's arrays, and
 * accepts anything else.
 */
package graphml.serializer;

import static org.junit.Assert.*;

import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TableParameterFilterTest {
    @Test
    public void recordsOnlyTableParameters() throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        TableParameterReader reader = new TableParameterReader();
        String[] names = TableParameterReader.parameterNames(reader);
        Node[] nodes = TableParameterReader.parameterNodes(reader);
        TableParameterFilter filter = new TableParameterFilter(reader);
        assertTrue(filter.accept(doc.createElementNS("urn:x", "Other")));
        // a node without a local name is accepted
        assertTrue(filter.accept(doc.createElement("ColumnNodeLabelModelParameter")));
        assertNull(names[1]);

        Element column = doc.createElementNS("urn:x", "t:ColumnNodeLabelModelParameter");
        assertFalse(filter.accept(column));
        assertEquals("ColumnNodeLabelModelParameter", names[1]);
        assertSame(column, nodes[1]);
        // Matching goes by local name: the prefixed name in urn:x and this unprefixed one with no
        // namespace both match, and the later one overwrites slot 1.
        Element row = doc.createElementNS(null, "RowNodeLabelModelParameter");
        assertFalse(filter.accept(row));
        assertEquals("RowNodeLabelModelParameter", names[1]);
        assertSame(row, nodes[1]);
    }
}
