/*
 * A writable DataMap backed by a HashMap: keys match by equals and hashCode, set replaces any
 * earlier value for a key, and getBool reads a missing or non-Boolean value as false.
 */
package app.reflect;

import java.util.HashMap;

/**
 * A hash-backed {@link DataMap} that can also be written.
 */
public class NodeMap implements DataMap
{
    private final HashMap values = new HashMap();

    public Object get (Object key)
    {
        return values.get(key);
    }

    public boolean getBool (Object key)
    {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void set (Object key, Object value)
    {
        values.put(key, value);
    }

    public void setBool (Object key, boolean value)
    {
        values.put(key, Boolean.valueOf(value));
    }

    void clear ()
    {
        values.clear();
    }
}
