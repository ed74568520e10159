package app.layout.polyline;

/**
 * Keys of a Node's data.
 */
class LayoutKeys
{
  /** The list of graph nodes whose edges end at the node. */
  static final Object INPUT_EDGES = "LayoutKeys.INPUT_EDGES";
  /** The list of graph nodes whose edges start at the node. */
  static final Object OUTPUT_EDGES = "LayoutKeys.OUTPUT_EDGES";
}
