import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/** 
 * this is the implementation of the applet
*/

public class GS01Applet extends Applet implements GSIF {
    // page sizes
    private int iPgW=0, iPgH=0;

    private GS01Cnvs cnvs;
    
    // scrollbars
    private Scrollbar sbH  = new Scrollbar(Scrollbar.HORIZONTAL, 0, 0, 0, 0);
    private Scrollbar sbV = new Scrollbar(Scrollbar.VERTICAL, 0, 0, 0, 0);

    private Object o;
    private Point ptCurScroll = new Point(0, 0);
    
    // vector of vectors for loaded iGj scripts
    private Vector vSym, vLs = new Vector();
        
    // user interface image
    private Image imgUI;
    private GS01MgrData mgrData;   		// data manager

    private String strVer, strVendor, strScriptVer;

    // vars to determine JVM capability
    // true if JVM 1.1 and above, false otherwise
    public boolean bJVM11 = true;            

    /* var for action-related */
    private int numAct = 0;
    private int iL, iMsX, iMsY;
    private GSSym objActive;
    private GSAction[] toDoActs;
    private boolean bDoneAct = true;
    private int idObj = -1;

    /* draws a balloon with the action's text below the mouse position */
    public void drawBlln(Graphics g, GSAction act, GSSym objMThis)
    {
        Font fontTtl = new Font("Helvetica", Font.PLAIN, 10);
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(fontTtl);
        String strTxt = GS01MgrData.extractQuote(act.strArg);
        
        g.setColor(new Color(255, 255, 192));
        // The balloon sits 20 pixels below the mouse with 2 pixels of padding on each side; for
        // example, a 60 pixel wide text with height 12 gives a 64 by 16 box.
        g.fill3DRect(iMsX, iMsY+20, fm.stringWidth(strTxt) + 4, fm.getHeight() + 4, true);

        // the previous Font object is retrieved by getFont() and restored afterwards
        g.setColor(Color.black);
        // The caller's font is restored so later drawing with this context is unaffected.
        Font f = g.getFont();
        g.setFont(fontTtl);
        // The text baseline is one font height below the top of the box, so the text fits inside
        // the 20 pixel offset plus padding.
        g.drawString(strTxt, iMsX + 3, (fm.getHeight() + iMsY + 20));
        g.setFont(f);
    }

    /**
      * this method has the specified graphics context to implement
      * painting or drawing as appropriate
      * the actual painting is delegated to GSUtil
      * @param gContext the graphics context to use for painting
	 * @param iTp 0 for a polyline, 1 for a polygon
	 */
    public void draw(Graphics gContext, int iTp, Polygon pg, int iStyle, int iWidth) {
        // Any iTp other than 0 or 1 draws nothing.
        if (iTp == 0)
        {
            GSUtil.drwPolyLn(gContext, pg, iStyle, iWidth);
            return;
        }
        if (iTp == 1)
            GSUtil.drwPolygon(gContext, pg, iStyle, iWidth);
    }

    /**
      * releases images and references when the applet is destroyed
	 */	
    public void destroy() {
        // explicitly call flush() for each image to aid gc
        cnvs.offScrnImg.flush();
        
        // remove ref to all images vars
        vLs = null;
        cnvs = null;
        imgUI.flush();
            
        // Only 1.1 JVMs get finalizers run on exit here.
        if(strVer.startsWith("1.1"))
            System.runFinalizersOnExit(true);
        System.gc();
    }

    /**
	 * loads the named image and waits until it is available
      * before it appears on our applet canvases
	 */	
    public synchronized Image loadImg (String strNm)
    {
        Canvas c = new Canvas();
        MediaTracker tkImg = new MediaTracker(c);
        Image img = getImage(getDocumentBase(), strNm);

        try {
            tkImg.addImage(img, 0);
            // Waits at most 5 seconds; after a timeout the image is returned whether or not it has
            // fully loaded.
            tkImg.waitForAll(5000);
        } catch(InterruptedException e) {
            // On interruption the image is still returned and may be incomplete.
            System.out.println("Image Loading Failed (GS01Applet)!");
        }
        return img;
    }

