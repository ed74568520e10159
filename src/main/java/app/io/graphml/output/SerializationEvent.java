/*
 * Carries one item and its write context through the serializers. The handled flag starts false
 * and ends the loop in WriteContext.serialize, so a serializer that writes the item must set it.
 */
package app.io.graphml.output;

/**
 * An item met while writing, offered to the serializers until one handles it.
 */
public class SerializationEvent {
    private final WriteContext context;
    private final Object item;
    private boolean handled;

    SerializationEvent(WriteContext context, Object item) {
        this.context = context;
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public XmlWriter getWriter() {
        return context.getWriter();
    }

    public WriteContext getContext() {
        return context;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    boolean isHandled() {
        return handled;
    }
}
