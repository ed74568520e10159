package app.layout.grouping;

import app.layout.LayoutGraph;
import app.reflect.DataMap;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The group nesting of a graph, read from its {@link GroupingKeys} providers when created, so it
 * still answers for nodes hidden later.
 */
public class Grouping {
  private final Map parents  = new HashMap();
  private final Map children = new HashMap();

  public Grouping(LayoutGraph graph) {
    DataMap parentMap = graph.getDataProvider(GroupingKeys.PARENT_KEY);
    if(parentMap == null) {
      return;
    }
    for(NodeCursor c = graph.nodes(); c.ok(); c.next()) {
      Object parent = parentMap.get(c.node());
      if(parent != null) {
        parents.put(c.node(), parent);
        Collection list = (Collection) children.get(parent);
        if(list == null) {
          list = new ArrayList();
          children.put(parent, list);
        }
        list.add(c.node());
      }
    }
  }

  /**
   * Whether no node of the graph is a group node (also when there is no group provider).
   */
  public static boolean isFlat(LayoutGraph graph) {
    DataMap groups = graph.getDataProvider(GroupingKeys.GROUP_KEY);
    if(groups != null) {
      for(NodeCursor c = graph.nodes(); c.ok(); c.next()) {
        if(groups.getBool(c.node())) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * The group that holds the node, or <code>null</code> at the top level.
   */
  public GraphNode getParent(GraphNode n) {
    return (GraphNode) parents.get(n);
  }

  /**
   * The nodes nested in the node at any depth.
   */
  public Collection getDescendants(GraphNode n) {
    ArrayList result = new ArrayList();
    // Each node found is looked up in turn, so the list grows level by level.
    for(int i = -1; i < result.size(); i++) {
      Collection list = (Collection) children.get(i < 0 ? n : result.get(i));
      if(list != null) {
        result.addAll(list);
      }
    }
    return result;
  }

  public void dispose() {
    parents.clear();
    children.clear();
  }
}