    /**
	 * prepares the actions of the given object for execution
      * @param n the index of the action list to fetch from the object
      * @return false if the object has no actions
	 */	
    public boolean addAction(int n, GSSym objA, int iLyr, int iX, int iY)
    {
        // Actions are fetched for the check, the count and the array.
        // An object with no actions leaves the earlier pending actions and mouse position
        // untouched.
        if (objA.getAction(n).length < 1) return false;
        else
        {
            numAct = objA.getAction(n).length;
            objActive = objA;
            iL = iLyr;
            iMsX = iX;
            iMsY = iY;
            // Kept so getObjId still reports the last object that had actions after they have been
            // done.
            idObj = objActive.iD;
            toDoActs = objA.getAction(n);
            bDoneAct = false;
		    return true;
        }
    }

    /**
      * set the status of the specified object to be visible
      * @param bShow either true or false for show or hide the object
      * @param act the action holding the name of the object to hide or show
	 * if shown, set its members' bShow value to true so that their draw(..) will be called, 
      * otherwise, set then to false
	 */	
    private void shwObj(boolean bShow, GSAction act)
    {
        // Copies the layer into an array so the loop does not read the live Vector while it is
        // walked.
        int iSize = ((Vector)vLs.elementAt(iL)).size();
		Object[] objS = new Object[iSize];
        
		((Vector)vLs.elementAt(iL)).copyInto(objS);

        String strObjM = GS01MgrData.extractQuote(act.strArg);
        // Every symbol on layer iL whose name matches is changed, not just the first one.
        for (int k = iSize-1; k >= 0; k--)
        if (objS[k] instanceof GSSym) 
        {
            GSSym obj = (GSSym)objS[k];
            if (obj.strName.equals(strObjM)) 
                obj.bShow = bShow;
        }
    }

    /**
	 * fetch the correct button image from the main UI
	 */	
    public synchronized Image getImg(String strNm)
    {
        Image imgPartial;
        Component c = new Canvas();

        // defaults to the first image in the main UI
        CropImageFilter fltCrop = new CropImageFilter(0, 0, 24, 24);  

        // Every image is a 24 by 24 tile from the top row of the UI strip; a name that matches no
        // entry gets the tile at x=0.
        if (strNm.equals(GS01Cnvs.StrImgs[0]))
            fltCrop = new CropImageFilter(0, 0, 24, 24);
        else
            if (strNm.equals(GS01Cnvs.StrImgs[1]))
                fltCrop = new CropImageFilter(24, 0, 24, 24);
            else 
                if (strNm.equals(GS01Cnvs.StrImgs[2]))
                    fltCrop = new CropImageFilter(48, 0, 24, 24);
                else
                    if (strNm.equals(GS01Cnvs.StrImgs[3]))
                        fltCrop = new CropImageFilter(334, 0, 24, 24);
                    else
                        if (strNm.equals(GS01Cnvs.StrImgs[4]))
                            fltCrop = new CropImageFilter(360, 0, 24, 24);
                        else 
                            if (strNm.equals(GS01Cnvs.StrImgs[5]))
                                fltCrop = new CropImageFilter(72, 0, 24, 24);
                            else 
                                if (strNm.equals(GS01Cnvs.StrImgs[6]))
                                    fltCrop = new CropImageFilter(96, 0, 24, 24);
                                else 
                                    if (strNm.equals(GS01Cnvs.StrImgs[7]))
                                        fltCrop = new CropImageFilter(120, 0, 24, 24);
                                    else 
                                        if (strNm.equals(GS01Cnvs.StrImgs[8]))
                                            fltCrop = new CropImageFilter(144, 0, 24, 24);
                                        else
                                            if (strNm.equals(GS01Cnvs.StrImgs[9]))
                                                fltCrop = new CropImageFilter(168, 0, 24, 24);
                                            else 
                                                if (strNm.equals(GS01Cnvs.StrImgs[10]))
                                                    fltCrop = new CropImageFilter(240, 0, 24, 24);
                                                else 
                                                    if (strNm.equals(GS01Cnvs.StrImgs[11]))
                                                        fltCrop = new CropImageFilter(193, 0, 24, 24);
                                                    else 
                                                        if (strNm.equals(GS01Cnvs.StrImgs[12]))
                                                            fltCrop = new CropImageFilter(310, 0, 24, 24);
                                                        else
                                                            if (strNm.equals(GS01Cnvs.StrImgs[13]))
                                                                fltCrop = new CropImageFilter(264, 0, 24, 24);
                                                    else 
                                                        if (strNm.equals(GS01Cnvs.StrImgs[14]))
                                                            fltCrop = new CropImageFilter(286, 0, 24, 24);
                                                        else
                                                            if (strNm.equals(GS01Cnvs.StrImgs[15]))
                                                                fltCrop = new CropImageFilter(216, 0, 24, 24);
                                                            else
                                                                if (strNm.equals(GS01Cnvs.StrImgs[16]))
                                                                    fltCrop = new CropImageFilter(384, 0, 24, 24);

        // The cropped image is built from imgUI, so init must load imgUI before any button image
        // is asked for.
        imgPartial = c.createImage(new FilteredImageSource(imgUI.getSource(), fltCrop));

        return imgPartial;
    }

