import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import org.junit.Test;

/** The rulers; a class of its own, since a hang stops the event thread. */
public class RulerTest
{
	/**
	 * A zoom that hangs the event thread is caught by the timeout, which fails this test and not
	 * the whole class.
	 */
	@Test(timeout=20000) public void rulersMoveThePageAndSurviveSmallZooms() throws Exception
	{
		GSTestHost t=new GSTestHost();
		Color cyan=new Color(0x00C0C0);
		Rectangle fit=t.bounds(cyan);
		t.button(10);
		// Showing the rulers shifts the drawing 21 pixels right and down without rescaling it.
		assertEquals(new Point(fit.x+21,fit.y+21),t.bounds(cyan).getLocation());
		assertEquals(Color.lightGray,t.pixel(new Point(10,10)));	// the rulers' corner
		// Four zoom-outs take the scale below 0.1; the corner must still paint.
		for(int i=0;i<4;i++) t.button(6);	// below 10%
		assertTrue((Float)GSTestHost.get(t.cnvs,"fZm")<0.1f);
		assertEquals(Color.lightGray,t.pixel(new Point(10,10)));
		t.close();
	}

	@Test(timeout=20000) public void symbolsJustPastTheRulersAreDrawn() throws Exception
	{
		GSTestHost t=new GSTestHost();
		Color cyan=new Color(0x00C0C0);	// page1's BezierPoly, its right end at x 420
		t.button(10);
		t.button(5);
		Scrollbar sb=(Scrollbar)GSTestHost.get(t.app,"sbH");	// pans its right end to x 32, past the ruler
		// Adds the end's current x less 32, so the end lands at x 32.
		sb.setValue(sb.getValue()+t.at(420,175).x-32);
		GSTestHost.dispatch(sb,new AdjustmentEvent(sb,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.BLOCK_INCREMENT,sb.getValue()));
		Rectangle r=t.bounds(cyan);
		assertNotNull("drawn",r);
		// Drawn, and still ending left of x 42.
		assertTrue(r.toString(),r.x+r.width<42);
		t.close();
	}
}
