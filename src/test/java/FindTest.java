/*
 * Each test opens the find window with toolbar button 13, types into its text field and fires the
 * field's action as Enter would. It then counts the symbols with bSelect set across every layer,
 * grouped ones included.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Find text, the not-found message and clearing the marks. */
public class FindTest
{
	private GSTestHost t;
	private GSDlgFnd dlg;
	private TextField txt;

	@Before public void openFind() throws Exception
	{
		t=new GSTestHost();
		t.button(13);
		dlg=(GSDlgFnd)GSTestHost.shownFrame(GSDlgFnd.class);
		txt=(TextField)GSTestHost.find(dlg,TextField.class);
	}

	@After public void close(){t.close();}

	private void enter(String strTxt) throws Exception
	{
		txt.setText(strTxt);
		// This reaches GSDlgFnd.handleEvent with txtFnd as the target, the same path the Find
		// button takes.
		GSTestHost.dispatch(txt,new ActionEvent(txt,ActionEvent.ACTION_PERFORMED,strTxt));
	}

	private int selected() throws Exception
	{
		int n=0;
		for(Object o:t.syms()) if(((GSSym)o).bSelect) n++;
		return n;
	}

	@Test public void findMarksTheTextThatHoldsIt() throws Exception
	{
		enter("GUIDE");
		assertTrue(t.sym("txt1").bSelect);
		assertEquals(1,selected());
		// A match opens no not-found message.
		assertNull(GSTestHost.shownFrame(GSDlgMsgBox.class));
	}

	@Test public void textOnNoSymbolOpensTheMessageBox() throws Exception
	{
		enter("nowhere");
		assertEquals(0,selected());
		GSDlgMsgBox box=(GSDlgMsgBox)GSTestHost.shownFrame(GSDlgMsgBox.class);
		assertNotNull(box);
		GSTestHost.click((Button)GSTestHost.find(box,Button.class));
		assertFalse(box.isShowing());
	}

	@Test public void emptySearchAndClearButtonClearTheMarks() throws Exception
	{
		enter("press");
		assertEquals(1,selected());
		enter("");
		assertEquals(0,selected());
		enter("layer");
		assertEquals(1,selected());
		// Toolbar button 14 clears the marks just as the empty search did.
		t.button(14);
		assertEquals(0,selected());
	}

	@Test public void closeHidesTheWindowAndPopsTheButton() throws Exception
	{
		// Index 3 is Close: the frame adds the label, text field, Find and Close in that order.
		Button btnCls=(Button)dlg.getComponent(3);
		GSTestHost.click(btnCls);
		assertFalse(dlg.isShowing());
		// After closing, toolbar button 13 is no longer pressed.
		assertFalse((Boolean)GSTestHost.get(t.cnvs.getBtns()[13],"bBtPressed"));
	}
}
