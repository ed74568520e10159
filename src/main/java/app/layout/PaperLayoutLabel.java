/*
 * Lays out a print label as a band across the bottom of the page's imageable area, with its height
 * set by the text. The band's position depends on the page orientation, because the Paper is
 * described in portrait terms.
 */
package app.layout;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class PaperLayoutLabel extends ColoredLabel
{
    void layout () 
    {
        // The frame and the text layout are reset first, so empty or null text leaves a
        // zero-size frame and nothing to draw.
        frame.setFrame(0,0,0,0);
        textLayout = null;
        if ((text == null) || "".equals(text))
            return;
        textLayout = new TextLayout(text, font, printContext.graphics.getFontRenderContext());
        Rectangle2D rect = textLayout.getBounds();
        // The band is 20 units taller than the text bounds; text 12 high gives a 32-high band,
        // with the text centered when painted.
        double newlen = rect.getHeight() + 20;
        Paper paper = printContext.pageFormat.getPaper();
        // In portrait, the band spans the full imageable width and its bottom edge sits on the
        // bottom of the imageable area.
        if (printContext.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
            frame = new Rectangle2D.Double(
                                           paper.getImageableX(),
                                           paper.getImageableY() +
                                           paper.getImageableHeight() - newlen,
                                           paper.getImageableWidth(),
                                           newlen);
            return;
        }
        // In landscape, the page is rotated, so the band's width is the imageable height, and its
        // x and y come from the paper's height and imageable x.
        if (printContext.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
            frame = new Rectangle2D.Double(
                                           paper.getHeight() -
                                           paper.getImageableY() -
                                           paper.getImageableHeight(),
                                           paper.getImageableX() +
                                           paper.getImageableWidth() - newlen,
                                           paper.getImageableHeight(),
                                           newlen);
            return;
        }
        // Reverse landscape mirrors the landscape case. Any other orientation value keeps the
        // zero-size frame set above, although textLayout is still built.
        if (printContext.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
            frame = new Rectangle2D.Double(
                                           paper.getImageableY(),
                                           paper.getWidth() -
                                           paper.getImageableX() - newlen,
                                           paper.getImageableHeight(),
                                           newlen);
        }
    }
}