    /**
      * caller transfers control to a new URL (a default web page)
	 * relative to the document base, displayed in a specified
      * frame window
      * @param strU is the nav location (or URL) the caller seeks
      * @param strF is the target frame
	 */	
    public void getWebPg(String strU, String strF) {
        // A location starting with "ABOUT" is used as the name of an applet parameter, and the
        // value of that parameter becomes the URL.
        String strURL = strU;
        // an "ABOUT..." location is looked up as an applet parameter
        if (strURL.startsWith("ABOUT")) strURL = getParameter(strU);
        // if no URL has been set (no such parameter) or if it is "none"
        if ((strURL == null) || (strURL.equalsIgnoreCase("none")) || (strURL.length()==0))
            strURL = "http://www.vendor.example/";
        // A ".iGj" script is loaded into this applet and never shown in a frame, so strF is
        // ignored for it.
        try {
            // if the file to open is an internal Guide script then
            if (strURL.endsWith(".iGj")) {
                // render the Guide on our GUI. No URL needs to be
                // opened and a target to display the URL is not
                // needed
                getData(strURL);
                return;
            }
            // else open a web page in the specified frame
            else
                getAppletContext().showDocument(new URL(getDocumentBase(), strURL),
                        ((strF == null || strF.equals("_self")) ? "_self" : strF));
        } catch(MalformedURLException e) {
            showStatus("URL unreachable");
        }
    }

    /**
     * method calls the decode class that converts an ascii file
   	 * into a set of object strings; they are then parsed by the strings
     * parser class and converted into Guide objects
	 */	

