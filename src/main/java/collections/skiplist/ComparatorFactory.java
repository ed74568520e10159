package collections.skiplist;

/**
 * Comparisons for sorting.
 */
public class ComparatorFactory
{
    /** Returns -1, 0 or 1 as a is below, equal to or above b. */
    public static int compare (double a, double b)
    {
        if (a < b)
            return -1;
        if (a > b)
            return 1;
        return 0;
    }
}
