package app.layout;

/**
 * A node label model; its distance is what a writer keeps of it.
 */
public class SmartNodeLabelModel
{
    private final double distance;

    public SmartNodeLabelModel (double distance)
    {
        this.distance = distance;
    }

    public double getDistance ()
    {
        return distance;
    }
}
