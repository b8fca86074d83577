/*
 * Opens the layers window through toolbar button 15 and drives its checkboxes. AWT turns their
 * ItemEvents into the ACTION_EVENT carrying the new state that GSDlgLyr reads.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ItemEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The layers window. */
public class LayersTest
{
	private GSTestHost t;

	@Before public void open() throws Exception {t=new GSTestHost();}
	@After public void close(){t.close();}

	private Checkbox[] boxes() throws Exception
	{
		t.button(15);
		GSDlgLyr dlg=(GSDlgLyr)GSTestHost.shownFrame(GSDlgLyr.class);
		return (Checkbox[])GSTestHost.get(dlg,"chkLyrs");
	}

	private static void tick(Checkbox box,boolean bOn) throws Exception
	{
		box.setState(bOn);
		GSTestHost.dispatch(box,new ItemEvent(box,ItemEvent.ITEM_STATE_CHANGED,box.getLabel(),bOn?ItemEvent.SELECTED:ItemEvent.DESELECTED));
	}

	@Test public void untickHidesTheLayerFromDrawingAndHits() throws Exception
	{
		Checkbox notes=boxes()[1];
		assertEquals("Notes",notes.getLabel());
		Point hide=t.at(450,265),target=t.at(400,265);
		tick(notes,false);
		assertEquals(Color.white,t.pixel(hide));
		// With Notes hidden, the press at the note reaches nothing there, so target stays shown.
		t.press(hide);
		assertTrue(t.sym("target").bShow);
		tick(notes,true);
		assertEquals(new Color(10526880),t.pixel(hide));
		// Once shown again, the note takes the same press and hides target.
		t.press(hide);
		assertEquals(Color.white,t.pixel(target));
	}

	@Test public void showTicksTheLayerAGoToLayerActionLeft() throws Exception
	{
		t.press(t.at(340,360));	// go to layer Base
		Checkbox[] boxes=boxes();
		// The go-to-layer action left only Base shown, and show(Component) re-reads the array into
		// the boxes.
		assertTrue(boxes[0].getState());
		assertFalse(boxes[1].getState());
	}
}
