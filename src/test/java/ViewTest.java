/*
 * Tests the applet's view: each test starts from a fresh host where zoom in then fit have been
 * pressed, and keeps the cyan shape's bounds as the reference fit. Tests press toolbar buttons by
 * index, pick Choice items, move scrollbars and send mouse events through GSTestHost, then measure
 * drawn colours or read private fields by name. Where a test needs other page params, it closes
 * the shared host and opens one on a changed copy of the web page. After closes whichever host is
 * current.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Zoom, scrollbars, dimensions, the About window and languages. */
public class ViewTest
{
	private static final Color CYAN=new Color(0x00C0C0);	// page1's BezierPoly, 120 units wide
	private GSTestHost t;
	/**
	 * The cyan shape's on-screen bounds at fit, which zoom, previous and fit results are measured
	 * against.
	 */
	private Rectangle fit;

	@Before public void open() throws Exception
	{
		t=new GSTestHost();
		t.button(5);	// the first fit comes from a zoom in, whose page offset may round a pixel apart
		t.button(9);
		fit=t.bounds(CYAN);
	}

	@After public void close(){t.close();}

	private Point centre(Rectangle r){return new Point(r.x+r.width/2,r.y+r.height/2);}

	/**
	 * Passes when the two differ by at most iTol pixels, so a tolerance of 2 accepts 98 to 102 for
	 * 100.
	 */
	private void near(int iExp,int iAct,int iTol){assertTrue(iExp+" ~ "+iAct,Math.abs(iExp-iAct)<=iTol);}

	private void choose(Choice chc,String strItem) throws Exception
	{
		chc.select(strItem);
		// Choice.select does not notify listeners, so the event is dispatched by hand for the
		// canvas to react.
		GSTestHost.dispatch(chc,new ItemEvent(chc,ItemEvent.ITEM_STATE_CHANGED,strItem,ItemEvent.SELECTED));
	}

	private void centred(Rectangle sheet)
	{
		// The sheet must sit half the spare space from each edge: a canvas 500 wide and a sheet
		// 300 wide give x 100, give or take 2.
		near((t.cnvs.cw-sheet.width)/2,sheet.x,2);
		near((t.cnvs.ch-sheet.height)/2,sheet.y,2);
	}

	@Test public void zoomInKeepsTheCentreAndPreviousGoesBack() throws Exception
	{
		Point c=new Point(t.cnvs.cw/2,t.cnvs.ch/2);
		t.button(5);
		Rectangle r=t.bounds(CYAN);
		near(fit.width*2,r.width,3);
		// Zooming by 2 about c moves a point p to c+2*(p-c): with c.x 300 and fit centre 320, the
		// new centre is 340.
		near(c.x+2*(centre(fit).x-c.x),centre(r).x,4);
		near(c.y+2*(centre(fit).y-c.y),centre(r).y,4);
		t.button(7);
		// Previous restores the exact earlier view, so equality is required rather than a
		// tolerance.
		assertEquals(fit,t.bounds(CYAN));
	}

	@Test public void zoomOutCentresTheWholePage() throws Exception
	{
		t.button(6);
		near(fit.width/2,t.bounds(CYAN).width,2);
		centred(t.bounds(Color.white));
	}

	@Test public void oneToOneChoiceAndFit() throws Exception
	{
		t.button(8);
		near(120,t.bounds(CYAN).width,2);
		choose(t.cnvs.getZmChoice(),"200%");
		near(240,t.bounds(CYAN).width,2);
		t.button(9);
		assertEquals(fit,t.bounds(CYAN));
	}

	@Test public void oneToOneAfterZoomingOutDrawsAtPageSize() throws Exception
	{
		for(int i=0;i<4;i++) t.button(6);	// to 7%
		t.button(8);
		Rectangle red=t.bounds(Color.red);	// page1's Rect, 120 units wide
		near(120,red.width,1);
		assertTrue(red+" on the sheet",t.bounds(Color.white).contains(red));
	}

	@Test public void fitAfterZoomAndPanCentresThePage() throws Exception
	{
		t.close();
		t=new GSTestHost(GSTestHost.webCopy("height=\"520\"","height=\"521\""));	// a canvas height where 400*(ch/400f) > ch
		assertEquals(478,t.cnvs.ch);
		t.button(5);
		// A track-sized pan before fit checks that fit drops the pan.
		scrollDown(100);
		t.button(9);
		centred(t.bounds(Color.white));
	}

