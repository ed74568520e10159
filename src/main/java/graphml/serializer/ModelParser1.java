/*
 * A package-private Deserializer declaring no fields or methods of its own.
 */
package graphml.serializer;

import app.io.graphml.input.Deserializer;

class ModelParser1 implements Deserializer {
}
