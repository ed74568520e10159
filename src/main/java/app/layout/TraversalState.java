/*
 * Holds traversal state over a hierarchy: a visited bit set, pending work and a stack of filters.
 */
package app.layout;

import java.util.ArrayList;
import java.util.BitSet;
import app.layout.hierarchy.HierarchyManager;

abstract class TraversalState extends AbstractTraversal 
{
    final HierarchyManager hierarchy;
    BitSet visited;
    ArrayList filters;

    TraversalState (RealizerContext ctx, HierarchyManager hierarchy, int traversalMode) 
    {
        super(ctx, traversalMode);
        this.hierarchy = hierarchy;
    }

    /**
     * Each call discards the earlier state and then starts traverse() on it.
     */
    void reset ()
    {
        pending = new ArrayList();
        filters = new ArrayList();
        visited = new BitSet(context.nodeCount());
        traverse();
    }

    /**
     * Returns once pending holds work or no filters remain, and pops the last filter only when its
     * matches() is true.
     */
    void unwind ()
    {
        do {
            if ( !pending.isEmpty() )
                break;
            if ( filters.isEmpty() )
                break;
            int size = filters.size();
            if (((SearchFilter)filters.get(size-1)).matches()) {
                filters.remove(size - 1);
            }
        } while (true);
    }

    abstract void traverse ();
}
