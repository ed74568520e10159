/*
 * Writes SmartNodeLabelModel and SmartNodeLabelModelParameter items as GraphML elements in a fixed
 * namespace. write checks the type of the item, passes it to the matching method and marks the
 * event handled. Any other item is left unhandled.
 */
package graphml.serializer;

import app.io.graphml.output.GraphMLWriteException;
import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.Serializer;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.XmlWriter;
import app.layout.SmartNodeLabelModel;
import app.layout.SmartNodeLabelModelParameter;

/**
 * This is a <code>LabelModelWriter</code>
 * capable of writing out {@link SmartNodeLabelModel} and
 * {@link SmartNodeLabelModelParameter} data. 
 * 
 */
public class LabelModelWriter implements Serializer {
    public void write(SerializationEvent context) throws GraphMLWriteException {
        Object entity = context.getItem();
        if (entity instanceof SmartNodeLabelModel) {
            this.writeSmartNodeLabelModel((SmartNodeLabelModel) entity, context.getWriter(), context.getContext());
            // The handled flag is set only after a type match, so for unmatched items the event
            // remains unhandled.
            context.setHandled(true);
        } else if (entity instanceof SmartNodeLabelModelParameter) {
            this.writeSmartNodeLabelModelParameter((SmartNodeLabelModelParameter) entity, context.getWriter(), context.getContext());
            context.setHandled(true);
        }
    }

    protected void writeSmartNodeLabelModelParameter(SmartNodeLabelModelParameter param, XmlWriter w, WriteContext context) {
        // Writes eight attributes in a fixed order: node ratios, label ratios, offsets and then
        // the up vector, each given as X then Y.
        w.writeStartElement("SmartNodeLabelModelParameter", "http://www.yworks.com/xml/graphml");
        w.writeAttribute("nodeRatioX", param.getNodeRatioX());
        w.writeAttribute("nodeRatioY", param.getNodeRatioY());
        w.writeAttribute("labelRatioX", param.getLabelRatioX());
        w.writeAttribute("labelRatioY", param.getLabelRatioY());
        w.writeAttribute("offsetX", param.getOffsetX());
        w.writeAttribute("offsetY", param.getOffsetY());
        w.writeAttribute("upX", param.getUpX());
        w.writeAttribute("upY", param.getUpY());
        w.writeEndElement();
    }

    protected void writeSmartNodeLabelModel(SmartNodeLabelModel model, XmlWriter w, WriteContext context) {
        // The model element carries a single attribute, distance.
        w.writeStartElement("SmartNodeLabelModel", "http://www.yworks.com/xml/graphml");
        w.writeAttribute("distance", model.getDistance());
        w.writeEndElement();
    }
}
