/*
 * Orders keys by the primary coordinate; on a tie, keys whose flag is false come before keys whose
 * flag is true. Node, secondary and tertiary are stored but never compared.
 */
package app.layout;

import app.reflect.GraphNode;
import collections.skiplist.ComparatorFactory;

class SortKey implements Comparable
{
    final double primary;
    final GraphNode node;
    final boolean flag;
    final double secondary;
    final double tertiary;

    public SortKey (double cord, GraphNode n, boolean isSrc, double x, double y) 
    {
        primary = cord;
        node = n;
        flag = isSrc;
        secondary = x;
        tertiary = y;
    }

    public int compareTo (Object o) 
    {
        SortKey sk = (SortKey)o;
        int comp = ComparatorFactory.compare(primary,sk.primary);
        if ( comp != 0 )
            return comp;
        if ( flag != sk.flag ) {
            if ( flag ) 
                return 1;
            else 
                return -1;
        }
        return 0;
    }
}
