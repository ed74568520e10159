package app.layout.grouping;

/**
 * Data provider keys of a grouped graph.
 */
public interface GroupingKeys {
  /** Node to Boolean: whether the node is a group node. */
  Object GROUP_KEY = "GroupingKeys.GROUP";

  /** Node to its parent group node (none at the top level). */
  Object PARENT_KEY = "GroupingKeys.PARENT";
}
