package app.layout;

/**
 * A layouter that works around the core layouter it is given.
 */
public abstract class LayoutStage implements Layouter, StageWrapper
{
    private Layouter coreLayouter;

    public LayoutStage ()
    {
    }

    public LayoutStage (Layouter core)
    {
        coreLayouter = core;
    }

    public Layouter getCoreLayouter ()
    {
        return coreLayouter;
    }
}
