package app.layout.routing;

import app.reflect.DataMap;
import app.reflect.GraphEdge;

/**
 * Edge data of the main run of a {@link GroupNodeRouterStage}: tells the router, which runs with
 * scope 2, which edges the caller's scope selects. Edges at border marks are never selected.
 */
class GroupRoutingProvider implements DataMap {
  private final byte    scope;
  private final DataMap edgeData;
  private final DataMap nodeData;
  private final DataMap marks;

  /**
   * The stage is the one that runs the router; the answers do not depend on it. Scope 0 selects
   * every edge, 1 the edges at nodes the node data marks, 2 the edges the edge data marks; a
   * missing provider marks nothing.
   */
  GroupRoutingProvider(GroupNodeRouterStage stage, byte scope, DataMap edgeData,
                       DataMap nodeData, DataMap marks) {
    this.scope = scope;
    this.edgeData = edgeData;
    this.nodeData = nodeData;
    this.marks = marks;
  }

  public Object get(Object edge) {
    return Boolean.valueOf(getBool(edge));
  }

  public boolean getBool(Object edge) {
    GraphEdge e = (GraphEdge) edge;
    if(marks.getBool(e.source()) || marks.getBool(e.target())) {
      return false;
    }
    if(scope == 0) {
      return true;
    }
    if(scope == 1) {
      return nodeData != null && (nodeData.getBool(e.source()) || nodeData.getBool(e.target()));
    }
    return edgeData != null && edgeData.getBool(e);
  }
}
