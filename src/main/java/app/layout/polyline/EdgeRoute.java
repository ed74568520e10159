package app.layout.polyline;

import java.util.HashMap;

/**
 * An edge's route: its bend chain and, for each bend, the anchor where the route meets it.
 */
class EdgeRoute
{
  final BendChain bends;
  final HashMap anchors = new HashMap();

  EdgeRoute( final BendChain bends )
  {
    this.bends = bends;
  }

  Anchor get( final Bend bend )
  {
    return (Anchor) anchors.get( bend );
  }
}
