import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

/** The toolbar, its balloon help, the JUMPERS param and the disabled buttons' look. */
public class ToolbarTest
{
	@Test public void mouseOverAButtonShowsItsBalloon() throws Exception
	{
		GSTestHost t=new GSTestHost();
		try {
			GSUtilBtn btn=t.cnvs.getBtns()[5];
			// The toolbar holds two more components than buttons.
			assertEquals(16,((java.awt.Container)btn.getParent()).getComponentCount()-2);	// 16 buttons, zoom and language choices
			t.mouse(btn,MouseEvent.MOUSE_ENTERED,5,5);
			// The balloon sits by button 5: 5*24 for its left edge, plus 12 for half a button,
			// plus 2, gives x 134.
			assertEquals(new Color(255,255,192),t.pixel(new Point(5*24+12+2,12)));
			btn.loadImg(GS01Cnvs.StrImgs[5]);	// a new image while the mouse is over it
			// A new image does not resize the button.
			assertEquals(24,btn.getSize().width);
			t.mouse(btn,MouseEvent.MOUSE_EXITED,5,5);
			assertNotEquals(new Color(255,255,192),t.pixel(new Point(5*24+12+2,12)));
		} finally {t.close();}
	}

	@Test public void jumpersHideButtons() throws Exception
	{
		// The JUMPERS string is replaced by one with 0 at positions 1 and 15, so those two buttons
		// drop out.
		GSTestHost t=new GSTestHost(GSTestHost.webCopy("1111111111111111","1011111111111110"));
		try {
			GSUtilBtn[] btns=t.cnvs.getBtns();
			assertNull(btns[1].getParent());
			assertNull(btns[15].getParent());
			assertNotNull(btns[0].getParent());
			assertNotNull(btns[16].getParent());	// the logo button always shows
		} finally {t.close();}
	}

	@Test public void disabledButtonsPaintGray() throws Exception
	{
		GSTestHost t=new GSTestHost();
		try {
			t.button(0);	// page2: no forward link, one layer
			GSUtilBtn[] btns=t.cnvs.getBtns();
			assertFalse(btns[1].isEnable());
			assertFalse(btns[15].isEnable());
			Color on=paint(btns[0]),off=paint(btns[1]);
			// Disabled paints gray (equal channels), while the enabled button's centre is colored.
			assertTrue(off.getRed()==off.getGreen()&&off.getGreen()==off.getBlue());
			assertNotEquals(on.getRed(),on.getBlue());
		} finally {t.close();}
	}

	private static Color paint(GSUtilBtn btn)
	{
		BufferedImage img=new BufferedImage(24,24,BufferedImage.TYPE_INT_RGB);
		Graphics g=img.getGraphics();
		btn.paint(g);
		g.dispose();
		// The centre pixel of the 24 by 24 button.
		return new Color(img.getRGB(12,12));
	}
}
