/*
 * AppletHost: a stand-in for the browser's Java plug-in, which no longer exists for this JDK.
 * It does the host's part and no more: it reads an HTML page, puts the first <applet> it names
 * into a window of the tag's size with the tag's params, and calls init() and start(). As the
 * applet's browser it opens nothing: showStatus and showDocument print what was asked.
 *
 * java -cp target/classes stubs/AppletHost.java web/index.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"removal", "unchecked"})
public class AppletHost implements AppletStub, AppletContext
{
	public final Applet applet;
	public final Frame frame;
	/** the last status line and the last page asked for ("url target"), as printed */
	public String strStatus, strShown;
	private final URL urlDoc;
	private final Hashtable params = new Hashtable();

	public AppletHost(URL urlDoc) throws Exception
	{
		this.urlDoc = urlDoc;
		InputStream in = urlDoc.openStream();
		StringBuffer sbHtml = new StringBuffer();
		for (int c; (c = in.read()) != -1; ) sbHtml.append((char)c);
		in.close();
		String strHtml = sbHtml.toString();
		Matcher m = Pattern.compile("(?is)<applet(.*?)>(.*?)</applet>").matcher(strHtml);
		if (!m.find()) throw new IllegalArgumentException("no <applet> tag in " + urlDoc);
		String strTag = m.group(1);
		Matcher p = Pattern.compile("(?is)<param\\s+name\\s*=\\s*\"?([^\"\\s>]+)\"?\\s+value\\s*=\\s*\"([^\"]*)\"").matcher(m.group(2));
		while (p.find())
			params.put(p.group(1).toUpperCase(), p.group(2));

		applet = (Applet)Class.forName(attr(strTag, "code").replaceAll("\\.class$", "")).getDeclaredConstructor().newInstance();
		applet.setStub(this);
		frame = new Frame(attr(strTag, "code"));
		frame.add("Center", applet);
		frame.addNotify();
		Insets in2 = frame.getInsets();
		frame.setSize(Integer.parseInt(attr(strTag, "width")) + in2.left + in2.right,
			Integer.parseInt(attr(strTag, "height")) + in2.top + in2.bottom);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { applet.stop(); applet.destroy(); System.exit(0); }
		});
		// the applet's canvas makes its off-screen image in init: it must be displayable by then
		frame.setVisible(true);
		frame.validate();
		applet.init();
		applet.start();
	}

	private static String attr(String strTag, String strName)
	{
		Matcher m = Pattern.compile("(?i)\\b" + strName + "\\s*=\\s*\"?([^\"\\s>]+)").matcher(strTag);
		if (!m.find()) throw new IllegalArgumentException("the applet tag has no " + strName);
		return m.group(1);
	}

	public static void main(String[] args) throws Exception
	{
		new AppletHost(new File(args.length > 0 ? args[0] : "web/index.html").toURI().toURL());
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return urlDoc; }
	public URL getCodeBase() { try { return new URL(urlDoc, "."); } catch (Exception e) { return urlDoc; } }
	public String getParameter(String strName) { return (String)params.get(strName.toUpperCase()); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int w, int h) { }

	// AppletContext
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	// Always null here, even for this applet's own name; a browser's context returns the page's
	// applet of that name.
	public Applet getApplet(String strName) { return null; }
	public Enumeration getApplets() { Vector v = new Vector(); v.addElement(applet); return v.elements(); }
	public void showDocument(URL url) { showDocument(url, "_self"); }
	public void showDocument(URL url, String strTarget)
	{
		strShown = url + " " + strTarget;
		System.out.println("showDocument: " + strShown);
	}
	public void showStatus(String strMsg)
	{
		strStatus = strMsg;
		System.out.println("status: " + strMsg);
	}
	// The stream is dropped and getStream always gives null, whereas AppletContext keeps the
	// stream under its key.
	public void setStream(String strKey, InputStream stream) { }
	public InputStream getStream(String strKey) { return null; }
	public Iterator getStreamKeys() { return new Vector().iterator(); }
}
