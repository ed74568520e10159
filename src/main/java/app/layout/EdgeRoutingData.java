package app.layout;

import java.util.HashMap;
import java.util.Map;

/**
 * The edges a {@link HierarchicalEdgeRouter} recorded at one node, each mapped to its
 * {@link EdgeRouteInfo}.
 */
class EdgeRoutingData
{
    private final Map routes;

    /**
     * @param routes the map to hold the records, or null for a new one
     */
    EdgeRoutingData (Map routes)
    {
        this.routes = routes != null ? routes : new HashMap();
    }

    Map routes ()
    {
        return routes;
    }

    static Map routesOf (EdgeRoutingData data)
    {
        return data.routes();
    }
}
