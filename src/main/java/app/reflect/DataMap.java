package app.reflect;

/**
 * Read access to data kept per node or edge (or any other key).
 */
public interface DataMap
{
    Object get (Object key);

    /**
     * True only when the value is {@link Boolean#TRUE}.
     */
    boolean getBool (Object key);
}
