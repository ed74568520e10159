package app.layout;

/**
 * The port flags of a node. {@link #FLAG} is always false; loops of the form
 * {@code do {...} while (!flag)} rely on it.
 */
public class Flags
{
    public static final boolean FLAG = false;
    /** The sides (bits) on which the node takes ports; 0 takes every side. */
    int sides;
}
