/*
 * Tests SortKey ordering: the first argument decides first, between equal first arguments an
 * unflagged key sorts before a flagged one, and the last two arguments do not affect compareTo.
 */
package app.layout;

import static org.junit.Assert.*;
import org.junit.Test;

public class SortKeyTest
{
    @Test
    public void ordersByPrimaryThenUnflaggedFirst ()
    {
        SortKey flagged = new SortKey(1, null, true, 0, 0);
        SortKey high = new SortKey(2, null, false, 0, 0);
        SortKey plain = new SortKey(1, null, false, 5, 5);
        assertTrue(flagged.compareTo(high) < 0);
        assertTrue(flagged.compareTo(plain) > 0 && plain.compareTo(flagged) < 0);
        assertEquals(0, plain.compareTo(new SortKey(1, null, false, 9, 9)));
    }
}
