/*
 * Implements both Serializer and Deserializer; write receives a serialization event and runs an
 * empty body.
 */
package graphml.serializer;

import app.io.graphml.input.Deserializer;
import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.Serializer;

class ElementSerializer1 implements Serializer, Deserializer {
    public void write(SerializationEvent event) {
    }
}
