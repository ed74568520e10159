package app.layout;

import javax.swing.JSlider;

/**
 * A slider that zooms a view. The slider holds log10 of the zoom times 100, from -100 (0.1) to
 * 100 (10.0), starting at 0 (1.0).
 */
public class ZoomController
{
    final JSlider slider = new JSlider(-100, 100, 0);
    final Zoomable target;
    /** Set while the listener applies a zoom. */
    private boolean adjusting;

    public ZoomController (Zoomable target)
    {
        this.target = target;
        slider.addChangeListener(new ZoomSliderListener(this));
    }

    static boolean isAdjusting (ZoomController controller)
    {
        return controller.adjusting;
    }

    static void setAdjusting (ZoomController controller, boolean adjusting)
    {
        controller.adjusting = adjusting;
    }
}
