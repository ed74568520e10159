package app.layout;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A listener that adjusts the zoom to the slider value as it changes.
 */
class ZoomSliderListener implements ChangeListener
{
    /**
     * The controller.
     */
    private final ZoomController zoomController;

    /**
     * Creates a new instance of ZoomSliderListener.
     */
    ZoomSliderListener (ZoomController controller)
    {
        this.zoomController = controller;
    }

    /**
     * Called by the slider as it is adjusted.
     * @param e the event
     */
    public void stateChanged (ChangeEvent e)
    {
        // The adjusting flag blocks re-entry while the zoom is applied. Without it, a change
        // raised by applyZoom would run this listener again.
        if (!ZoomController.isAdjusting(zoomController)) {
            ZoomController.setAdjusting(zoomController, true);
            // The slider holds log10 of the zoom times 100. For example, 0 gives 1.0, 100 gives
            // 10.0 and -100 gives 0.1.
            double zoom = Math.pow(10,((JSlider)e.getSource()).getValue()/100.0);
            zoomController.target.setZoom(zoom);
            zoomController.target.applyZoom();
            ZoomController.setAdjusting(zoomController, false);
        }
    }
}
