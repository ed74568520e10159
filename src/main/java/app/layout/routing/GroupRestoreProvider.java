package app.layout.routing;

import app.reflect.DataMap;
import app.reflect.GraphEdge;

/**
 * Edge data of the batch runs of a {@link GroupNodeRouterStage}: selects what the main run would,
 * but only edges at group nodes.
 */
class GroupRestoreProvider extends GroupRoutingProvider {
  private final DataMap groups;

  GroupRestoreProvider(GroupNodeRouterStage stage, byte scope, DataMap edgeData,
                       DataMap nodeData, DataMap marks, DataMap groups) {
    super(stage, scope, edgeData, nodeData, marks);
    this.groups = groups;
  }

  public boolean getBool(Object edge) {
    GraphEdge e = (GraphEdge) edge;
    return (groups.getBool(e.source()) || groups.getBool(e.target())) && super.getBool(edge);
  }
}
