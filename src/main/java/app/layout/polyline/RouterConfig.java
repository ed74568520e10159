package app.layout.polyline;

import app.graph.EdgeGraph;
import app.reflect.GraphEdge;

/**
 * The router's settings: one edge layout descriptor for all edges, and the cost model, which
 * also holds the spacing penalty.
 */
class RouterConfig
{
  private final EdgeLayoutDescriptor descriptor;
  private final CostModel costModel;

  RouterConfig( final EdgeLayoutDescriptor descriptor, final CostModel costModel )
  {
    this.descriptor = descriptor;
    this.costModel = costModel;
  }

  EdgeLayoutDescriptor getDefaultDescriptor()
  {
    return descriptor;
  }

  EdgeLayoutDescriptor getEdgeLayoutDescriptor( final GraphEdge edge )
  {
    return descriptor;
  }

  /** Whether the router routes the edge: whether the graph holds it. */
  boolean containsEdge( final GraphEdge edge, final EdgeGraph graph )
  {
    return graph.containsEdge( edge );
  }

  CostModel getCostModel()
  {
    return costModel;
  }

  CostModel getSpacing()
  {
    return costModel;
  }
}
