package app.layout.hierarchy;

import app.layout.RealizerContext;
import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * The groups of one graph and the nodes they hold. A manager registers itself for its graph
 * when it is made; {@link #of} finds it again.
 */
public class HierarchyManager
{
    /** Graph to manager; the manager holds its graph weakly, so both can be collected. */
    private static final WeakHashMap managers = new WeakHashMap();

    private final WeakReference graph;
    private final HashMap parents = new HashMap();
    private final HashMap children = new HashMap();
    private final HashSet groups = new HashSet();
    private final HashSet excluded = new HashSet();
    private final HashSet insideView = new HashSet();
    private final HashMap edgeData = new HashMap();

    public HierarchyManager (Graph graph)
    {
        this.graph = new WeakReference(graph);
        managers.put(graph, this);
    }

    /**
     * The manager of the graph, or null.
     */
    public static HierarchyManager of (Graph graph)
    {
        return (HierarchyManager)managers.get(graph);
    }

    public static HierarchyManager forGraph (Graph graph)
    {
        return of(graph);
    }

    /**
     * The managed graph when it is a realizer context, else null.
     */
    public RealizerContext getRealizer ()
    {
        Object g = graph.get();
        return g instanceof RealizerContext ? (RealizerContext)g : null;
    }

    /**
     * Moves the node into the given group; null moves it to the top level. The parent becomes a
     * group node.
     */
    public void setParentNode (GraphNode n, GraphNode parent)
    {
        GraphNode old = (GraphNode)parents.remove(n);
        if (old != null) {
            ((ArrayList)children.get(old)).remove(n);
        }
        if (parent != null) {
            setGroupNode(parent, true);
            parents.put(n, parent);
            ((ArrayList)children.get(parent)).add(n);
        }
    }

    public void setGroupNode (GraphNode n, boolean group)
    {
        if (group) {
            if (groups.add(n)) {
                children.put(n, new ArrayList());
            }
        } else if (groups.remove(n)) {
            ArrayList kids = (ArrayList)children.remove(n);
            for (int i = 0; i < kids.size(); i++) {
                parents.remove(kids.get(i));
            }
        }
    }

    public boolean isGroupNode (GraphNode n)
    {
        return groups.contains(n);
    }

    /**
     * The group directly holding the node, or null at the top level.
     */
    public GraphNode getGroupOf (GraphNode n)
    {
        return (GraphNode)parents.get(n);
    }

    public GraphNode parent (GraphNode n)
    {
        return getGroupOf(n);
    }

    /**
     * The direct children of a group, in the order they joined it.
     */
    public NodeCursor childrenOf (GraphNode n)
    {
        ArrayList kids = (ArrayList)children.get(n);
        return new NodeCursor(kids != null ? kids : new ArrayList());
    }

    /**
     * Leaves the node out of the hierarchy (or takes it back in).
     */
    public void setExcluded (GraphNode n, boolean exclude)
    {
        if (exclude) {
            excluded.add(n);
        } else {
            excluded.remove(n);
        }
    }

    public boolean isExcluded (GraphNode n)
    {
        return excluded.contains(n);
    }

    /**
     * Whether the hierarchy handles the edge: neither end is excluded.
     */
    public boolean isIncluded (GraphEdge e)
    {
        return !isExcluded(e.source()) && !isExcluded(e.target());
    }

    /**
     * Marks the node as shown in the inside view of its group (or not).
     */
    public void setInsideView (GraphNode n, boolean inside)
    {
        if (inside) {
            insideView.add(n);
        } else {
            insideView.remove(n);
        }
    }

    public boolean isInsideView (GraphNode n)
    {
        return insideView.contains(n);
    }

    /**
     * Sets the nodes an edge stands for when it is drawn at other nodes (an edge drawn at a group
     * for one of its members); null keeps the edge's own end.
     */
    public void setEnds (GraphEdge e, GraphNode source, GraphNode target)
    {
        InterEdgeData data = getEdgeData(e);
        data.source = source;
        data.target = target;
    }

    /**
     * The source as the hierarchy sees it: the node set with {@link #setEnds}, else the edge's own.
     */
    public GraphNode getSourceNode (GraphEdge e)
    {
        InterEdgeData data = (InterEdgeData)edgeData.get(e);
        return data != null && data.source != null ? data.source : e.source();
    }

    public GraphNode source (GraphEdge e)
    {
        return getSourceNode(e);
    }

    public GraphNode getTargetNode (GraphEdge e)
    {
        InterEdgeData data = (InterEdgeData)edgeData.get(e);
        return data != null && data.target != null ? data.target : e.target();
    }

    public GraphNode target (GraphEdge e)
    {
        return getTargetNode(e);
    }

    /**
     * Whether the edge crosses a group's border: its ends lie in different groups.
     */
    public boolean isInterEdge (GraphEdge e)
    {
        return getGroupOf(getSourceNode(e)) != getGroupOf(getTargetNode(e));
    }

    /**
     * The key of the view that shows the node: the group holding it, null at the top level.
     */
    public Object getLocalKey (GraphNode n)
    {
        return getGroupOf(n);
    }

    /**
     * The node that stands for {@code n} in the view of the key: {@code n} or its ancestor
     * directly in that group; null when {@code n} is not under it.
     */
    public GraphNode getRepresentative (GraphNode n, Object key)
    {
        GraphNode r = n;
        while (r != null && getGroupOf(r) != key) {
            r = getGroupOf(r);
        }
        return r;
    }

    /**
     * The edge's data, made on first use.
     */
    public InterEdgeData getEdgeData (GraphEdge e)
    {
        InterEdgeData data = (InterEdgeData)edgeData.get(e);
        if (data == null) {
            data = new InterEdgeData();
            edgeData.put(e, data);
        }
        return data;
    }

    /**
     * Per-edge data: user data by key, and the ends set with {@link #setEnds}.
     */
    public static class InterEdgeData
    {
        private final HashMap userData = new HashMap();
        GraphNode source;
        GraphNode target;

        public Object getUserData (Object key)
        {
            return userData.get(key);
        }

        public void setUserData (Object key, Object value)
        {
            userData.put(key, value);
        }
    }
}