    private synchronized boolean getData(String strFNm) { // returns true if data properly loaded
        setCrsr(java.awt.Frame.WAIT_CURSOR);

        // no location (no PAGE param) and absolute http locations are not loaded as scripts
        if ((strFNm == null) || strFNm.startsWith("http://")) { setCrsr(java.awt.Frame.DEFAULT_CURSOR); return false; }
    
        // suspend drawing until the data has been 
        // fully parsed, otherwise the screen can be cluttered.
        cnvs.m_bDrw = false;
        
        // "connect" to file
        Vector vStrs = new Vector();

        // If decoding fails, drawing is turned back on and the old data stays on the canvas.
        try {
            GSUtil.decode(new URL(getDocumentBase(), strFNm).openStream(), vStrs);
        } catch(Exception e) { showStatus("Error GS01Applet getData "+ e); cnvs.m_bDrw = true;repaint(); setCrsr(java.awt.Frame.DEFAULT_CURSOR); return false; }
    
        // got the parsee now
        showStatus("Parsing script file: "+ strFNm);

        // Page sizes are read after loadSym, because they come from the script just parsed and
        // setScroll uses them.
        vLs = mgrData.loadSym(vStrs);
        iPgW = mgrData.getWidth();
        iPgH = mgrData.getHeight();
        strScriptVer = mgrData.getVer();

        String strFntNm = mgrData.getFntNm();
        // This compares references, not contents, so an empty font name made at run time may still
        // reach buildFntTable.
        if (strFntNm != "") 
        { 
            showStatus("Building font table.");
            GSUtil.buildFntTable(strFntNm, mgrData.getFntStl());
            showStatus("Done building font table.");
        }

        showStatus("Loading objects onto canvas...");

        // Drawing stays off until the canvas has the new layers, pages and units, so no
        // half-loaded page is painted.
        cnvs.init(vLs, // data stored
                    iPgW, iPgH, mgrData.getPages(), // page no
                    mgrData.getIDLayer(), mgrData.getLyrShow(), // information on layers
                    mgrData.getUnit(), mgrData.getUnitI(), mgrData.getStrUnitD());
        setCrsr(java.awt.Frame.DEFAULT_CURSOR); 
        cnvs.m_bDrw = true;
        cnvs.repaint();
        return true;
    }

    /**
     * set the cursor for the JVM
	 */	
    public void setCrsr (// param is one of the standard cursor types defined in the Cursor class
                        int iCt)
    {
        // if cursor type is not supported, return
        if (! bJVM11) return;
        
        // Netscape sure seem to have a problem displaying cursors
        if (strVer.startsWith("1.1.") && strVendor.startsWith("Netscape"))
        if (Integer.parseInt(strVer.substring(4,5)) < 5)
            return;

        // Some JVMs may not have the Cursor class, so a NoClassDefFoundError is caught and only
        // logged.
        try {
            setCursor(new Cursor(iCt));
        } catch (java.lang.NoClassDefFoundError ex){
            System.out.println("cursor fail");
        }
    }

    /**
      * this method processes what happens when a user presses a button
      * on the UI or one of the userdefined UL buttons
      * @param iBtn the button id (same as array index) to check
      * @param bDwn if the button was clicked
      * @param bOver if the mouse came over the button
      * @param bNormal if the button went back to its normal look
      */	
    public void btEvt(int iBtn, boolean bDwn, boolean bOver, boolean bNormal) 
    {
        // Only a press is sent to the canvas, as a kBt event with the button index as text; a
        // release only redraws.
        if (bDwn) {
            cnvs.processEvt(GS01Cnvs.kBt, Integer.toString(iBtn));
            return;
        }
        // otherwise just redraw the canvas
        cnvs.drw(null);
    }

