package app.layout.polyline;

/**
 * Marks the package's accessor constructors (see EdgePairAction); callers pass null.
 */
class AccessMarker
{
}
