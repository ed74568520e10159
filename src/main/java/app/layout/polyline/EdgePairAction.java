package app.layout.polyline;

import app.graph.EdgeGraph;
import app.reflect.GraphEdge;

/**
 * Wrapper class for edge actions.
 */
class EdgePairAction
{
  private final GraphEdge first;
  private final GraphEdge second;
  private final EdgeGraph graph;

  /**
   * Creates a new instance.
   * 
   * @param first the first edge
   * @param second the second edge or <code>null</code>
   */
  private EdgePairAction( final EdgeGraph graph, final GraphEdge first, final GraphEdge second )
  {
    this.first = first;
    this.second = second;
    this.graph = graph;
  }

  /**
   * Reinserts the edges.
   */
  void reinsert()
  {
    // The first edge is reinserted before the second is checked, so the same edge passed twice is
    // reinserted only once.
    graph.reInsertEdge( first );
    if( second != null && !graph.containsEdge( second ) )
    {
      graph.reInsertEdge( second );
    }
  }

  /**
   * Removes the edges.
   */
  void remove()
  {
    // Likewise, the second edge is removed only while still present, so one edge given twice is
    // removed once.
    graph.removeEdge( first );
    if( second != null && graph.containsEdge( second ) )
    {
      graph.removeEdge( second );
    }
  }

  EdgePairAction( final EdgeGraph graph, final GraphEdge first, final GraphEdge second, final AccessMarker marker )
  {
    this( graph, first, second );
  }

  /** Accessor method to <code>first</code>. */
  static GraphEdge getFirstEdge(final EdgePairAction action )
  {
    return action.first;
  }
}
