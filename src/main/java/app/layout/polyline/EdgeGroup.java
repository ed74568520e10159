/*
 * Collects the edges and shared bends of one edge group, identified by node, group object and end;
 * package classes reach its live lists and resolved flag through the static accessors. The bend
 * list keeps insertion order, and a set kept in step with it makes each bend appear only once.
 */
package app.layout.polyline;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.reflect.GraphNode;

/**
 * Edges grouped at one node by one group object. Groups with the same node, object and end are
 * equal. The bends the group's edges share are kept in order, each once.
 */
class EdgeGroup
{
  private final GraphNode node;
  private final Object id;
  private final boolean atTarget;
  private final List edges = new ArrayList();
  private final List bends = new ArrayList();
  private final Set bendSet = new HashSet();
  private boolean resolved;
  double offset;

  EdgeGroup( final GraphNode node, final Object id, final boolean atTarget )
  {
    this.node = node;
    this.id = id;
    this.atTarget = atTarget;
  }

  void addBend( final Bend bend )
  {
    // The set's add result decides, so a repeated bend keeps its first position in the list.
    if( bendSet.add( bend ) )
    {
      bends.add( bend );
    }
  }

  void remove( final Bend bend )
  {
    bendSet.remove( bend );
    bends.remove( bend );
  }

  public boolean equals( final Object o )
  {
    if( !( o instanceof EdgeGroup ) )
    {
      return false;
    }
    final EdgeGroup g = (EdgeGroup) o;
    // The node compares by identity but the group object by equals, so a null id throws here;
    // atTarget keeps source and target groups at one node apart.
    return g.node == node && g.atTarget == atTarget && g.id.equals( id );
  }

  public int hashCode()
  {
    // atTarget is left out of the hash; equal groups still hash alike.
    return node.hashCode() ^ id.hashCode();
  }

  /**
   * Returns the live list, not a copy.
   */
  static List getEdges( final EdgeGroup group )
  {
    return group.edges;
  }

  static List getBends( final EdgeGroup group )
  {
    return group.bends;
  }

  static Set getBendSet( final EdgeGroup group )
  {
    return group.bendSet;
  }

  static boolean isResolved( final EdgeGroup group )
  {
    return group.resolved;
  }

  static void setResolved( final EdgeGroup group, final boolean resolved )
  {
    group.resolved = resolved;
  }

  static void setOffset( final EdgeGroup group, final double offset )
  {
    group.offset = offset;
  }
}
