package app.layout.routing;

import app.layout.LayoutGraph;
import app.layout.StageWrapper;

/**
 * Answers whether a stage's core layouter can lay out a graph, without laying it out.
 */
class LayoutCheckStage {
  private final StageWrapper stage;

  LayoutCheckStage(StageWrapper stage) {
    this.stage = stage;
  }

  boolean canLayout(LayoutGraph graph) {
    return stage.getCoreLayouter().canLayout(graph);
  }
}
