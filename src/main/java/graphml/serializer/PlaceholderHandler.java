package graphml.serializer;

/**
 * Declares no fields or methods, so instances carry no state.
 */
class PlaceholderHandler { 
}
