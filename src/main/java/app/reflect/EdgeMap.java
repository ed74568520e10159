package app.reflect;

/**
 * A hash-backed map for edges; {@code put} is another spelling of {@code set}.
 */
public class EdgeMap extends NodeMap
{
    public void put (Object key, Object value)
    {
        set(key, value);
    }

    public void put (Object key, boolean value)
    {
        setBool(key, value);
    }
}