    /**
	 * set correct scrollbar values
	 */	
    public void setScroll (// zoom factor
                        		float fZm,  
                        		// page scroll offsets
                        		int iViewX, int iViewY, 
                        		// size of the visible area
                        		int iViewW, int iViewH) 
    {
        // The bars are enabled first; a zoom below 1 may disable each of them again below.
        disableScroll(false);

        // if the zoom factor is 100% or larger
        if (fZm >= 1) {
            // set range for both scrollbars
            sbH.setValues(iViewX, (iPgW / iViewW), -(int)(iViewX - fZm * iViewX + 2), (int)(fZm * (iPgW - iViewW)) - (int)(iViewX - fZm * iViewX));
            // The vertical range is built like the horizontal one, but with the offsets shifted by
            // 1 instead of 2. At zoom 1 with offset 0 the minimum is -1.
            sbV.setValues(iViewY, (iPgH / iViewH), -(int)(iViewY - fZm * iViewY + 1), (int)(fZm * (iPgH - iViewH)) - (int)(iViewY - fZm * iViewY - 1));
            ptCurScroll.x = sbH.getValue();
            ptCurScroll.y = sbV.getValue();
            
            // arrows scroll by 10, page up & down by 100
            sbH.setLineIncrement(10);
            sbV.setLineIncrement(10);
            sbH.setPageIncrement(100);
            sbV.setPageIncrement(100);

            return;
        }

        // if zoom is < 1 and the viewpane is larger than the page
        if (cnvs.cw > iPgW * fZm) { 
            // The page fits across the view, so horizontal scrolling is switched off and the
            // offset reset, keeping the pan in handleEvent at zero.
            sbH.disable(); ptCurScroll.x = 0; sbH.setValues(0, 0, 0, 0);
        }
        
        // otherwise allow scrolling the whole page horizontally
        else 
        {
            // At zoom 1 with offset 0 and a page width of 800 in a view of 400, this gives minimum
            // -2 and maximum 400, with a visible amount of 800/400 = 2.
            sbH.setValues(iViewX, (iPgW / iViewW), -(int)(iViewX - fZm * iViewX + 2), (int)(fZm * (iPgW - iViewW)) - (int)(iViewX - fZm * iViewX));
            ptCurScroll.x = sbH.getValue();
        }

        // if zoom is < 1 and the viewport is larger than the page
        if (cnvs.ch > iPgH * fZm) {	
            sbV.disable();
            sbV.setValues(0, 0, 0, 0);
            ptCurScroll.y = 0;
        }
        
        else  {  
            sbV.setValues(iViewY, (iPgH / iViewH), -(int)(iViewY - fZm * iViewY + 1), (int)(fZm * (iPgH - iViewH)) - (int)(iViewY - fZm * iViewY - 1));
            ptCurScroll.y = sbV.getValue();
        }

        // arrows scroll by 10, page up & down by 100
        sbH.setLineIncrement(10);
        sbV.setLineIncrement(10);
        sbH.setPageIncrement(100);
        sbV.setPageIncrement(100);
    }

    /**
      * this method is responsible for enabling the scroll bars
      * @param bDsbl determines whether to disable the scroll bar
      */	
    public void disableScroll(boolean bDsbl) 
    {
        if (bDsbl) 
        {
            sbH.disable();
            sbH.setValues(0, 0, 0, 0);
            sbV.setValues(0, 0, 0, 0);
            sbV.disable();
        }

        // else enable the scroll bars
        else 
        {	
            sbH.enable();
            sbV.enable();
        }
    }

    /**
     * Responds to action events and
     * passes them on to the canvas
	 */	
    public boolean action(Event e, Object obj){
        // Returns false so the event still goes on to the default handling.
        cnvs.processEvt(GS01Cnvs.kChoice, (String) obj);
	    return false;
    }

    public int getObjId()
    {
        return idObj;
    }
    
    public void print()
    {
        setCrsr(java.awt.Frame.WAIT_CURSOR);
        try {
            getAppletContext().showDocument(new URL(getDocumentBase(),
                "GSPlayerPrint_" + mgrData.getStrPgNm() + ".htm"), "_blank");
        } catch (MalformedURLException e) { showStatus("URL unreachable"); }

	    setCrsr(java.awt.Frame.DEFAULT_CURSOR);
    }

