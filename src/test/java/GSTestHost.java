import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

/**
 * Starts the applet on web/index.html (or a copy of web/ with other params) through the host
 * stand-in, and drives it as a user would: mouse events on the canvas and the buttons.
 */
public class GSTestHost
{
	public final AppletHost host;
	public final GS01Applet app;
	public final GS01Cnvs cnvs;

	public GSTestHost() throws Exception {this(new File("web/index.html"));}

	public GSTestHost(File fHtml) throws Exception
	{
		// The host loads the page and starts the applet it names.
		host=new AppletHost(fHtml.toURI().toURL());
		app=(GS01Applet)host.applet;
		cnvs=(GS01Cnvs)find(app,GS01Cnvs.class);
		// the first paints (page1's load action runs in the first) redraw the canvas: let them pass
		waitFor(()->"Page one loaded".equals(host.strStatus));
		// More time for paints still queued after the status was set.
		Thread.sleep(300);
	}

	/** a copy of web/ whose index.html has strFrom replaced by strTo */
	public static File webCopy(String strFrom,String strTo) throws Exception
	{
		Path dir=Files.createTempDirectory("gsweb");
		for(File f:new File("web").listFiles())
			Files.copy(f.toPath(),dir.resolve(f.getName()));
		Path html=dir.resolve("index.html");
		// ISO-8859-1 maps each byte to one char and back, so no other byte changes.
		Files.write(html,new String(Files.readAllBytes(html),"ISO-8859-1").replace(strFrom,strTo).getBytes("ISO-8859-1"));
		return html.toFile();
	}

	/** closes the applet's window and the windows it opened */
	public void close(){for(Frame f:Frame.getFrames()) f.dispose();}

	public static Object get(Object o,String strField) throws Exception
	{
		Field f=o.getClass().getDeclaredField(strField);
		// The fields read are private.
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * Depth-first in component order; null when nothing matches.
	 */
	public static Component find(Container c,Class cls)
	{
		for(Component comp:c.getComponents())
		{
			if(cls.isInstance(comp)) return comp;
			if(comp instanceof Container)
			{
				Component r=find((Container)comp,cls);
				if(r!=null) return r;
			}
		}
		return null;
	}

	public static Frame shownFrame(Class cls)
	{
		// Only windows on screen count, so hidden or disposed ones are skipped.
		for(Frame f:Frame.getFrames()) if(cls.isInstance(f)&&f.isShowing()) return f;
		return null;
	}

	/** hands an event to a component on the event thread, as AWT does */
	public static void dispatch(Component c,AWTEvent e) throws Exception
	{
		// invokeAndWait returns once the handler has run, so the asserts see its effects.
		EventQueue.invokeAndWait(()->c.dispatchEvent(e));
	}

	public static void click(Button b) throws Exception {dispatch(b,new ActionEvent(b,ActionEvent.ACTION_PERFORMED,b.getLabel()));}

	public void mouse(Component c,int id,int x,int y) throws Exception
	{
		// Button 1, one click, no modifiers.
		dispatch(c,new MouseEvent(c,id,System.currentTimeMillis(),0,x,y,1,false,MouseEvent.BUTTON1));
	}

	public void mouse(int id,Point pt) throws Exception {mouse(cnvs,id,pt.x,pt.y);}
	public void press(Point pt) throws Exception {mouse(MouseEvent.MOUSE_PRESSED,pt);}
	public void release(Point pt) throws Exception {mouse(MouseEvent.MOUSE_RELEASED,pt);}
	public void move(Point pt) throws Exception {mouse(MouseEvent.MOUSE_MOVED,pt);}
	/**
	 * 5,5 lies inside any button.
	 */
	public void button(int i) throws Exception {mouse(cnvs.getBtns()[i],MouseEvent.MOUSE_PRESSED,5,5);}

	/** where page point x,y is on the canvas */
	public Point at(int x,int y) throws Exception
	{
		float fZm=(Float)get(cnvs,"fZm");
		int iR=(Integer)get(cnvs,"iRulerW");
		// Page point times zoom plus scroll offset plus ruler width; e.g. zoom 2, dx 10, ruler 20
		// maps x 50 to 130.
		return new Point((int)(x*fZm)+(Integer)get(cnvs,"dx")+iR,(int)(y*fZm)+(Integer)get(cnvs,"dy")+iR);
	}

	public Color pixel(Point pt){return new Color(((BufferedImage)cnvs.offScrnImg).getRGB(pt.x,pt.y));}

	/** the canvas pixels of one colour */
	public Rectangle bounds(Color clr)
	{
		BufferedImage img=(BufferedImage)cnvs.offScrnImg;
		Rectangle r=null;
		for(int x=0;x<cnvs.cw;x++)
			for(int y=0;y<cnvs.ch;y++)
				if((img.getRGB(x,y)&0xFFFFFF)==(clr.getRGB()&0xFFFFFF))
				{
					// Grows one pixel at a time; null when no pixel matches.
					if(r==null) r=new Rectangle(x,y,1,1); else r.add(new Rectangle(x,y,1,1));
				}
		return r;
	}

	public String page() throws Exception {return ((GS01MgrData)get(app,"mgrData")).getStrPgNm();}

	/** every symbol of the page, the grouped ones too */
	public Vector syms() throws Exception
	{
		Vector v=new Vector();
		for(Object lyr:(Vector)get(cnvs,"vLs"))
			for(Object o:(Vector)lyr)
				if(o instanceof Vector) v.addAll((Vector)o); else v.addElement(o);
		return v;
	}

	public GSSym sym(String strName) throws Exception
	{
		for(Object o:syms()) if(((GSSym)o).strName.equals(strName)) return (GSSym)o;
		return null;
	}

	/** waits for what a later paint does */
	public static void waitFor(java.util.function.BooleanSupplier cond) throws Exception
	{
		// Gives up after 100 tries of 50 ms, about 5 seconds, without failing; the caller's assert
		// reports a timeout.
		for(int i=0;i<100&&!cond.getAsBoolean();i++) Thread.sleep(50);
	}
}
