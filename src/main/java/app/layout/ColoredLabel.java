/*
 * Paints a label as a filled rectangle in the background color, with its text centered inside.
 * Calling layout() first refreshes frame and textLayout, so a null color skips the fill and null
 * text color or layout skips the text.
 */
package app.layout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public abstract class ColoredLabel extends AbstractLabel
{
    Color color = Color.lightGray;

    public ColoredLabel () 
    {
        super();
    }

    public void paint (Graphics2D g) 
    {
        layout();
        // paint the background
        if (color != null) {
            g.setColor(color);
            g.fill(frame);
        }
        // paint text
        if ((textColor != null) && (textLayout != null)) {
            g.setColor(textColor);
            Rectangle2D rect = textLayout.getBounds();
            // The x offset centers the text bounds horizontally; subtracting rect.getY(), the
            // negative ascent, puts the text's top at the frame top before adding half the spare
            // height. Frame height 30 with bounds y -10, height 12: baseline at frame.y + 10 + 9 =
            // frame.y + 19.
            textLayout.draw(g,
                            (float)(frame.x + (frame.width - rect.getWidth()) / 2.0),
                            (float)(frame.y - rect.getY() + (frame.height - rect.getHeight()) / 2.0));
        }
    }

    public Color getColor () 
    {
        return color;
    }

    public void setColor (Color color) 
    {
        this.color = color;
    }
}
