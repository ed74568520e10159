package app.layout;

/**
 * The box of a node: its upper-left corner and its size.
 */
public class NodeRect
{
    double x;
    double y;
    double width = 30;
    double height = 30;

    public double getX ()
    {
        return x;
    }

    public double getY ()
    {
        return y;
    }

    public double getWidth ()
    {
        return width;
    }

    public double getHeight ()
    {
        return height;
    }
}
