package graphml.serializer;

import app.io.graphml.input.Deserializer;

/** Holds no behaviour the code names. */
class ModelParser5 implements Deserializer {
}
