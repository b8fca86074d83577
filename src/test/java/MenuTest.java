/*
 * Each test presses the menu box at page point 400,350. It checks GSMenu's fill near the open
 * menu's lower right corner before acting on it.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A symbol's pop-up menu. */
public class MenuTest
{
	private GSTestHost t;
	private Rectangle r;

	@Before public void openMenu() throws Exception
	{
		t=new GSTestHost();
		t.press(t.at(400,350));	// the menu box
		GSMenu menu=(GSMenu)GSTestHost.get(t.cnvs,"menu");
		r=menu.rectMenu;
		assertEquals(new Color(255,255,192),t.pixel(new Point(r.x+r.width-3,r.y+r.height-3)));
	}

	@After public void close(){t.close();}

	@Test public void moveHighlightsAndPressOpensThePage() throws Exception
	{
		// A quarter of the way down lands in the first row and three quarters down in the last,
		// for a menu of two rows.
		Point row0=new Point(r.x+r.width-3,r.y+r.height/4);
		t.move(row0);
		assertEquals(Color.blue,t.pixel(row0));
		t.press(row0);
		assertEquals("page2",t.page());
		// Choosing an item closes the menu.
		assertNull(GSTestHost.get(t.cnvs,"menu"));
	}

	@Test public void pressOnWebRowAsksTheBrowser() throws Exception
	{
		t.press(new Point(r.x+5,r.y+r.height*3/4));
		assertEquals("http://www.vendor.example/ _blank",t.host.strShown);
		assertEquals("page1",t.page());
	}

	@Test public void pressOutsideClosesItOnly() throws Exception
	{
		// The press only closes the menu; goPage beneath it opens no page.
		t.press(t.at(130,360));	// on goPage
		assertNull(GSTestHost.get(t.cnvs,"menu"));
		assertEquals("page1",t.page());
		assertNull(t.host.strShown);
		assertNotEquals(new Color(255,255,192),t.pixel(new Point(r.x+r.width-3,r.y+r.height-3)));
	}
}
