package app.layout;

/**
 * Lays out a graph.
 */
public interface Layouter
{
    void doLayout (LayoutGraph graph);

    /**
     * Whether {@link #doLayout} can lay out the graph; the graph is left as it is.
     */
    boolean canLayout (LayoutGraph graph);
}
