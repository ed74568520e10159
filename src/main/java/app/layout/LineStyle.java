package app.layout;

/** A realizer aspect that callers hand in with a configuration. */
public class LineStyle
{
}
