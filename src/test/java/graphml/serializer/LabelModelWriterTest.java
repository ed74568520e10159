/*
 * Writes a realizer graph whose nodes carry label model data under
 * NodeReaderHandler.LABEL_MODEL_KEY, then parses the bytes with a DOM parser to check the XML
 * produced for a SmartNodeLabelModel, a SmartNodeLabelModelParameter and a plain string that no
 * serializer handles.
 */
package graphml.serializer;

import static org.junit.Assert.*;

import app.layout.RealizerContext;
import app.layout.SmartNodeLabelModel;
import app.layout.SmartNodeLabelModelParameter;
import app.reflect.NodeMap;
import java.io.ByteArrayInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LabelModelWriterTest {
    @Test
    public void writesLabelModelsMetWhileWriting() throws Exception {
        RealizerContext g = new RealizerContext();
        NodeMap models = g.createNodeMap();
        models.set(g.createNode(), new SmartNodeLabelModel(7));
        models.set(g.createNode(), new SmartNodeLabelModelParameter(0.5, 1, -0.5, 0, 2, 3, 0, -1));
        models.set(g.createNode(), "no label model");
        g.addDataProvider(NodeReaderHandler.LABEL_MODEL_KEY, models);
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getElementsByTagNameNS with "*" to match elements by
        // local name whatever their prefix.
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(GraphMLHandlerTest.write(g)));

        Element model = (Element) doc.getElementsByTagNameNS("*", "SmartNodeLabelModel").item(0);
        assertEquals("7.0", model.getAttribute("distance"));
        // The model element's grandparent is the first node's element, id n0, so the model sits
        // two levels inside its node.
        assertEquals("n0", ((Element) model.getParentNode().getParentNode()).getAttribute("id"));
        Element p = (Element) doc.getElementsByTagNameNS("*", "SmartNodeLabelModelParameter").item(0);
        String[] names = "nodeRatioX nodeRatioY labelRatioX labelRatioY offsetX offsetY upX upY".split(" ");
        // Each constructor argument appears as a double attribute in order, so 1 becomes 1.0 and 0
        // becomes 0.0.
        String[] values = "0.5 1.0 -0.5 0.0 2.0 3.0 0.0 -1.0".split(" ");
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], values[i], p.getAttribute(names[i]));
        }
        // no serializer writes the string: the third node's data holds only its Geometry
        Element data = (Element) doc.getElementsByTagNameNS("*", "data").item(2);
        assertEquals(1, data.getElementsByTagNameNS("*", "*").getLength());
    }
}
