package app.util;

import app.reflect.EdgeMap;

/**
 * Factory methods for data maps that live outside any graph.
 */
public final class Maps
{
    private Maps ()
    {
    }

    public static EdgeMap createHashedEdgeMap ()
    {
        return new EdgeMap();
    }
}
