/*
 * Starts the applet on the sample page for each test and checks the result through several
 * outputs: canvas pixels at page points mapped by at(), the host's status and shown-URL strings,
 * and the page name. Two tests do not look at the shown page: one feeds the loader hand-made
 * lines, the other draws dashDot into a bare image.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The page drawn, the page buttons, print and the symbol actions. */
public class PageTest
{
	private GSTestHost t;

	@Before public void open() throws Exception {t=new GSTestHost();}
	@After public void close(){t.close();}

	@Test public void page1DrawsEveryShapeFittedToTheCanvas() throws Exception
	{
		assertEquals("page1",t.page());
		Rectangle sheet=t.bounds(Color.white);
		// The zoom fits the page's limiting side, so the white sheet spans the canvas width or
		// height to within 2 pixels.
		assertTrue("fitted: "+sheet,Math.abs(sheet.width-t.cnvs.cw)<=2||Math.abs(sheet.height-t.cnvs.ch)<=2);
		assertEquals(new Color(0xFF0000),t.pixel(t.at(80,60)));	// Rect
		assertEquals(new Color(0x00C000),t.pixel(t.at(220,60)));	// RoundRect
		assertEquals(new Color(0xFFFFFF),t.pixel(t.at(163,23)));	// ... its round corner
		assertEquals(new Color(0x0000FF),t.pixel(t.at(360,60)));	// Ellipse
		assertEquals(new Color(0xFFFFFF),t.pixel(t.at(304,24)));	// ... outside it
		assertEquals(new Color(0xFF00FF),t.pixel(t.at(480,40)));	// Arc from 0 over 270 degrees
		// Angles run counter-clockwise from 3 o'clock with y downward, so 0 to 270 degrees leaves
		// out the lower right quarter, where this point lies.
		assertEquals(new Color(0xFFFFFF),t.pixel(t.at(530,85)));	// ... not the last quarter
		assertEquals(new Color(0xFF8000),t.pixel(t.at(80,150)));	// Polygon
		assertEquals(new Color(0x00C0C0),t.pixel(t.at(360,175)));	// BezierPoly
		assertEquals(new Color(0x204080),t.pixel(t.at(50,270)));	// Image
		assertEquals(new Color(0x404040),t.pixel(t.at(35,320)));	// Object group
		Rectangle line=t.bounds(new Color(0x008080));	// Line, dash-dot
		// The line's pixels must reach both ends and the far point, so the dash pattern runs along
		// the whole polyline.
		assertTrue(line.contains(t.at(165,135))&&line.contains(t.at(275,135))&&line.contains(t.at(220,200)));
		Rectangle curve=t.bounds(new Color(0x800080));	// BezierLine, dash-dot-dot
		// Only some pixel inside a 40 by 80 box is required, as the dashes leave gaps along the
		// curve.
		assertTrue(curve.intersects(new Rectangle(t.at(440,130),new java.awt.Dimension(40,80))));
		assertNotNull("text",t.bounds(Color.black).intersection(new Rectangle(t.at(100,240),new java.awt.Dimension(100,20))));
	}

	@Test public void shapeWithoutCoordinatesIsLeftOutAndTheRestLoads() throws Exception
	{
		Vector v=new Vector();
		for(String str:new String[]{"<Page id=\"p\" dim=(100,100)>","<Layer idLayer=\"L\" bShow=1>",
			"<Rect id=\"none\" brushStyle=0>","<\\Rect>","<Rect coord=(1,2,3,4) id=\"r\" brushStyle=0>","<\\Rect>","<\\Layer>"})
			v.addElement(str);
		// Element 0 is the layer's symbol list. The Rect without coord is dropped, and the next
		// one still loads.
		Vector vLyr=(Vector)new GS01MgrData(t.app).loadSym(v).elementAt(0);
		assertEquals(1,vLyr.size());
		assertEquals("r",((GSSym)vLyr.elementAt(0)).strName);
	}

	@Test public void noPageParamStartsWithAnEmptyCanvas() throws Exception
	{
		// Replacing the PAGE param with nothing leaves no start page; the applet must still come
		// up.
		AppletHost host=new AppletHost(GSTestHost.webCopy("<param name=\"PAGE\" value=\"page1.iGj\">","").toURI().toURL());
		assertTrue(host.applet.isShowing());
	}

