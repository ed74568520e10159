package app.layout.polyline;

/**
 * The router's costs: the penalty of a bend that breaks the spacing.
 */
class CostModel
{
  private final double penalty;

  CostModel( final double penalty )
  {
    this.penalty = penalty;
  }

  double getPenalty()
  {
    return penalty;
  }
}
