package app.layout;

/**
 * A layouter that wraps another one, its core layouter.
 */
public interface StageWrapper
{
    /**
     * The wrapped layouter, or <code>null</code> if there is none.
     */
    Layouter getCoreLayouter ();
}
