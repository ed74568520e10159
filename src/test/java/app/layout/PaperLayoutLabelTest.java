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
        paper.setImageableArea(10, 20, 260, 150);
        PageFormat pf = new PageFormat();
        pf.setPaper(paper);
        label.setText("Page 1");
        for (int o = PageFormat.LANDSCAPE; o <= PageFormat.REVERSE_LANDSCAPE; o++) {
            pf.setOrientation(o);
            BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
            label.setPrintContext(img.createGraphics(), pf);
            label.paint(label.printContext.graphics);
            Rectangle2D.Double f = label.frame;
            assertEquals(new Rectangle2D.Double(pf.getImageableX(), pf.getImageableY() + pf.getImageableHeight() - f.height,
                pf.getImageableWidth(), f.height), f);
            assertEquals(Color.lightGray.getRGB(), img.getRGB((int)f.x + 1, (int)f.y + 1));
            Rectangle text = new Rectangle(-1, -1);
            for (int x = 0; x < 300; x++)
                for (int y = 0; y < 300; y++)
                    if (img.getRGB(x, y) == Color.black.getRGB())
                        text.add(x, y);
            assertEquals(f.getCenterX(), text.getCenterX(), 1.5);
            assertEquals(f.getCenterY(), text.getCenterY(), 1.5);
        }
        label.setText("");
        label.layout();
        assertEquals(new Rectangle2D.Double(), label.frame);
        label.setText(null);
        label.layout();
        assertEquals(new Rectangle2D.Double(), label.frame);
    }
}