    /**
     * builds the user interface and loads the page
     * given by the PAGE parameter
	 */	
    public synchronized void init() {
        // JVM 1.0 is marked as unable to set cursors, so setCrsr does nothing there.
        strVer = System.getProperty("java.version");
        if (strVer.startsWith("1.0")) bJVM11 = false;
        System.gc();

        strVendor = System.getProperty("java.vendor");

        setCrsr(java.awt.Frame.WAIT_CURSOR); 

        // Lets cache all images here
        // instead of caching each image one at a time
        // in every canvas, which can be taxing
        imgUI = loadImg("GSMainUI.gif");

        cnvs = new GS01Cnvs();
        setLayout(new BorderLayout());
        setBackground(Color.black);

        sbV.setBackground(Color.lightGray);
        sbH.setBackground(Color.lightGray);

        // generate buttons; as well as setting defaults
        cnvs.bldUI(this, (getLabel())); // this = GS01Applet

        // for top bar - a panel with flow layout of items
        // to align buttons to the Left! etc

        String strUIOpt = getParameter("UI");	
        if (strUIOpt == null) strUIOpt = "ON";

        if (strUIOpt.equalsIgnoreCase("ON")) {
            Panel pnlTop = new Panel();	
            Panel pnlBtnLeft = new Panel();
            Panel pnlBtnRight = new Panel();

            pnlBtnLeft.setLayout(new FlowLayout(FlowLayout.LEFT, 0 ,0));
            pnlBtnRight.setLayout(new FlowLayout(FlowLayout.RIGHT, 0 ,0));
            pnlTop.setLayout(new BorderLayout());
            pnlTop.setBackground(Color.lightGray);
            
            String strJS = getParameter("JUMPERS");
            // One character per button; any character other than '0' shows that button, and a
            // button past the string's end shows.
            if (strJS == null) strJS = "0000111110000100";

            // loop thru each button. If it is jumpered off, then don't display
            int nTtl = cnvs.getBtns().length-1;
            GSUtilBtn[] btnsArray = cnvs.getBtns();
            // The last button is never placed in this loop.
            for (int i=0; i<nTtl; i++) { // loop thru the buttons
                 if ((i >= strJS.length()) || (strJS.toCharArray()[i]!='0'))
                               pnlBtnLeft.add(btnsArray[i]);
                 // The zoom choice goes after the tenth button even when that button is turned
                 // off.
                 if (i==9) pnlBtnLeft.add(cnvs.getZmChoice());
            }
            pnlBtnLeft.add(cnvs.getLngChoice());

            pnlBtnRight.add(cnvs.getLogoBtn());

            pnlTop.add("West", pnlBtnLeft);
            pnlTop.add("Center", new Panel()); // empty space
            pnlTop.add("East", pnlBtnRight);

            // Scrollbars are added only with the UI on; without them setScroll still updates the
            // bars, but the user cannot see them.
            add("North", new GSBorder(pnlTop, 1, 0));

            add("East", sbV);
            add("South", sbH);

            setBackground(Color.black);
        }

        add("Center", cnvs);
        
        // align UI
        validate();
        // Done after validate so the canvas size matches its laid-out bounds.
        cnvs.setSize();

        // Created before getData, which needs the data manager to parse the page.
        mgrData = new GS01MgrData(this);

        // draw frame for the applet
        show();

        // request to view page on canvas
        getData(getParameter("PAGE"));
    }
	
    /**
	 * pans the canvas on scrollbar events and passes
	 * all other events to the default handler
	 */	
    public boolean handleEvent (Event e) {
        // scroll, up, down, page up, page down et al
        if (e.id != Event.SCROLL_LINE_DOWN && e.id != Event.SCROLL_LINE_UP 
           && e.id != Event.SCROLL_PAGE_DOWN && e.id != Event.SCROLL_PAGE_UP
           && e.id != Event.SCROLL_ABSOLUTE) return super.handleEvent(e);
		
        // The pan is the difference between the old and new scroll positions, so ptCurScroll must
        // match the bars, and setScroll keeps it in line.
        cnvs.pan(ptCurScroll.x - sbH.getValue(),
                       ptCurScroll.y - sbV.getValue());
        ptCurScroll.x = sbH.getValue();
        ptCurScroll.y = sbV.getValue();

        return true;
    }