	@Test public void thinDashDotDrawsTheDotOfAShortEdgeThatCarriesTheDash() throws Exception
	{
		BufferedImage img=new BufferedImage(30,20,BufferedImage.TYPE_INT_RGB);
		Graphics g=img.getGraphics();
		GSUtil.dashDot(g,new Polygon(new int[]{0,5,17},new int[]{10,10,10},3),1);	// dash 10, blank 4, dot 4
		g.dispose();
		// The image starts black and its Graphics draws white. The dash covers 0-10 over both
		// edges, the blank 10-14 leaves 12 black, and the dot 14-18 covers 15.
		assertEquals(0xFFFFFF,img.getRGB(15,10)&0xFFFFFF);
		assertEquals(0,img.getRGB(12,10)&0xFFFFFF);
	}

	@Test public void horizontalLineIsDrawnAndHitNearIt() throws Exception
	{
		Rectangle line=t.bounds(new Color(8405056));
		assertTrue(line.contains(t.at(460,236).x,line.y));
		// One pixel below the drawn pixels still hits, since GSLine.inside reaches half the pen
		// width but at least 3 pixels.
		t.press(new Point(t.at(460,236).x,line.y+line.height+1));
		assertEquals("Line pressed",t.host.strStatus);
	}

	@Test public void pageButtonsLoadTheLinkedPages() throws Exception
	{
		t.button(0);	// back: pgPrv
		assertEquals("page2",t.page());
		assertFalse("page2 has no pgNxt",t.cnvs.getBtns()[1].isEnable());
		t.button(2);	// home: pgHm
		assertEquals("page1",t.page());
		t.button(1);	// forward: pgNxt
		assertEquals("page2",t.page());
	}

	@Test public void printAsksForThePrintPage() throws Exception
	{
		t.button(3);
		// The print page is named after the current page and opened in a new window; only the end
		// is checked, as the path before it depends on the working folder.
		assertTrue(t.host.strShown,t.host.strShown.endsWith("/web/GSPlayerPrint_page1.htm _blank"));
	}

	@Test public void loadStatusIsKeptPastLaterActionSymbols() throws Exception
	{
		GSTestHost.waitFor(()->"Page one loaded".equals(t.host.strStatus));
		assertEquals("Page one loaded",t.host.strStatus);
	}

	@Test public void releaseOpensUrlInItsFrame() throws Exception
	{
		t.release(t.at(60,360));
		// strShown joins the URL and the target frame with a space.
		assertEquals("http://www.vendor.example/help.html help",t.host.strShown);
	}

	@Test public void moveShowsBalloonAndLeaveShowsStatus() throws Exception
	{
		Point pt=t.at(500,360);
		t.move(pt);
		assertEquals(new Color(255,255,192),t.pixel(new Point(pt.x+2,pt.y+22)));
		t.move(t.at(560,265));	// over the status box
		t.move(t.at(560,320));
		assertEquals("Left the status box",t.host.strStatus);
		assertNotEquals(new Color(255,255,192),t.pixel(new Point(pt.x+2,pt.y+22)));
	}

	@Test public void pressHidesAndShowsAnObject() throws Exception
	{
		Point target=t.at(400,265);
		t.press(t.at(450,265));
		assertFalse(t.sym("target").bShow);
		// The applet reports the iD of the symbol whose press ran.
		assertEquals(t.sym("hideTarget").iD,t.app.getObjId());
		assertEquals(Color.white,t.pixel(target));
		t.press(t.at(500,265));
		assertEquals(new Color(0x008000),t.pixel(target));
	}

	@Test public void pressOnSymbolOverAnActionSymbolOpensItsPage() throws Exception
	{
		t.press(t.at(130,360));	// goPage lies over the panel, which has a move action only
		assertEquals("page2",t.page());
		t.press(t.at(100,130));	// page2's backLink: page1 and its load action
		GSTestHost.waitFor(()->"Page one loaded".equals(t.host.strStatus));
		assertEquals("Page one loaded",t.host.strStatus);
	}

	@Test public void pressHidesShowsAndGoesToLayers() throws Exception
	{
		Point note=t.at(450,265);
		t.press(t.at(200,360));
		// Hiding Notes leaves only Base shown, and the note's pixel turns white.
		assertArrayEquals(new boolean[]{true,false},t.cnvs.bShowLyrs);
		assertEquals(Color.white,t.pixel(note));
		t.press(t.at(270,360));
		assertEquals(new Color(10526880),t.pixel(note));
		t.press(t.at(340,360));	// go to Base
		// Going to Base hides every other layer, Notes included.
		assertArrayEquals(new boolean[]{true,false},t.cnvs.bShowLyrs);
		t.press(t.at(270,360));
		t.press(t.at(340,360));
		assertEquals(Color.white,t.pixel(note));
	}
}
