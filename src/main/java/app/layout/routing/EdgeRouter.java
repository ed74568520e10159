package app.layout.routing;

import app.layout.LayoutGraph;
import app.layout.LayoutStage;
import app.reflect.CellList;
import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;

/**
 * Plain stand-in for the edge router stage: it routes each edge in scope as a straight path
 * between the centres of its end nodes, with no bends, and finds no obstacle-free routes. Scope 0
 * routes every edge, 1 the edges at nodes marked under the node data key, 2 the edges marked under
 * the edge data key.
 */
public class EdgeRouter extends LayoutStage {
  private static final Object EDGE_DATA_KEY = "EdgeRouter.EDGES";
  private static final Object NODE_DATA_KEY = "EdgeRouter.NODES";

  private byte scope = 0;

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    DataMap edges = graph.getDataProvider(EDGE_DATA_KEY);
    DataMap nodes = graph.getDataProvider(NODE_DATA_KEY);
    for(EdgeCursor c = graph.edges(); c.ok(); c.next()) {
      GraphEdge e = c.edge();
      if(scope == 0
         || scope == 1 && nodes != null && (nodes.getBool(e.source()) || nodes.getBool(e.target()))
         || scope == 2 && edges != null && edges.getBool(e)) {
        CellList path = new CellList();
        path.add(graph.getCenter(e.source()));
        path.add(graph.getCenter(e.target()));
        graph.setPath(e, path);
      }
    }
  }

  /** The distance routes keep from nodes; the straight paths here do not use it. */
  public double getRoutingDistance() {
    return 10.0;
  }

  /** The size of the marks that stand for a group's border. */
  public double getBorderSize() {
    return 5.0;
  }

  public Object getEdgeDataKey() {
    return EDGE_DATA_KEY;
  }

  public Object getNodeDataKey() {
    return NODE_DATA_KEY;
  }

  public byte getScope() {
    return scope;
  }

  public void setScope(byte scope) {
    this.scope = scope;
  }
}
