/*
 * Tests that PaperLayoutLabel paints a light gray band across the bottom of the page's imageable
 * area with its text centred in black, in every page orientation, and paints nothing once its text
 * is empty or null. Each pass hands a fresh image to setPrintContext before paint, then reads the
 * label's frame and the image pixels.
 */
package app.layout;

import static org.junit.Assert.*;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.*;
import org.junit.Test;

public class PaperLayoutLabelTest
{
    @Test
    public void paintsBandAtBottomWithCentredText ()
    {
        PaperLayoutLabel label = new PaperLayoutLabel();
        Paper paper = new Paper();
        paper.setSize(300, 200);
        // Orientation changes how PageFormat reports this imageable area, so the expected frame is
        // computed from pf's getters instead of fixed numbers.
        paper.setImageableArea(10, 20, 260, 150);
        PageFormat pf = new PageFormat();
        pf.setPaper(paper);
        label.setText("Page 1");
        // LANDSCAPE, PORTRAIT and REVERSE_LANDSCAPE are consecutive constants, so this loop covers
        // all three orientations.
        for (int o = PageFormat.LANDSCAPE; o <= PageFormat.REVERSE_LANDSCAPE; o++) {
            pf.setOrientation(o);
            // A 300 by 300 image holds the 300 by 200 page whichever way it is turned.
            BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
            label.setPrintContext(img.createGraphics(), pf);
            label.paint(label.printContext.graphics);
            Rectangle2D.Double f = label.frame;
            assertEquals(new Rectangle2D.Double(pf.getImageableX(), pf.getImageableY() + pf.getImageableHeight() - f.height,
                pf.getImageableWidth(), f.height), f);
            // The pixel one step inside the band's top-left corner must carry the band colour.
            assertEquals(Color.lightGray.getRGB(), img.getRGB((int)f.x + 1, (int)f.y + 1));
            Rectangle text = inked(img);
            // The centre of the black pixels may be up to 1.5 pixels off the band's centre.
            assertEquals(f.getCenterX(), text.getCenterX(), 1.5);
            assertEquals(f.getCenterY(), text.getCenterY(), 1.5);
        }
        // cleared text: a zero frame and none of the old text painted
        String[] empty = {"", null};
        for (int i = 0; i < empty.length; i++) {
            label.setText(empty[i]);
            BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
            label.setPrintContext(img.createGraphics(), pf);
            label.paint(label.printContext.graphics);
            assertEquals(new Rectangle2D.Double(), label.frame);
            // An image with no black pixels comes back from inked as the untouched starting
            // rectangle.
            assertEquals(new Rectangle(-1, -1), inked(img));
        }
    }

    /** The bounds of the text colour's pixels; width -1 when there are none. */
    private static Rectangle inked (BufferedImage img)
    {
        // A negative size means no pixel found yet: Rectangle.add then sets the box to the first
        // point with zero size, and each later point grows it.
        Rectangle text = new Rectangle(-1, -1);
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if (img.getRGB(x, y) == Color.black.getRGB())
                    text.add(x, y);
        return text;
    }
}