    /**
	 * this method reads the file "GSLabels.txt", stores each of its line
	 * in an internal Vector and converts this Vector into a labels array
	 * then return the later value
	 */	
    private synchronized String[] getLabel()
    {
        // "connect" to file
        Vector vStrs = new Vector();
        
        try {
            // Each line of the labels file becomes one converted label; any failure returns null
            // to bldUI.
            GSUtil.putTgsInV(vStrs, new URL(getDocumentBase(), "GSLabels.txt").openStream());
          
            // got the labels vectors now - convert into array
            String[] strLbl = new String[vStrs.size()];
            
            for (int i = 0; i<strLbl.length; i++)
                strLbl[i] = GSUtil.cnvrt((String)vStrs.elementAt(i));
                
            return strLbl;
        } catch(Exception ex) { showStatus("Error GSLabels getLabel "+ ex); }

        return null;
    }

    // performs the pending actions of the active object
    // bDraw: false -- performs navigation, status and balloon actions;
    //              the pending actions are done afterwards
    // bDraw: true -- applies visibility changes of objects and layers
    public void doAction(Graphics g, boolean bDraw)
    {
        // Runs only while actions from addAction are pending; bDoneAct is set by addAction and
        // cleared here or when a page is opened.
        if (bDoneAct) return;
        
        for (int i = 0; i < numAct; i++) {
            switch(toDoActs[i].iActType) {
                case 5: // open a page in the current frame
                    if (bDraw) continue;
                    // Cleared before getWebPg because loading a ".iGj" script replaces vLs and the
                    // layers that later actions would refer to; left right after it, so the new
                    // page's load actions stay pending.
                    bDoneAct = true;
                    numAct = 0;
                    getWebPg(GS01MgrData.extractQuote(toDoActs[i].strArg), "_self");
                    return;

                case 0: // open a URL in an optional target frame
                    if (bDraw) continue;
                
                    String strURL = GS01MgrData.extractQuote(toDoActs[i].strArg);
                    String strTgt;
                    try {
                        // The target follows the quoted URL; skipping its length plus 2 steps past
                        // the two quote characters. No second quote means no target, and strTgt
                        // stays null, which getWebPg treats as "_self".
                        strTgt = GS01MgrData.extractQuote(toDoActs[i].strArg.substring(strURL.length()+2));
                    } catch (Exception e) { strTgt = null;}
                    getWebPg(strURL, strTgt);
                    break;
                    
                case 1: // status message
                    if (bDraw) continue;
                    String strMsg = GS01MgrData.extractQuote(toDoActs[i].strArg);
                    showStatus(strMsg);
                    break;
                
                case 2: // balloon
                    if (bDraw) continue;
                    drawBlln(g, toDoActs[i], objActive);
                    break;
                
                case 3: // hide object
                case 4: // show object
                    if (!bDraw) continue;
                    shwObj(4==toDoActs[i].iActType, toDoActs[i]);
                    break;

                case 7: // hide layer
                case 8: // show layer
                    if (!bDraw) continue;
                        // Every layer whose ID matches is changed, so duplicate IDs are all hidden
                        // or shown together.
                        for (int j=0; j<cnvs.strIDLayer.length; j++) {
                            if (GS01MgrData.extractQuote(toDoActs[i].strArg).equals(cnvs.strIDLayer[j])) {
                                cnvs.bShowLyrs[j] = 8 == toDoActs[i].iActType;
                            }
                        }
                        break;
                        
                case 9: // go to layer
                    if (!bDraw) continue;
                    String strLyrToGo = GS01MgrData.extractQuote(toDoActs[i].strArg); 
                    // hides other layers
                    for (int j=0; j<cnvs.bShowLyrs.length; j++) {
                        // Exactly one layer ends up shown when its ID matches; if none matches,
                        // every layer is hidden.
                        if (!strLyrToGo.equals(cnvs.strIDLayer[j])) {
                            cnvs.bShowLyrs[j] = false;
                        }
                        else
                        {
                            cnvs.bShowLyrs[j] = true; // same as showing the layer
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        // The non-draw pass is the one that ends the pending actions, so a draw pass may run first
        // and still let the navigation, status and balloon actions run afterwards.
        if (!bDraw) {
            bDoneAct = true;
            numAct = 0;
        }
    }
}
