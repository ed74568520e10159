/*
 * Holds the eight placement values of a smart node label, each as an x and y pair: node ratio,
 * label ratio, offset and up vector; they are set once by the constructor and only read back
 * through the getters.
 */
package app.layout;

/**
 * The eight values by which a {@link SmartNodeLabelModel} places a label.
 */
public class SmartNodeLabelModelParameter
{
    private final double nodeRatioX, nodeRatioY, labelRatioX, labelRatioY;
    private final double offsetX, offsetY, upX, upY;

    /**
     * Takes the values in field order, x before y in each pair; none is checked or normalized, so
     * any double, NaN included, is kept as given.
     */
    public SmartNodeLabelModelParameter (double nodeRatioX, double nodeRatioY, double labelRatioX,
        double labelRatioY, double offsetX, double offsetY, double upX, double upY)
    {
        this.nodeRatioX = nodeRatioX;
        this.nodeRatioY = nodeRatioY;
        this.labelRatioX = labelRatioX;
        this.labelRatioY = labelRatioY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.upX = upX;
        this.upY = upY;
    }

    public double getNodeRatioX ()
    {
        return nodeRatioX;
    }

    public double getNodeRatioY ()
    {
        return nodeRatioY;
    }

    public double getLabelRatioX ()
    {
        return labelRatioX;
    }

    public double getLabelRatioY ()
    {
        return labelRatioY;
    }

    public double getOffsetX ()
    {
        return offsetX;
    }

    public double getOffsetY ()
    {
        return offsetY;
    }

    public double getUpX ()
    {
        return upX;
    }

    public double getUpY ()
    {
        return upY;
    }
}
