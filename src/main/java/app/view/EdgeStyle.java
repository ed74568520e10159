package app.view;

import app.layout.EdgeGraphics;
import java.util.ArrayList;

/**
 * A copy of an edge's drawing: its path as it was when copied.
 */
public class EdgeStyle
{
    private final PortPath portPath;

    public EdgeStyle (EdgeGraphics graphics)
    {
        portPath = new PortPath(graphics.getSourcePoint(), graphics.getTargetPoint(),
            new ArrayList(graphics.getBends()));
    }

    public PortPath getPortPath ()
    {
        return portPath;
    }
}
