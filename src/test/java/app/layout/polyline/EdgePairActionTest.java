/*
 * Tests that EdgePairAction's remove takes both of its edges out of the graph and reinsert puts
 * them back. The second action depends on the first reinsert having restored both edges.
 */
package app.layout.polyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;

public class EdgePairActionTest
{
  @Test
  public void removesAndReinsertsEachEdgeOnce()
  {
    final Graph graph = new Graph();
    final GraphNode a = graph.createNode();
    final GraphNode b = graph.createNode();
    final GraphEdge e = graph.createEdge( a, b );
    final GraphEdge f = graph.createEdge( b, a );

    final EdgePairAction pair = new EdgePairAction( graph, e, f, null );
    pair.remove();
    assertEquals( 0, graph.edgeCount() );
    pair.reinsert();
    assertEquals( 2, graph.edgeCount() );

    // The same edge given twice must be handled once.
    final EdgePairAction twice = new EdgePairAction( graph, e, e, null );
    twice.remove();
    assertFalse( graph.containsEdge( e ) );
    // The count drops from 2 to 1, not to 0.
    assertEquals( 1, graph.edgeCount() );
    twice.reinsert();
    assertEquals( 2, graph.edgeCount() );
  }
}
