/*
 * Tests that moving ZoomController's slider calls setZoom once and then applyZoom, and that
 * applyZoom moving the slider itself starts no second zoom.
 */
package app.layout;

import static org.junit.Assert.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ZoomSliderListenerTest
{
    /**
     * A field, so the Zoomable built inside the constructor call can reach the controller
     * afterwards.
     */
    ZoomController c;

    /** applyZoom moves the slider: no second zoom. */
    @Test
    public void sliderSetsZoomOnceWithoutReentry ()
    {
        final List calls = new ArrayList();
        c = new ZoomController(new Zoomable() {
            public void setZoom (double zoom) { calls.add("" + zoom); }
            public void applyZoom () { calls.add("apply"); c.slider.setValue(50); }
        });
        c.slider.setValue(100);
        c.slider.setValue(-100);
        // The log pairs slider value 100 with zoom 10.0 and value -100 with 0.1; the setValue(50)
        // made inside applyZoom leaves no entry.
        assertEquals("[10.0, apply, 0.1, apply]", calls.toString());
    }
}
