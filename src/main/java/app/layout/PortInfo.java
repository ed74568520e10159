package app.layout;

/**
 * A port of an edge end.
 */
public class PortInfo
{
    private Object userData;
    /** The side (a bit) the port lies on. */
    int side;

    public void setUserData (Object data)
    {
        userData = data;
    }

    public Object getUserData ()
    {
        return userData;
    }

    public static PortInfo sourcePortOf (EdgeGraphics graphics)
    {
        return graphics.sourcePort;
    }

    public static PortInfo targetPortOf (EdgeGraphics graphics)
    {
        return graphics.targetPort;
    }

    /**
     * Whether the port fits a node's port flags: its side is one they allow, or they allow all.
     */
    public static boolean isCompatible (PortInfo port, Flags flags)
    {
        return flags.sides == 0 || (flags.sides & port.side) != 0;
    }

    public static void applySourcePort (PortInfo port, EdgeGraphics graphics)
    {
        graphics.sourcePort = port;
    }

    public static void applyTargetPort (PortInfo port, EdgeGraphics graphics)
    {
        graphics.targetPort = port;
    }
}
