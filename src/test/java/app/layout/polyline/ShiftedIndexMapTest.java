/*
 * Tests ShiftedIndexMap over a six-entry chain: moving one index beside another shifts the indices
 * between them by one, and getPrev and getNext undo each other.
 */
package app.layout.polyline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ShiftedIndexMapTest
{
  /**
   * Returns the getPrev table, then the getNext table, for indices 0 to 5, and checks that each
   * lookup is reversed by the other.
   */
  private static int[][] maps( final int first, final int second )
  {
    final ShiftedIndexMap map =
        new ShiftedIndexMap( new PolylineChain( Arrays.asList( new Object[6] ) ), first, second );
    final int[][] result = new int[2][6];
    for( int i = 0; i < 6; i++ )
    {
      result[0][i] = map.getPrev( i );
      result[1][i] = map.getNext( i );
      assertEquals( i, map.getNext( map.getPrev( i ) ) );
      assertEquals( i, map.getPrev( map.getNext( i ) ) );
    }
    return result;
  }

  @Test
  public void movesOneEntryBesideAnother()
  {
    final int[][] forward = maps( 4, 1 );
    // With (4, 1), getPrev places entry 4 at position 1 and moves 1, 2 and 3 up one; getNext is
    // the inverse permutation.
    assertArrayEquals( new int[] { 0, 4, 1, 2, 3, 5 }, forward[0] );
    assertArrayEquals( new int[] { 0, 2, 3, 4, 1, 5 }, forward[1] );
    // Swapping the arguments swaps the two tables.
    final int[][] backward = maps( 1, 4 );
    assertArrayEquals( new int[] { 0, 2, 3, 4, 1, 5 }, backward[0] );
    assertArrayEquals( new int[] { 0, 4, 1, 2, 3, 5 }, backward[1] );
  }
}
