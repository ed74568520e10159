package graphml.serializer;

import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.Serializer;

/** Holds no behaviour the code names. */
class ModelWriter3 implements Serializer {
    public void write(SerializationEvent event) {
    }
}
