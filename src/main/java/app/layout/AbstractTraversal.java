package app.layout;

import java.util.ArrayList;

/**
 * Base of the traversals over a realizer graph: the graph, the traversal mode and the work
 * still pending.
 */
abstract class AbstractTraversal
{
    final RealizerContext context;
    final int mode;
    ArrayList pending;

    AbstractTraversal (RealizerContext context, int mode)
    {
        this.context = context;
        this.mode = mode;
    }
}
