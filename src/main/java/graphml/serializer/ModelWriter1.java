/*
 * A Serializer whose write method receives an event and has an empty body.
 */
package graphml.serializer;

import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.Serializer;

class ModelWriter1 implements Serializer {
    public void write(SerializationEvent event) {
    }
}
