package app.layout.polyline;

import app.graph.EdgeGraph;
import app.reflect.GraphEdge;

/**
 * Wrapper class for edge actions.
 */
class EdgePairAction
{
  private final GraphEdge source;
  private final GraphEdge target;
  private final EdgeGraph graph;

  /**
   * Creates a new instance.
   * 
   * @param first the first edge
   * @param second the second edge or <code>null</code>
   */
  private EdgePairAction( final EdgeGraph graph, final GraphEdge first, final GraphEdge second )
  {
    this.source = first;
    this.target = second;
    this.graph = graph;
  }

  /**
   * Reinserts the edges.
   */
  void reinsert()
  {
    // The first edge is reinserted before the second is checked, so the same edge passed twice is
    // reinserted only once.
    graph.reInsertEdge( source );
    if( target != null && !graph.containsEdge( target ) )
    {
      graph.reInsertEdge( target );
    }
  }

  /**
   * Removes the edges.
   */
  void remove()
  {
    // Likewise, the second edge is removed only while still present, so one edge given twice is
    // removed once.
    graph.removeEdge( source );
    if( target != null && graph.containsEdge( target ) )
    {
      graph.removeEdge( target );
    }
  }

  EdgePairAction( final EdgeGraph graph, final GraphEdge first, final GraphEdge second, final AccessMarker marker )
  {
    this( graph, first, second );
  }

  /** Accessor method to <code>first</code>. */
  static GraphEdge getFirstEdge(final EdgePairAction action )
  {
    return action.source;
  }
}
