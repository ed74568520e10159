package app.layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import app.layout.hierarchy.HierarchyManager;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.EdgeCursor;

/**
 * A utility class to traverse the neighborhood of given nodes.
 */
final class NeighborhoodTraversal
{
    /**
     * These are bit flags, so MODE_ALL is 3 and both masks test true for it.
     */
    private final static int MODE_IN = 1;
    private final static int MODE_OUT = 2;
    private final static int MODE_ALL = MODE_IN | MODE_OUT;

    private final HierarchyManager hierarchy;
    private final int depth;
    private final boolean collectSeen;
    private final int mode;

    /**
     * Creates a new instance of NeighborhoodTraversal.
     */
    NeighborhoodTraversal (HierarchyManager hierarchy, byte traversalDirection, 
        int maxDepth, boolean collectSeen)
    {
        this.hierarchy = hierarchy;
        this.depth = maxDepth;
        this.collectSeen = collectSeen;
        mode = toMode(traversalDirection);
    }

    /**
     * 1 selects in-edges and 2 out-edges. Any other value follows both.
     */
    private static int toMode (byte traversalDirection)
    {
        switch (traversalDirection) {
            case 1:
                return MODE_IN;
            case 2:
                return MODE_OUT;
            default:
                return MODE_ALL;
        }
    }

    /**
     * Performs a traversal starting at the given {@code nodes} and following
     * edges indicated by the &quot;traversal direction&quot; passed to the 
     * constructor.
     *
     * @param nodes {@code GraphNodes}
     * @param callback an instance to be notified of traversal progress and 
     *                 events
     */
    void traverse (Collection nodes, TraversalCallback callback)
    {
        // Seen is filled only when collectSeen is set. It holds start nodes plus the ancestors
        // that reachesSeen adds. Visited ensures each node is reported through onNode or onEdge at
        // most once.
        Set seen = new HashSet();
        Set visited = new HashSet();
        List current = new ArrayList(); // List<GraphNode>
        // Duplicate start nodes are reported once. Start nodes get onNode, but no onLevel call.
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            GraphNode n = (GraphNode)it.next();
            if (visited.add(n)) {
                callback.onNode(n);
                current.add(n);
                if (collectSeen) {
                    seen.add(n);
                }
            }
        }
        int level = 0;
        do {
            if (current.isEmpty()) {
                // traversal is done
                break;
            }
            // A depth of zero or less means unlimited. Depth 2 runs levels 1 and 2 only.
            if (depth > 0 && level >= depth) {
                // maximum depth exceeded
                break;
            }
            ++level;
            callback.onLevel(level);
            List next = new ArrayList(); // List<GraphNode>
            for (Iterator nit = current.iterator(); nit.hasNext(); ) {
                GraphNode n = (GraphNode)nit.next();
                // always a BFS-traversal
                // 1) check in-edges
                if ((mode & MODE_IN) == MODE_IN) {
                    // Walks from n up through its ancestors, so edges attached to an enclosing
                    // node also count for n.
                    for (GraphNode p = n; p != null; p = hierarchy.parent(p)) {
                        for (EdgeCursor ec = p.inEdges(); ec.valid(); ec.next()) {
                            GraphEdge e = ec.current();
                            if (hierarchy.isIncluded(e)) {
                                GraphNode nt = hierarchy.target(e);
                                // An included edge is followed only if its hierarchy target is n
                                // itself or lies under a seen ancestor.
                                if (nt == n || reachesSeen(seen, nt)) {
                                    GraphNode ns = hierarchy.source(e);
                                    // onEdgeVisited fires for every qualifying edge, even one
                                    // leading to a visited node. A false result from onEdge ends
                                    // the whole traversal at once, without onLevelEnd.
                                    callback.onEdgeVisited(n, e, ns, level);
                                    // The node is marked visited before the seen check, so a node
                                    // under a seen ancestor is never queued or reported later.
                                    if (visited.add(ns) && !reachesSeen(seen, ns)) {
                                        if (!callback.onEdge(n, e, ns, level)) {
                                            return;
                                        }
                                        next.add(ns);
                                    }
                                }
                            } else if (p == n) {
                                // edge not handled by the hierarchy, follow it directly
                                GraphNode ns = e.sourceNode();
                                callback.onEdgeVisited(n, e, ns, level);
                                if (visited.add(ns)) {
                                    if (!callback.onEdge(n, e, ns, level)) {
                                        return;
                                    }
                                    next.add(ns);
                                }
                            }
                        }
                    }
                }
                // 2) check out-edges
                if ((mode & MODE_OUT) == MODE_OUT) {
                    for (GraphNode p = n; p != null; p = hierarchy.parent(p)) {
                        for (EdgeCursor ec = p.outEdges(); ec.valid(); ec.next()) {
                            GraphEdge e = ec.current();
                            if (hierarchy.isIncluded(e)) {
                                GraphNode ns = hierarchy.source(e);
                                // Mirrors the in-edge case, with source and target swapped.
                                if (ns == n || reachesSeen(seen, ns)) {
                                    GraphNode nt = hierarchy.target(e);
                                    callback.onEdgeVisited(n, e, nt, level);
                                    if (visited.add(nt) && !reachesSeen(seen, nt)) {
                                        if (!callback.onEdge(n, e, nt, level)) {
                                            return;
                                        }
                                        next.add(nt);
                                    }
                                }
                            } else if (p == n) {
                                // edge not handled by the hierarchy, follow it directly
                                GraphNode nt = e.targetNode();
                                callback.onEdgeVisited(n, e, nt, level);
                                if (visited.add(nt)) {
                                    if (!callback.onEdge(n, e, nt, level)) {
                                        return;
                                    }
                                    next.add(nt);
                                }
                            }
                        }
                    }
                }
            }
            current = next;
            // This runs after the next level is built. Returning false stops before that level is
            // expanded.
            if (!callback.onLevelEnd(level)) {
                return;
            }
        } while (true);
    }

    /**
     * Checks whether one of the ancestors of the given {@code node} is in 
     * the given {@code seen} set.
     * Once such an ancestor is found, all ancestors checked before it are
     * added to the {@code seen} set, too.
     * 
     * @return true if and only if one of the ancestors of {@code node} is in
     * the given {@code seen} set
     */
    private boolean reachesSeen (Set seen, GraphNode node)
    {
        // This also short-circuits every call when collectSeen is off, because seen can then never
        // gain entries.
        if (seen.isEmpty()) {
            return false;
        }
        List xn = new ArrayList();
        // Starts at the parent, so the node itself is not tested. For example, if node has parent
        // a, a has parent b, and b has parent c in seen, then a and b are added, and a sibling of
        // node stops at a.
        for (GraphNode x = hierarchy.parent(node); x != null; x = hierarchy.parent(x)) {
            if (seen.contains(x)) {
                // this path was already traversed
                seen.addAll(xn);
                return true;
            }
            xn.add(x);
        }
        return false;
    }

}
