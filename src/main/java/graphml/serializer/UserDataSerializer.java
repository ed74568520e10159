/*
 * Reads port user data stored under the key "portuserdata". Each value is converted by
 * DataValueReader with the converter from getDataType, and a non-null result is stored on the
 * PortInfo.
 */
package graphml.serializer;

import collections.skiplist.ValueConverter;
import app.data.ValueConverters;
import app.io.graphml.input.GraphMLParseException;
import app.io.graphml.input.ParseContext;
import app.layout.PortInfo;

import org.w3c.dom.Node;

/**
 * Special user data parser for ports.
 *
 */
public class UserDataSerializer extends PortUserDataHandler {
    public String getDataKey() {
        return "portuserdata";
    }

    public void readUserData(PortInfo owner, Node node, ParseContext context) throws GraphMLParseException {
        Object oData = DataValueReader.read(node, context, this.getDataType());
        // When the value reads as null, setUserData is not called, so the port keeps whatever user
        // data it already had.
        if (oData != null) {
            owner.setUserData(oData);
        }

    }

    /**
     * This method is protected so that a subclass can supply a different converter.
     */
    protected ValueConverter getDataType() {
        return ValueConverters.defaultConverter();
    }
}
