package app.io.graphml.output;

/**
 * Writes the items it knows as XML.
 */
public interface Serializer {
    /**
     * Writes the event's item and marks the event handled; an item it does not know is left alone.
     */
    void write(SerializationEvent event) throws GraphMLWriteException;
}
