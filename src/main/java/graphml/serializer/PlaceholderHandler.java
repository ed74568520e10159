/*
 * Adds nothing to GraphElementParser; GraphMLHandler returns it for realizer graphs that have no
 * hierarchy manager.
 */
package graphml.serializer;

import app.io.graphml.input.GraphElementParser;

class PlaceholderHandler extends GraphElementParser { 
}
