/*
 * Checks that UserDataSerializer.readUserData sets a PortInfo's user data to the text of a data
 * element and leaves it unchanged when the element is empty.
 */
package graphml.serializer;

import static org.junit.Assert.*;

import app.layout.PortInfo;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UserDataSerializerTest {
    @Test
    public void readsPortUserDataAndKeepsOldWhenEmpty() throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element data = doc.createElement("data");
        data.appendChild(doc.createTextNode("left"));
        PortInfo port = new PortInfo();
        port.setUserData("old");
        new UserDataSerializer().readUserData(port, data, null);
        assertEquals("left", port.getUserData());
        // An element with no child text counts as empty, so "left" from the previous read
        // survives.
        new UserDataSerializer().readUserData(port, doc.createElement("data"), null);
        assertEquals("left", port.getUserData());
    }
}
