package app.layout;

/**
 * A realizer aspect that gives a node its size; the node keeps its upper-left corner.
 */
public class NodeBounds
{
    final double width;
    final double height;

    public NodeBounds (double width, double height)
    {
        this.width = width;
        this.height = height;
    }

    void update (RealizerNode node)
    {
        node.bounds.width = width;
        node.bounds.height = height;
    }
}
