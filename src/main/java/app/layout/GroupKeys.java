package app.layout;

/**
 * Data provider keys of edge groups.
 */
public class GroupKeys
{
    /** The group object of an edge at its source; edges sharing one at a node form a group. */
    public static final Object SOURCE_GROUP = "GroupKeys.SOURCE_GROUP";
    /** The group object of an edge at its target. */
    public static final Object TARGET_GROUP = "GroupKeys.TARGET_GROUP";
    public static final Object SOURCE_CAP = "GroupKeys.SOURCE_CAP";
    public static final Object SOURCE_BENDS = "GroupKeys.SOURCE_BENDS";
}
