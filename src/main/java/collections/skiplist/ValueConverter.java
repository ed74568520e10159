package collections.skiplist;

/**
 * Turns the text of a data element into a value.
 */
public interface ValueConverter
{
    Object convert (String text);
}
