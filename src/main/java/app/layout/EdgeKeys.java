package app.layout;

/**
 * Data provider keys of edges.
 */
public class EdgeKeys
{
    public static final Object TARGET_CAP = "EdgeKeys.TARGET_CAP";
    public static final Object TARGET_BENDS = "EdgeKeys.TARGET_BENDS";
}
