package app.layout;

import app.io.graphml.input.Deserializer;
import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.Serializer;

/** Holds no behaviour the code names. */
public class RoomBoundsKeeper implements Serializer, Deserializer
{
    public void write (SerializationEvent event)
    {
    }
}
