package app.layout.io;

import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.Serializer;

/** Holds no behaviour the code names. */
public class LayoutWriter implements Serializer
{
    public void write (SerializationEvent event)
    {
    }
}
