package graphml.serializer;

import static org.junit.Assert.*;

import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TableParameterFilterTest {
    @Test
    public void recordsOnlyTableParameters() throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        TableParameterReader reader = new TableParameterReader();
        TableParameterFilter filter = new TableParameterFilter(reader);
        assertTrue(filter.accept(doc.createElementNS("urn:x", "Other")));
        assertTrue(filter.accept(doc.createElement("ColumnNodeLabelModelParameter")));
        assertNull(TableParameterReader.parameterNames(reader)[1]);

        Element column = doc.createElementNS("urn:x", "t:ColumnNodeLabelModelParameter");
        assertFalse(filter.accept(column));
        assertEquals("ColumnNodeLabelModelParameter", TableParameterReader.parameterNames(reader)[1]);
        assertSame(column, TableParameterReader.parameterNodes(reader)[1]);
        Element row = doc.createElementNS(null, "RowNodeLabelModelParameter");
        assertFalse(filter.accept(row));
        assertEquals("RowNodeLabelModelParameter", TableParameterReader.parameterNames(reader)[1]);
        assertSame(row, TableParameterReader.parameterNodes(reader)[1]);
        assertNull(TableParameterReader.parameterNames(reader)[0]);
    }
}
