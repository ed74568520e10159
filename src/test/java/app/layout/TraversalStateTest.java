/*
 * Tests TraversalState's reset and unwind, with traverse overridden to count its runs and to
 * assert that pending, filters and visited are all empty whenever it runs. After unwind only one
 * of the two filters remains, and one pending item has been added; runs must reach exactly 2 over
 * the two resets and two unwinds.
 */
package app.layout;

import static org.junit.Assert.*;
import org.junit.Test;

public class TraversalStateTest
{
    int runs;
    TraversalState state;

    /** Unmatched, it adds work. */
    SearchFilter filter (final boolean match)
    {
        return new SearchFilter() {
            public boolean matches ()
            {
                // With match false this returns the negation of pending.add: adding "work" the
                // first time reports no match.
                return match || !state.pending.add("work");
            }
        };
    }

    @Test
    public void resetAndUnwind ()
    {
        state = new TraversalState(new RealizerContext(), null, 0) {
            void traverse ()
            {
                runs++;
                assertTrue(pending.isEmpty() && filters.isEmpty() && visited.isEmpty());
            }
        };
        state.reset();
        state.unwind();
        state.filters.add(filter(false));
        state.filters.add(filter(true));
        state.unwind();
        assertEquals(1, state.filters.size());
        assertEquals(1, state.pending.size());
        state.reset();
        assertEquals(2, runs);
    }
}
