package app.layout;

/**
 * A view a ZoomController zooms.
 */
public interface Zoomable
{
    void setZoom (double zoom);

    /** Shows the view at the zoom last set. */
    void applyZoom ();
}