	@Test public void dragZoomShowsTheDraggedRectangle() throws Exception
	{
		t.button(4);
		t.press(fit.getLocation());
		t.mouse(MouseEvent.MOUSE_DRAGGED,new Point(fit.x+fit.width,fit.y+fit.height));
		t.release(new Point(fit.x+fit.width,fit.y+fit.height));
		Rectangle r=t.bounds(CYAN);
		// The dragged rectangle should fill the canvas along its tighter axis; the tolerance is 3%
		// of the drawn width.
		double dScl=Math.min((double)t.cnvs.cw/fit.width,(double)t.cnvs.ch/fit.height);
		near((int)(fit.width*dScl),r.width,(int)(r.width*0.03));
		near(t.cnvs.cw/2,centre(r).x,8);
		near(t.cnvs.ch/2,centre(r).y,8);
	}

	@Test public void dragZoomClickZoomsIn() throws Exception
	{
		t.button(4);
		Point pt=centre(fit);
		t.press(pt);
		// Press and release at one point, with no drag between, count as a click.
		t.release(pt);
		near(fit.width*2,t.bounds(CYAN).width,3);
	}

	/** scrolls down as the bar's arrow (10) or its track (100) does; returns the bar's change */
	private int scrollDown(int iBy) throws Exception
	{
		Scrollbar sb=(Scrollbar)GSTestHost.get(t.app,"sbV");
		int iOld=sb.getValue();
		// setValue sends no event, so the one a real arrow or track step would send is dispatched;
		// the bar may clamp the value at its ends.
		sb.setValue(iOld+iBy);
		GSTestHost.dispatch(sb,new AdjustmentEvent(sb,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
			(iBy==10)?AdjustmentEvent.UNIT_INCREMENT:AdjustmentEvent.BLOCK_INCREMENT,sb.getValue()));
		return sb.getValue()-iOld;
	}

	@Test public void scrollbarPansByItsChange() throws Exception
	{
		t.button(5);
		Rectangle r=t.bounds(CYAN);
		int iDelta=scrollDown(10);
		// A full 10 shows the bar did not clamp, and the shape then rises by that same amount.
		assertEquals(10,iDelta);
		assertEquals(r.y-iDelta,t.bounds(CYAN).y);
	}

	@Test public void dimensionShowsTheLengthInPageUnits() throws Exception
	{
		t.button(8);	// 1:1, a pixel a page unit; page1: unit mm, 2.5 mm a unit
		t.button(11);
		t.press(new Point(100,100));
		t.mouse(MouseEvent.MOUSE_DRAGGED,new Point(200,100));
		// 100 pixels at 1:1 are 100 units, times 2.5 mm gives 250.0.
		assertEquals("250.0",GSTestHost.get(t.cnvs,"strDecDim"));
	}

	@Test public void summedDimensionAddsTheSegments() throws Exception
	{
		t.button(8);
		t.button(12);
		t.press(new Point(100,100));
		t.release(new Point(200,100));
		assertEquals("250",GSTestHost.get(t.cnvs,"strDecDimSum"));
		t.press(new Point(200,100));
		t.release(new Point(200,140));
		// The second segment, 40 pixels, adds 100 to the 250 already summed.
		assertEquals("350",GSTestHost.get(t.cnvs,"strDecDimSum"));
	}

	private Button aboutLink() throws Exception
	{
		t.button(16);
		GSDlgAbout dlg=(GSDlgAbout)GSTestHost.shownFrame(GSDlgAbout.class);
		return (Button)GSTestHost.get(dlg,"btnLink");
	}

	@Test public void aboutLinkAsksForTheAboutPage() throws Exception
	{
		Button link=aboutLink();
		assertEquals("About page",link.getLabel());
		GSTestHost.click(link);
		// strShown holds the URL and target that showDocument was last asked for.
		assertEquals("http://www.vendor.example/about.html _blank",t.host.strShown);
	}

	@Test public void aboutLinkWithoutItsLanguageParamAsksForTheDefaultPage() throws Exception
	{
		t.close();
		// The page copy has no ABOUT_FRENCH param, so French falls back to the default page.
		t=new GSTestHost(GSTestHost.webCopy("ABOUT_FRENCH","ABOUT_GERMAN"));
		choose(t.cnvs.getLngChoice(),"French");
		GSTestHost.click(aboutLink());
		assertEquals("http://www.vendor.example/ _blank",t.host.strShown);
	}

	@Test public void frenchRelabelsTheToolbarTheWindowsAndTheAboutLink() throws Exception
	{
		choose(t.cnvs.getLngChoice(),"French");
		assertEquals("Precedent",GSTestHost.get(t.cnvs.getBtns()[0],"strBlln"));
		assertEquals("Rechercher un texte",((GSDlgFnd)GSTestHost.get(t.cnvs,"dlgFnd")).getTitle());
		assertEquals("Calques",((GSDlgLyr)GSTestHost.get(t.cnvs,"lyrDlg")).getTitle());
		Button link=aboutLink();
		assertEquals("Page A propos",link.getLabel());
		GSTestHost.click(link);
		assertEquals("http://www.vendor.example/fr/about.html _blank",t.host.strShown);
	}
}
