package app.layout;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A node drawn through a RealizerConfig. Its geometry and label anchor are rebuilt from its
 * bounds, which the config's NodeBounds may set first.
 */
public class RealizerNode
{
    RealizerConfig config;
    final Rectangle2D.Double bounds = new Rectangle2D.Double();
    /** The outline, a copy of the bounds as of the last refreshGeometry. */
    Rectangle2D.Double geometry;
    /** Where the labels sit: the centre of the outline. */
    Point2D.Double labelAnchor;

    void refreshGeometry ()
    {
        geometry = (Rectangle2D.Double)bounds.clone();
    }

    void updateLabels ()
    {
        labelAnchor = new Point2D.Double(geometry.getCenterX(), geometry.getCenterY());
    }
}
