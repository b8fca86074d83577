/*
 * A zoomable, pannable AWT canvas that paints layered symbols onto an offscreen image and turns
 * toolbar commands into view changes: zoom in, out, to fit, 1:1, to a previous view or to a
 * dragged rectangle, plus rulers, single and summed distance measuring, text search, and the layer
 * and language dialogs. bldUI must run before init, because init uses appIF, strLabel and the
 * buttons, and setSize must create offScrnImg before anything is drawn. Mouse events go through
 * handleEvent to the handler for whichever mode flag is set, or else to hit-testing in chkObj;
 * button and list selections arrive through processEvt. Every change ends in drw, which reads the
 * shared pan offsets dx and dy, the scale fZm and the ruler offsets.
 */
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Vector;

class GS01Cnvs extends Canvas 
{
  /**
   * Gates all work: while false, drw returns at once and handleEvent consumes events without
   * acting on them.
   */
  public boolean m_bDrw = false;
  private String strUnit = "";
  /**
   * Decimal digits of the unit factor as text; its length sets the power of ten that iUnitD is
   * divided by.
   */
  private String strUnitD = "";

  /**
   * Integer part of the factor that turns page units into measured units; iUnitD holds the decimal
   * digits parsed from strUnitD, so "25" with iUnitI 1 gives a factor of 1.25.
   */
  private int iUnitI;
  private int iUnitD;

  private GSSym objPrv;
  
  /**
   * Set by evtChc before a zoom, so that zmScale also rebuilds the zoom list to show the chosen
   * percentage.
   */
  private boolean bFrmChcBx = false;
  private GSDlgFnd  dlgFnd;    

  /**
   * Per-layer array copy used by the event-side loops (chkObj, fndObj, init), kept apart from
   * objTmps, which drw uses.
   */
  private Object[] objTmpsEvt;
    
  /**
   * Vertices of the summed measurement in canvas pixels with the ruler offsets removed; the last
   * vertex follows the mouse until the next press.
   */
  private Polygon pSumDim;
  private String  strDecDimSum;
  /**
   * Running total of the committed segments, in measured units.
   */
  private int     iDecDimSum   = 0;
  private int     iThisDim     = 0;    

  /**
   * One-decimal text of the current single measurement; null keeps its overlay hidden.
   */
  private String strDecDim;    
  private Object[] objTmps;
  
  private Graphics g, gc;                         //onscreen and offscreen graphic contexts
  /**
   * Scratch positions and label counter for drwRulerX and drwRulerY.
   */
  private int x, y, iCounter;
  private Font UIFnt =  new Font("Helvetica",Font.PLAIN,10);           //buttn font      
  /**
   * Metrics of UIFnt, taken from the default toolkit so that label boxes can be sized before the
   * font is set on the offscreen context.
   */
  private FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(UIFnt);
  private boolean bDragZm = false;
  public  GSIF appIF;
  /**
   * The popup menu currently open; drw paints it above the symbols and handleEvent passes it
   * presses and moves first.
   */
  private GSMenu menu;
  
  private GSSym tObj;
  /**
   * View saved before the last zoom; zmPrev swaps it with the current view.
   */
  private float fPrevZm = 1.0f;
  private float fPrevW = 0f; 
  private float fPrevH = 0f;
  private float fZm = 1.0f;                          //scaling factor
  /**
   * Visible page extent in page units, for example cw/fZm after a zoom out that does not fit the
   * whole page; passed to setScroll.
   */
  private float fW, fH;
  
   
  public  Image offScrnImg;                       //offscreen image
  /**
   * Screen position of the page origin while drawing; each zoom helper flips both values with
   * zmUtilTranslate into a positive view origin, computes, and flips them back, always in pairs.
   */
  private int  dx = 0, dy = 0;                        //pan scalar
  private int  nObj, nL;
  private int  iPrevDx = 0, iPrevDy = 0;                                 //dx and dy previous for swith zoom between two screens
  /**
   * Page size in page units at scale 1.
   */
  private int  iPgW, iPgH;
  /**
   * Scroll position handed to appIF, clamped so it never goes below 0.
   */
  private int  iViewX, iViewY;
  public  int  cw = 700;                               //current image width
  public  int  ch = 430;                               //current image hight
  private Object obj;                                   //the current object to be drwn
  private Point ptMsDn;                                     //mousedown pt down when repainting
  private Point ptMsUp;                                     //mouseup pt UP When repainting
  private Point ptMsNow;                                    //last point touched from mouseUP
  /**
   * Culling rectangle, made 50 pixels larger than the canvas in init and moved into page space on
   * each paint.
   */
  private Rectangle rectActive = new Rectangle (0, 0, 50, 50);     //active rect
  /**
   * URLs for the previous, next and home buttons, indexed by their command numbers 0 to 2.
   */
  private String[] strPgs;                         //list of pages
  public  String[] strIDLayer;
  /**
   * Layer visibility flags, shared by reference with the layer dialog.
   */
  public  boolean[] bShowLyrs;
  private Vector v;
  private Vector vLs;
  /**
   * Holds the same Vector objects as vLs, copied in by init.
   */
  private Vector[] vActLayers;
  private Vector vActPg;                           //active pages  
    
  /**
   * processEvt dispatches only kChoice and kBt.
   */
  public static final int kChoice = 0;                   //event kinds for processEvt
  public static final int kBt  = 1;
  public static final int kGoto= 2;
  public static final int kLogo= 3;
  
  /**
   * After bldLangChc, holds "Language ..." entries and button tooltip texts; button i uses
   * strLabel[i + iOffSetLabel].
   */
  public String[] strLabel;                         //label for each btn
  /**
   * Static, so it is shared by every canvas instance; bldLangChc fills it only while it is empty.
   */
  private static Choice LngChsr  = new Choice();      //language chooser
  private String[] strLang;                           //available languages list
  /**
   * Static index where the current language's button labels begin in strLabel.
   */
  public static int  iOffSetLabel = 1;
    
  /**
   * evtChc matches items by index here, and bldChoice selects index 4, which is the 100% entry.
   */
  private static final String[] StrChoices = {"1600%","800%","400%","200%","100%","75%","50%","25%"};     //diff zoom choices in a choice box    
  private Choice ZmChooser   = new Choice();      //zoom list to choose from  

    
  /**
   * An entry's position is its button id and its evtBtn command number; the last entry is the
   * logo, which getLogoBtn and setGC depend on.
   */
  public final static String[] StrImgs = {"BK", "FR", "HM", "Prn", "ZmIn", "ZmInClck", "ZmOut","ZmPrev", 
                                          "Zm121", "ZmFit", "Rlr", "Dim", "SumDim", "DlgFnd",
                                          "ClrLn", "LyrTl", "Logo"} ;                         //the array name
  private GSUtilBtn[] btBars = new GSUtilBtn[StrImgs.length];                          //toolbar btns
  private GSDlgLyr lyrDlg;
    
  private boolean bDim = false;
  private boolean bSumDim = false;    
  private boolean bRuler = false;
  /**
   * 21 while rulers are shown and 0 otherwise; added to every drawing offset and subtracted from
   * mouse coordinates.
   */
  private int iRulerW = 0, iRulerH = 0;
//******************************************************************************************  
public synchronized void drw (Graphics g1)
  {
  // Nothing is drawn until the owner sets m_bDrw.
  if (!m_bDrw) return;
  // A null argument means the call comes from outside paint, so the method fetches its own screen
  // context.
  g = (g1 == null) ? this.getGraphics() : g1;
  gc = offScrnImg.getGraphics();    

  gc.clearRect(0, 0, cw, ch);
  gc.clipRect(0, 0, cw, ch);
  
  Color cold = gc.getColor();
  gc.setColor(Color.gray);
  gc.fillRect(0,0,cw,ch);
  gc.setColor(Color.white);
     
  // The white page is drawn at the pan and ruler offsets and scaled by fZm; a 600 by 400 page at
  // fZm 0.5 fills a 300 by 200 area.
  gc.fillRect(dx + iRulerW, dy + iRulerH, (int)(iPgW*fZm), (int)(iPgH*fZm));
  gc.setColor(Color.black);
  gc.drawRect(dx + iRulerW, dy + iRulerH, (int)(iPgW*fZm), (int)(iPgH*fZm));
  gc.setColor(cold);
  // appIF.doAction is called with true before the layers are painted and with false after the
  // layers and the menu.
  appIF.doAction(gc, true);
  // The culling rectangle is moved to the visible area in page space, behind the rulers as the
  // symbols are drawn past them.
  rectActive.move(-dx - iRulerW, -dy - iRulerH);                       //move rect around to paint
  // Layers are painted from index 0 up, so higher layers lie on top; chkObj and fndObj walk them
  // in reverse so that the topmost symbol is hit first.
  for (int iL=0; iL<nL; iL++)
  {
  if (!bShowLyrs[iL]) continue;
  int nO = vActLayers[iL].size();
  // The loop runs over an array copy taken now rather than over the live Vector.
  objTmps = new Object[nO];
  vActLayers[iL].copyInto(objTmps);

  for (int iO=0; iO<nO; iO++)
    {
    // A layer entry is either a GSSym or a Vector whose elements are cast to GSSym without a
    // check.
    if ( (obj = objTmps[iO]) instanceof GSSym)                           //single object
      {
      if (rectActive.intersects(((GSSym)obj).getRectDrw()))
        {
        // Text selected by fndObj gets a red crosshair through its centre across the whole canvas,
        // then a blue frame three pixels wide around a fill in the bitwise complement of its
        // colour.
        if ((obj instanceof  GSText) && ((GSSym)obj).bSelect)
          { 
          Rectangle recttmp = ((GSText)obj).getBounds();
          gc.setColor(Color.red);
          gc.drawLine(0,recttmp.y + recttmp.height/2+dy+iRulerH,this.cw,recttmp.y + recttmp.height/2+dy+iRulerH);
          gc.drawLine(recttmp.x +recttmp.width/2+dx+iRulerW,0,recttmp.x + recttmp.width/2+dx+iRulerW,ch);          
          gc.setColor(Color.blue);
          gc.fillRect(recttmp.x + dx - 3+iRulerW, recttmp.y + dy - 3+iRulerH, recttmp.width + 6, recttmp.height + 6);
          // Color(int) ignores the high byte, so inverting all bits still yields an opaque colour.
          gc.setColor(new Color(~(((GSText)obj).clr.getRGB()))); 
          gc.fillRect(recttmp.x + dx - 1+iRulerW, recttmp.y + dy - 1+iRulerH, recttmp.width + 2, recttmp.height + 2);  
          }
        ((GSSym)obj).draw(gc, appIF, dx+iRulerW, dy+iRulerH);
        }
      }
    else if (obj instanceof Vector)                         //row of objects
      {
      int nV = ((Vector)obj).size();
      for (int iV=0; iV<nV; iV++)
        {
        if (rectActive.intersects(((GSSym)((Vector)obj).elementAt(iV)).getRectDrw()))
          {
          ((GSSym)((Vector)obj).elementAt(iV)).draw(gc, appIF, dx+iRulerW, dy+iRulerH);
          }
        }
      }
    }
  }    
  if (menu != null)
    menu.draw(gc);
  appIF.doAction(gc, false);
  
  
  gc.setColor(Color.black);
  // Black frame around the canvas edge.
  gc.drawRect(0,-1,cw-1,ch);
      
  // Rubber band for drag zoom; an x of -1 means no press has happened yet, and the branches
  // reorder the corners so drawRect always gets the top-left point and a positive size.
  if (bDragZm && ptMsDn.x != -1)
    {
    gc.setColor(Color.blue);
    if (ptMsNow.x < ptMsDn.x && ptMsNow.y < ptMsDn.y)
      gc.drawRect(ptMsNow.x,ptMsNow.y,Math.abs(ptMsNow.x - ptMsDn.x),Math.abs(ptMsNow.y - ptMsDn.y));
    else if (ptMsNow.x < ptMsDn.x)
      gc.drawRect(ptMsNow.x,ptMsDn.y,Math.abs(ptMsNow.x - ptMsDn.x),Math.abs(ptMsNow.y - ptMsDn.y));     
    else if (ptMsNow.y < ptMsDn.y)
      gc.drawRect(ptMsDn.x,ptMsNow.y,Math.abs(ptMsNow.x - ptMsDn.x),Math.abs(ptMsNow.y - ptMsDn.y));
    else      
      gc.drawRect(ptMsDn.x,ptMsDn.y,ptMsNow.x - ptMsDn.x,ptMsNow.y - ptMsDn.y);         
    }
  // Rulers are painted after the symbols so that the 21-pixel bands cover them, matching iRulerW
  // and iRulerH.
  if (bRuler)
    {
    gc.setFont(UIFnt);
    gc.setColor(Color.lightGray);
    gc.fill3DRect(1,0,21,21,true);
    gc.fill3DRect(21,0,cw,21,true);
    gc.fill3DRect(1,21,21,ch,true);
    gc.setColor(Color.black);
    // Each ruler is drawn twice: direction 0 steps forward from the page origin and direction 1
    // steps back, so numbering starts at 0 at the page edge.
    drwRulerX(gc,10,21,0);
    drwRulerX(gc,10,21,1);
    drwRulerY(gc,10,21,0);
    drwRulerY(gc,10,21,1);
    }
  // The single measurement overlay needs a press and a computed value.
  if (bDim && ptMsDn.x != -1 && strDecDim != null)  
    drwDim(gc);
  // The summed overlay needs at least two points, one fixed and one moving.
  if (bSumDim && strDecDimSum != null && pSumDim.npoints > 1)
    drwSumDim(gc);
  // Buttons other than the logo receive the offscreen context.
  setGC(gc);

  g.drawImage(offScrnImg, 0, 0, this);

  // gc, and g when this method obtained it, are disposed. A g handed in belongs to the caller of
  // paint.
  gc.dispose();
  if (g1 == null) g.dispose();
  // Releases the snapshot of the last painted layer.
  objTmps = null;
  }


//*******************************************************************************************  
private void drwSumDim(Event e)
  {
  // On the first press the start point is added twice, one copy fixed and one that calValDim
  // moves; each later press adds a new moving end, which turns the previous end into a fixed
  // vertex.
  switch (e.id)                                            //the Event
    {                                                                   
    case Event.MOUSE_DOWN:  
      if (pSumDim.npoints == 0)                          //first pt
        {
        iDecDimSum = 0;
        iThisDim   = 0;
        strDecDimSum = null;
        pSumDim.addPoint(e.x - iRulerW,e.y- iRulerH);
        }
      // The point added here is the one that calValDim overwrites during drag and release.
      pSumDim.addPoint(e.x - iRulerW,e.y- iRulerH);
      break;
    case Event.MOUSE_UP:
    
      // Release commits the segment: with a total of 120 and a segment of 35, the total becomes
      // 155.
      iDecDimSum += calValDim(e);
      strDecDimSum = Integer.toString(iDecDimSum);
      
      drw(null);
      break;  
    case Event.MOUSE_DRAG:      
      // While dragging, the live segment is shown added to the total without being committed.
      strDecDimSum = Integer.toString(iDecDimSum + calValDim(e));
      drw(null);
    }
  }
//*******************************************************************************************    
private void drwSumDim(Graphics gc)
  {
  int nP = pSumDim.npoints;
  
  // The label box is sized from the start point's page coordinates plus 10 pixels of padding and
  // is two text lines high.
  int iW = fm.stringWidth("(" + Integer.toString((int)((pSumDim.xpoints[0] - dx - iRulerW)/fZm))+ "," + Integer.toString((int)((pSumDim.ypoints[0] - dy - iRulerH)/fZm))+ ")")+10;
  int iH = (fm.getHeight())*2+5;
  gc.setFont(UIFnt);  
  gc.setColor(new Color(255,255,192));
  // The start label box sits above and to the left of the first vertex.
  gc.fill3DRect(pSumDim.xpoints[0] - 5 - iW+iRulerW, pSumDim.ypoints[0] - 5 - iH +iRulerH,iW,iH,true);
  gc.setColor(Color.red);  
  gc.drawString("(" + Integer.toString((int)((pSumDim.xpoints[0] - dx)/fZm))+ "," + Integer.toString((int)((pSumDim.ypoints[0] - dy)/fZm))+ ")",pSumDim.xpoints[0] - iW+iRulerW ,pSumDim.ypoints[0]+7 -iH+iRulerH);
  gc.drawString( strDecDimSum + " " + strUnit, pSumDim.xpoints[0]- iW+iRulerW , pSumDim.ypoints[0]+7 -iH+iRulerH + fm.getHeight());
  
  gc.setColor(Color.red);
  if (nP < 2) return;
  // Draws the polyline segment by segment, shifted back past the rulers.
  for (int i=0; i<nP-1; i++)
    {      
    gc.drawLine(pSumDim.xpoints[i]+iRulerW,pSumDim.ypoints[i] +iRulerH,pSumDim.xpoints[i+1]+iRulerW,pSumDim.ypoints[i+1]+iRulerH);
    }
  
  
  int indxLast = nP - 1;
    
  // Crosses mark both the first and the last vertex, and a one-line coordinate box is drawn below
  // and to the right of the last one.
  drwDimCross(gc,pSumDim.xpoints[indxLast],pSumDim.ypoints[indxLast]);
    
  drwDimCross(gc,pSumDim.xpoints[0],pSumDim.ypoints[0]);     
    
  int iFW = fm.stringWidth("(" + Integer.toString((int)((pSumDim.xpoints[indxLast] - dx-iRulerW)/fZm))+ "," + Integer.toString((int)((pSumDim.ypoints[indxLast] - dy-iRulerH )/fZm))+ ")")+10;
  
  gc.setColor(new Color(255,255,192));
  gc.fill3DRect(pSumDim.xpoints[indxLast] + 5+iRulerW, pSumDim.ypoints[indxLast] + 5+iRulerH,iFW, fm.getHeight() + 5,true);
  gc.setColor(Color.red);  
  gc.drawString("(" + Integer.toString((int)((pSumDim.xpoints[indxLast] - dx)/fZm))+ "," + Integer.toString((int)((pSumDim.ypoints[indxLast] - dy)/fZm))+ ")", pSumDim.xpoints[indxLast] + 10+iRulerW, pSumDim.ypoints[indxLast]+17+iRulerH);
  }
//*******************************************************************************************
private void zmIn ()
  {            
  // Saves the current view for zmPrev, then doubles the scale about the view centre; zmUtilOut
  // handles any target scale, not only smaller ones, and zmUtilAdj rescales the symbols to the new
  // fZm.
  fPrevZm = fZm;
  iPrevDx = dx;
  iPrevDy = dy;
  fPrevW  = fW;
  fPrevH  = fH;   
  zmUtilTranslate(dx, dy); 
  zmUtilOut(fZm*2);
  zmUtilAdj(fZm);
  zmUtilTranslate(dx,dy);
  }
//*******************************************************************************************  
private void chkObj (Event e)
  {  
  // Set when a press or a pointer leaving a symbol needs a repaint.
  boolean bdrw = false;
  // Topmost layer and topmost symbol first.
  for (int iL=nL-1; iL>=0; iL--)
  {
  if (!bShowLyrs[iL]) continue;
  nObj = vActLayers[iL].size();
  objTmpsEvt = new Object[nObj];
  vActLayers[iL].copyInto(objTmpsEvt);
  for (int iO=nObj-1; iO>=0; iO--)
    {
    obj = objTmpsEvt[iO];
    if (obj instanceof GSSym)
      {
      tObj = (GSSym)obj;
      // The mouse point is turned into page space by removing the pan and ruler offsets.
      if (tObj.inside (e.x-dx-iRulerW, e.y-dy-iRulerH))
        {
        if (e.id == Event.MOUSE_DOWN)
          {
          // A menu symbol opens its menu; if chkHit returns -10 the menu is dropped; break leaves
          // only this layer's loop, so lower layers are still checked.
          if (tObj.bMenu)
            {
            menu = tObj.getMenu(e.x,e.y, cw, ch); //get the menu and add it to menues
            if (menu.chkHit(e.x,e.y, appIF, -1) == -10)
              menu = null; //no menu actions 
            bdrw = true;
            break;
            }
          else if (tObj.bAction)
            { 
            // A press on an action symbol sends code 1; a true result asks for a repaint.
            if (appIF.addAction (1,tObj,iL, e.x,e.y))
              bdrw = true;
            }
          }
        else  //mouse over, mouse up
          {
          // Over an action symbol, a move sends code 2 and a release sends code 4; the method then
          // repaints and returns, so lower symbols do not get the event.
          if (tObj.bAction)
            {
            tObj.bIsOver = true;
            if (e.id == Event.MOUSE_MOVE)
              appIF.addAction (2, tObj, iL, e.x,e.y);
            else if (e.id == Event.MOUSE_UP)
              appIF.addAction (4, tObj, iL, e.x,e.y);
            this.drw(null);              
            return;  
            }         
          }
        }
      else if (tObj.bIsOver) 
        {
        if (tObj.bAction)
          {
          appIF.addAction (3,tObj, iL, e.x,e.y);
          tObj.bIsOver = false;
          bdrw = true;
          }
        }
      }
    }
  }
  if (bdrw)
    this.drw(null);
  }                          
//*******************************************************************************************                             
private void evtChc (String strItem)
  {
  // Picking from a list ends drag-zoom mode and calls pressed() on button 4, as the other non-drag
  // commands do.
  bDragZm = false;
  btBars[ 4 ].pressed();
  bFrmChcBx = true;
  // Items are matched against StrChoices; any other item is treated as a language name.
  if (strItem.equals (StrChoices[0]) ) //"1600%"
    zmScale (16);                    
  else if (strItem.equals (StrChoices[1]) ) //"800%"
    zmScale (8);                      
  else if (strItem.equals (StrChoices[2]) ) //"400%"
    zmScale (4);                            
  else if (strItem.equals (StrChoices[3] )) //"200%"
    zmScale (2);                                   
  else if (strItem.equals (StrChoices[4]))  //"100%"
    zmScale (1);
  else if (strItem.equals (StrChoices[5]))  //"75%"
    zmScale (0.75f);
  else if (strItem.equals (StrChoices[6]))  //"50%"
    zmScale (0.5f);
  else if (strItem.equals (StrChoices[7]))  //"25%"
    zmScale (0.25f);
  else // no match, language change
    {
    for (int i=0; i<strLabel.length; i++)
      {
      // Finds the "Language X" entry; the labels for that language start one place after it, so an
      // entry at index 0 puts button 0's label at index 1 and button 16's at index 17.
      if (strLabel[i].startsWith("Language "+strItem))
        {
        iOffSetLabel = i + 1;                        //+1 cos <<Language>> is in the array!
        break;
        }
      }
    // Both dialogs take their labels when they are built, so they are hidden and rebuilt with the
    // new language.
    lyrDlg.hide();
    dlgFnd.hide();      
    lyrDlg = new GSDlgLyr(strIDLayer, bShowLyrs, this, strLabel);
    dlgFnd = new GSDlgFnd(this, strLabel);               //add labels
    for (int i=0; i<btBars.length; i++)            //set the labels
      btBars[i].setBlln(strLabel[i+iOffSetLabel]);  
    bFrmChcBx = false;
    }
  this.drw(null);  
  }
//******************************************************************************************* 
private synchronized void bldChoice ()
  {
  // Items go in StrChoices order, which evtChc relies on for its index comparison.
  for (int i=0; i<StrChoices.length; i++)
    ZmChooser.addItem( StrChoices[i] );
  ZmChooser.select(4);
  ZmChooser.setBackground(Color.white);
  ZmChooser.setFont(new Font ("TimesRoman", Font.PLAIN, 13));
  ZmChooser.resize (107,24);
  }              
//*******************************************************************************************   
private synchronized void updateChcBox (int iIndx)
  {     
// the choice box is not rebuilt on 1.0 and 1.1.2 VMs
  String jVer = System.getProperty("java.version");
  // Returns early on 1.0 and 1.1.2 VMs, as the existing comment says.
  if ( jVer.startsWith("1.0") ||   jVer.startsWith("1.1.2") )
    return;
 
  ZmChooser.removeAll();
  // Starts at one past the presets; if no preset equals iIndx%, that percentage is appended at
  // exactly that index, so a fit at 0.6875 selects an added "68%" entry at index 8.
  int iSetIndx = StrChoices.length;
  for (int i=0; i<StrChoices.length; i++)
    {
    ZmChooser.addItem( StrChoices[i] );    
    if (StrChoices[i].equals((String.valueOf(iIndx)+ "%")) )
      iSetIndx = i;
    }
  if (iSetIndx == StrChoices.length)
    ZmChooser.addItem((String.valueOf(iIndx)+"%"));
  ZmChooser.select(iSetIndx)       ;            
  }
//******************************************************************************************* 
private void zmFit ()
  {
  // Picks the smaller of the width and height ratios so the whole page fits: with a 700 by 430
  // canvas and a 1000 by 500 page the ratios are 0.7 and 0.86, so the scale becomes 0.7.
  float f1 = ((float)cw)/iPgW;
  float f2 = ((float)ch)/iPgH;
  if (f1 > f2)
    zmScale(f2);
  else
    zmScale(f1);  
  appIF.disableScroll(true);
  }            
//*******************************************************************************************                             
private void zmScale (float rZm)
  {
  // Returns without doing anything when the scale is unchanged, so the zmScale(1) in bldUI does
  // nothing while fZm still has its starting value of 1.
  if (fZm == rZm) return;
  // Percentage for the zoom list, truncated, for example 0.75 gives 75.
  int iZmPrec = (int)(rZm*100);     
  fPrevZm = fZm;
  iPrevDx = dx;
  iPrevDy = dy;
  fPrevW  = fW;
  fPrevH  = fH;
  // A zoom out goes through zmUtilOut, which keeps the view centre or centres the whole page.
  if (fZm > rZm)            //zoom out
    {
    zmUtilTranslate(dx, dy);
    zmUtilOut(rZm);
    zmUtilAdj (fZm);                                    
    zmUtilTranslate(dx,dy);      
    if (bFrmChcBx)
      updateChcBox(iZmPrec);
    return;
    }
  
  // A zoom in is turned into a centred rectangle fill: going from 1 to 2 gives a ratio of 0.5, so
  // on a 700 by 430 canvas the rectangle runs from (175,107) to (525,323) and zmUtilFndDxDyFzm
  // stretches it to the view.
  float rRelScl = fZm/rZm;
  if (dx==0 && dy==0)
    {
    // With no pan, the whole page rectangle is used instead of the centred one.
    ptMsDn.move(0,0);
    ptMsUp.move(iPgW,iPgH);
    }
  else
    {
    ptMsDn.move((int)((cw-rRelScl*cw)/2),(int)((ch-rRelScl*ch)/2));
    ptMsUp.move(cw-ptMsDn.x,ch-ptMsDn.y);
    }
  zmUtilTranslate(dx,dy);        
  zmUtilFndDxDyFzm(ptMsDn, ptMsUp);
  // Scrolling is switched off when the scaled page fits in the canvas.
  if ( (iPgH*fZm <= ch) && (iPgW*fZm <= cw) )   
    appIF.disableScroll(true);
  else
    {  
    iViewY = dy;
    iViewX = dx;
    if (dy<0) iViewY = 0;
    if (dx<0) iViewX = 0;
    appIF.setScroll(fZm, iViewX, iViewY, (int)fW, (int)fH);
    }
  // Symbols are rescaled to rZm and dx and dy are flipped back to drawing offsets.
  zmUtilAdj (rZm);
  zmUtilTranslate(dx,dy);
  
  // The symbols are scaled with the requested value and fZm ends as it, not as the value from
  // zmUtilFndDxDyFzm, which includes the 0.006 terms.
  fZm = rZm;
    if (bFrmChcBx)
    updateChcBox(iZmPrec);   
  }
//*******************************************************************************************   
private void zmUtilAdj (float rZm)
  {
  // Always refreshes the zoom list, whatever bFrmChcBx says.
  fZm = rZm;
  updateChcBox((int)(fZm*100) );
  // Rescales every symbol in every layer, hidden layers included, so they stay consistent when
  // shown later.
  for (int iL=0; iL<nL; iL++)
    {
    // This local shadows the field v.
    Vector v = (Vector)vLs.elementAt(iL);
    nObj = v.size();
    Object[] objTmps = new Object[nObj];
    v.copyInto(objTmps);
    for (int iO=0; iO<nObj; iO++)
      {
      obj = objTmps[iO];
      if (obj instanceof GSSym)                           //single object
        {
        ((GSSym)obj).scale(rZm);
        }
      else if (obj instanceof Vector)                         //row of objects
        {
        int nV = ((Vector)obj).size();
        for (int iV=0; iV<nV; iV++)
          {
          ((GSSym)((Vector)obj).elementAt(iV)).scale(rZm);
          }
        }
      }
    }
  }
//******************************************************************************************* 
public void setSize ()
  {
  // The offscreen image matches the preferred size and has to exist before drw runs.
  cw = preferredSize().width;
  ch = preferredSize().height;
  offScrnImg = createImage(cw,ch);
  }
//*******************************************************************************************   
private void zmOut ()
  {            
  // Saves the view for zmPrev, then halves the scale about the view centre.
  fPrevZm = fZm;
  iPrevDx = dx;
  iPrevDy = dy;
  fPrevW  = fW;
  fPrevH  = fH;   
  zmUtilTranslate(dx, dy); 
  zmUtilOut((float)(fZm*0.5));
  zmUtilAdj(fZm);
  zmUtilTranslate(dx,dy);    
  }
//*******************************************************************************************   
private void zmUtilOut (float rScl)
  {        
  // When the whole page fits at the new scale it is centred: a page 1000 wide on a 700-wide canvas
  // at 0.5 gives dx = (1000 - 1400)/2 * 0.5 = -100, which becomes a 100-pixel margin once dx is
  // flipped back.
  if (((int)(iPgH*rScl) <= ch) && ((int)(iPgW*rScl) <= cw)) //all page in cw and ch space 
    {
    dx = (int)(((iPgW - (cw/rScl) )/2)* rScl);       //displace the page, from dx to the left to show all window
    dy = (int)(((iPgH - (ch/rScl) )/2)* rScl);
    fZm = rScl;
    fW = iPgW;                    //chooser pg
    fH = iPgH;    
    appIF.disableScroll(true);
    return;
    }
  // Otherwise the view centre stays fixed: from scale 1 to 2 with dx 0 and cw 700, dx becomes 0 -
  // (350 - 700)/2 * 2 = 350, whose centre is still page x 350.
  dx = (int)((dx/fZm)*rScl - (cw/rScl-cw/fZm)/2*rScl);
  dy = (int)((dy/fZm)*rScl - (ch/rScl-ch/fZm)/2*rScl);
  fW = cw/rScl;
  fH = ch/rScl;
  fZm  = rScl;
  iViewY = dy;
  iViewX = dx;
  if (dy<0) iViewY = 0;
  if (dx<0) iViewX = 0;
  appIF.setScroll(fZm, iViewX, iViewY, (int)fW, (int)fH);
  }  
  
//*******************************************************************************************  
public GSUtilBtn getLogoBtn ()                           //returns the logo btn
  {
  // The logo is the last button.
  return btBars[ btBars.length-1];
  }  
//******************************************************************************************* 
private void drwDim (Event e)
  {
  // A press anchors the start point; release clears the measurement and leaves dimension mode, so
  // each button press allows one measurement; dragging moves the end point.
  switch (e.id)                                            //the Event
    {                                                                   
    case Event.MOUSE_DOWN:  
      ptMsDn.move(e.x -iRulerW, e.y -iRulerH);
      btBars[ 11 ].pressed();      
      break;
    case Event.MOUSE_UP  :
      ptMsNow.move(0,0);
      ptMsDn.move(0,0);
      strDecDim = null;
      bDim = false;
      appIF.setCrsr(Frame.DEFAULT_CURSOR);
      break;  
    case Event.MOUSE_DRAG:           
      if ((e.modifiers & Event.SHIFT_MASK) != 0)
        {
        //shift keeps the line horizontal or vertical
        if (Math.abs((e.x -iRulerW)- ptMsDn.x) > Math.abs((e.y -iRulerH) - ptMsDn.y))
          ptMsNow.move(e.x -iRulerW, ptMsDn.y);
        else
          ptMsNow.move(ptMsDn.x, e.y -iRulerH);
        }
      else 
        ptMsNow.move(e.x -iRulerW,e.y -iRulerH);
      
      // The pixel length divided by fZm gives page units, which are then scaled by iUnitI plus
      // iUnitD/10^digits; dragging 30 across and 40 down at fZm 2 gives 25 units, and a factor of
      // 1.5 makes that 37.5.
      double rDec = Math.sqrt(Math.pow(Math.abs(ptMsDn.x - ptMsNow.x),2) + Math.pow(Math.abs(ptMsDn.y - ptMsNow.y),2)) * (iUnitI+((double)iUnitD/(Math.pow(10,strUnitD.length()))))/fZm;  
      // Keeps one decimal by truncation, so 12.98 becomes "12.9".
      strDecDim = Integer.toString( (int)rDec) + "." + Integer.toString( (int)((rDec-(int)rDec) * 10));
      drw(null);
      
      break;
    }
  }
//*******************************************************************************************    
private void drwDim(Graphics gc)
  {
  // A two-line label box below and to the right of the start point shows its page coordinates and
  // the measured distance.
  int iW = fm.stringWidth("(" + Integer.toString((int)((ptMsDn.x - dx - iRulerW)/fZm))+ "," + Integer.toString((int)((ptMsDn.y - dy - iRulerH)/fZm))+ ")")+10;
  int iH = (fm.getHeight())*2+5;
  gc.setFont(UIFnt);
  gc.setColor(new Color(255,255,192));
  gc.fill3DRect(ptMsDn.x + 5+iRulerW,ptMsDn.y + 5+iRulerH,iW,iH,true );
  gc.setColor(Color.red);
  // The measuring line, with crosses at both ends.
  gc.drawLine(ptMsDn.x+iRulerW, ptMsDn.y+iRulerH, ptMsNow.x+iRulerW, ptMsNow.y+iRulerH);
  drwDimCross(gc,ptMsDn.x,ptMsDn.y);
  drwDimCross(gc,ptMsNow.x,ptMsNow.y);
  gc.drawString("(" + Integer.toString((int)((ptMsDn.x - dx)/fZm))+ "," + Integer.toString((int)((ptMsDn.y - dy)/fZm))+ ")",ptMsDn.x+10+iRulerW,ptMsDn.y +iRulerH+17);
  gc.drawString( strDecDim + " " + strUnit, ptMsDn.x+10+iRulerW, ptMsDn.y+17+iRulerH + fm.getHeight());

  // A one-line box next to the end point shows its page coordinates.
  int iNW = fm.stringWidth("(" + Integer.toString((int)((ptMsNow.x - dx+iRulerW)/fZm))+ "," + Integer.toString((int)((ptMsNow.y - dy+iRulerH)/fZm))+ ")")+10;
  gc.setColor(new Color(255,255,192));
  gc.fill3DRect(ptMsNow.x + 5+iRulerW,ptMsNow.y + 5+iRulerH,iNW,fm.getHeight() + 5,true );
  gc.setColor(Color.red);  
  gc.drawString(  "(" + Integer.toString((int)((ptMsNow.x - dx)/fZm))+ "," + Integer.toString((int)((ptMsNow.y - dy)/fZm))+ ")", ptMsNow.x+10+iRulerW,ptMsNow. y+17+iRulerH);
  
  }
//*******************************************************************************************                             
  public void processEvt (int what, String cmd)
        {         
        // Other event kinds are ignored.
        if (what == kChoice)
          evtChc (cmd);
        else if (what == kBt)
          evtBtn(cmd);
        }
//*******************************************************************************************  
private synchronized void bldLangChc ()
  {
  Vector vLang = new Vector();
  String sPref = "Language ";
  for (int i=0; i<strLabel.length; i++)
    {
    // Strips the first and last character of each label in place, so the same array must go
    // through this only once.
    strLabel[i] = strLabel[i].substring(1, (strLabel[i].length() - 1));
    if (strLabel[i].startsWith(sPref))
      vLang.addElement( strLabel[i].substring(sPref.length(), strLabel[i].length()));
    }
  strLang = new String[vLang.size()];
  vLang.copyInto(strLang);
  // The static chooser is filled only the first time.
  if (LngChsr.countItems() == 0)
    for (int i=0; i<strLang.length; i++)
      LngChsr.addItem(strLang[i]);
  LngChsr.select(0);
  LngChsr.setBackground(Color.white);
  LngChsr.setFont(new Font ("TimesRoman", Font.PLAIN, 13));
  LngChsr.resize (107,24);       
  }
//*******************************************************************************************    
  public Choice  getZmChoice ()
        {
        return ZmChooser;                        //return the zoom choice
        }
//*******************************************************************************************   
  public void    fndObj (String strSearch)
  {
  boolean bFnd = strSearch.length() != 0;          //empty search string clears the selection
  boolean bFound = false;
  appIF.setCrsr(Frame.WAIT_CURSOR);
  for (int iL=nL-1; iL>=0; iL--)
  {
  if (!bShowLyrs[iL]) continue;
  nObj = vActLayers[iL].size();
  objTmpsEvt = new Object[nObj];
  vActLayers[iL].copyInto(objTmpsEvt);
  for (int iO=nObj-1; iO>=0; iO--)
    {
    // Only text symbols on visible layers are searched, matching substrings without regard to
    // case; texts that do not match keep their earlier selection, and only the empty search clears
    // all.
    if ( (obj = objTmpsEvt[iO]) instanceof GSText)                         //only text
      {
      GSText tObj = (GSText)obj;
        if (bFnd)                                                                                                         
          {
          if (tObj.getTxt().toLowerCase().indexOf(strSearch.toLowerCase()) != -1 )
            {
            tObj.bSelect = true;
            bFound = true;
            }
          }
        else tObj.bSelect = false;
      }
    }
  }
  appIF.setCrsr(Frame.DEFAULT_CURSOR);
  // The message box appears only when a non-empty search finds nothing.
  if (!bFound && bFnd) 
    new GSDlgMsgBox (this, strLabel);
  this.drw(null);
  }
//*******************************************************************************************  
private void reset ()
  {
  // Resets pan, zoom and the previous view to scale 1 at the origin without rescaling symbols;
  // init fits the page right after.
  dx = 0;
  dy = 0;
  iPrevDx = 0;
  iPrevDy = 0;
  fPrevZm = 1.0f;
  fPrevW = 0f; 
  fPrevH = 0f;
  fZm = 1.0f;
  }
//******************************************************************************************* 
private void drwRulerY (Graphics gc, int iRulerCentim,int iHeadBanner, int iDir)
  {

  // Starts at the page origin below the top band; with iRulerCentim 10 at fZm 1 the minor ticks
  // are 10 pixels apart and each tenth tick is a numbered major tick, that is one every 100
  // pixels.
  y = dy + iHeadBanner ;
  iCounter = 0;
  //iDir 0 walks down from the page origin, 1 walks up
  while( ((iDir == 0) && (y <= ch)) || ((iDir == 1)&&(y >= iHeadBanner)))
    {
    // A major tick and its number are drawn only when the label has room below the band.
    if (y >= iHeadBanner && (y - (fm.getHeight()) - 3) >= iHeadBanner) 
      { 
      gc.drawLine(2,y  ,17,y  );

      gc.drawString(Integer.toString(iCounter),19-fm.stringWidth(Integer.toString(iCounter)), y - 3);
      } 
      for (int i=0; i<iRulerCentim; i++)
        {
        // The minor tick step is cast to int and kept at 1 pixel or more, so the loop advances
        // at any zoom.
        if (iDir == 0)
          y = y + Math.max(1, (int)(iRulerCentim*fZm)); 
        else
          y = y - Math.max(1, (int)(iRulerCentim*fZm)); 
          
        if (y >= iHeadBanner  )
          {
          // The fifth minor step gets a medium-length tick.
          if (i+1 == iRulerCentim/2)
            gc.drawLine(2,y  ,12,y );
          else gc.drawLine(2,y  ,7,y ); 
          }
        
        
        }
    // Counts major ticks upward in both directions.
    iCounter++;
    }
  }
//*******************************************************************************************   
 public synchronized void paint(Graphics g) 
  {
  // Hands the caller's context to drw, which then leaves its disposal to the caller.
  drw(g);
  } 
//*******************************************************************************************   
private void drwDimCross (Graphics gc, int iX, int iY)
  {
  // A 20-pixel cross centred on the point, shifted past the rulers.
  gc.drawLine(iX + iRulerW, iY - 10 +iRulerH, iX + iRulerW, iY + 10 +iRulerH); 
  gc.drawLine(iX - 10 +iRulerW, iY +iRulerH, iX + 10 +iRulerW, iY +iRulerH);   
  }
//*******************************************************************************************   
public static int filterNumTF( int iDefault,int iLo,int iHi,String sToCheck)
//parses a number and clamps it to iLo..iHi, iDefault if it can't be parsed
    {
    // Null or empty text returns the default; with bounds 1 to 10, "25" gives 10, "-3" gives 1,
    // and "abc" gives the default.
    if( (sToCheck != null) && (sToCheck.length() > 0 ))
      try{
          int iToReturn = Integer.parseInt( sToCheck);
          if( ( iToReturn >= iLo ) && ( iToReturn <= iHi) ) return iToReturn;
              else if( iToReturn > iHi) return iHi;
                   else return iLo;  // iLo
          }catch(Exception ex){ return iDefault; }

    return iDefault;
    }
//*******************************************************************************************    
  private void evtBtn (String sCmd)
    {
    // Commands that are not numbers are ignored.
    int iCmd;
    try
      {
      iCmd = Integer.parseInt(sCmd);
      } catch (Exception ex) {
                             return;
                             }
    // The command number is the button index from StrImgs.
    switch (iCmd)
          {     
          // Cases 0 and 1 have no break and run on into case 2, which navigates to strPgs[iCmd]
          // with the original command number, after pressed() has also been called on the later
          // buttons.
          case 0:                                           //previous page
                btBars[ 0 ].pressed();
                if (btBars[0].isEnable())
                  {
                  bSumDim = false;      
                  btBars[ 12 ].pressed();
                  }
          case 1:                                           //next page
                btBars[ 1 ].pressed();
                if (btBars[1].isEnable())
                  {
                  bSumDim = false;      
                  btBars[ 12 ].pressed();
                  }                                
          case 2:                                           //home page
                bDim = false;
                if (btBars[2].isEnable())
                  {
                  bSumDim = false;      
                  btBars[ 12 ].pressed();
                  }
                // A null URL skips navigation.
                if (strPgs[iCmd] != null)
                  appIF.getWebPg (strPgs[iCmd], "_self");   //move to the chosen web page
                btBars[ 2 ].pressed();                  
                break;
          case 3:                                           //print
                appIF.print();
                break;
          case 4:                                           //drag zoom
                 // Arms drag zoom; -1 marks that no press has happened yet.
                 bDragZm = true;
                 ptMsDn.move(-1, -1);
                 bDim = false;
                 bSumDim = false;      
                 btBars[ 12 ].pressed();
                 appIF.setCrsr(Frame.CROSSHAIR_CURSOR);
                 break;
          // Each zoom command first leaves the measuring and drag modes.
          case 5:                                           //zoom in
                  bDim = false;
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  bSumDim = false;      
                  btBars[ 12 ].pressed();
                  zmIn ();                          
                  appIF.setCrsr(Frame.DEFAULT_CURSOR);
                  break;   
          case 6:                                           //zoom out
                  bDim = false;
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  bSumDim = false;
                  btBars[ 12 ].pressed();                  
                  zmOut ();
                  appIF.setCrsr(Frame.DEFAULT_CURSOR);
                  break;
          case 7:                                           //previous zoom
                  bDim = false;
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  bSumDim = false;      
                  btBars[ 12 ].pressed();
                  zmPrev ();
                  appIF.setCrsr(Frame.DEFAULT_CURSOR);
                  break;  
          case 8:                                           //zoom 1:1
                  bDim = false;
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  bSumDim = false;      
                  btBars[ 12 ].pressed();
                  zmScale (1);
                  appIF.setCrsr(Frame.DEFAULT_CURSOR);
                  break;
          case 9:                                           //zoom to fit
                  bDim = false;
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  bSumDim = false;      
                  btBars[ 12 ].pressed();
                  zmFit ();
                  appIF.setCrsr(Frame.DEFAULT_CURSOR);
                  break;                                                                            
          case 10:                                          //rulers
                  // Toggling the rulers moves the page right and down by 21 pixels.
                  bRuler = !bRuler;
                  if (bRuler)
                    {
                    iRulerW = 21;
                    iRulerH = 21;
                    }
                  else
                    {
                    iRulerW = 0;
                    iRulerH = 0;
                    }
                  break;  
          case 11:                                          //dimension
                  // Dimension mode lasts until the next mouse release.
                  bDim = true;
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  appIF.setCrsr(Frame.CROSSHAIR_CURSOR);                              
                  break;    
          case 12:                                          //summed dimension
                  // Turning summed measuring on starts a fresh polygon, discarding the previous
                  // path.
                  bSumDim = !bSumDim;
                  if (bSumDim)
                    {
                    
                    pSumDim = new Polygon();
                    bDragZm = false;
                    btBars[ 4 ].pressed();
                    appIF.setCrsr(Frame.CROSSHAIR_CURSOR);                              
                    }
                  else
                    appIF.setCrsr(Frame.DEFAULT_CURSOR);
                  break;                             
          case 13:                                          //find dialog
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  // The dialogs are shown anchored at their buttons.
                  dlgFnd.show(btBars[iCmd]);
                  break;
          case 14:                                          //clear found text
                // An empty search clears every selection.
                fndObj("");
                break;
          case 15:                                          //layers dialog
                  bDim = false;                
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  lyrDlg.show(btBars[iCmd]);
                  break;
          case 16:                                          //logo
                  bDim = false;                            
                  bDragZm = false;
                  btBars[ 4 ].pressed();
                  new GSDlgAbout (this).show();
                  break;
          default:
                  break;
          }
         // Every command ends with a repaint.
         this.drw(null);
    }   
//******************************************************************************************* 
private int calValDim(Event e)
  {
  // With shift held, the moving point is snapped horizontal or vertical relative to the previous
  // vertex, along the larger offset.
  if (((e.modifiers & Event.SHIFT_MASK) != 0) && pSumDim.npoints > 1)
    {
    //shift keeps the segment horizontal or vertical
    if (Math.abs((e.x -iRulerW)- pSumDim.xpoints[pSumDim.npoints - 2]) > Math.abs((e.y -iRulerH) - pSumDim.ypoints[pSumDim.npoints - 2]))
      {
      pSumDim.xpoints[pSumDim.npoints-1] = e.x - iRulerW;
      pSumDim.ypoints[pSumDim.npoints-1] = pSumDim.ypoints[pSumDim.npoints -2];        
      }
    else
      {
      pSumDim.xpoints[pSumDim.npoints-1] = pSumDim.xpoints[pSumDim.npoints -2];
      pSumDim.ypoints[pSumDim.npoints-1] = e.y -iRulerH;
      } 
    } 
  else
    {
    pSumDim.xpoints[pSumDim.npoints-1] = e.x -iRulerW;
    pSumDim.ypoints[pSumDim.npoints-1] = e.y -iRulerH;
    }
  
  // Segment length in page units, truncated to an int; this local shadows the field of the same
  // name.
  int iThisDim = (int)(Math.sqrt(Math.pow(Math.abs(pSumDim.xpoints[pSumDim.npoints-2] - pSumDim.xpoints[pSumDim.npoints-1]),2) + Math.pow(Math.abs(pSumDim.ypoints[pSumDim.npoints-2] - pSumDim.ypoints[pSumDim.npoints-1]),2)) / fZm);    
  // Integer conversion into measured units: a length of 25 with iUnitI 1 and strUnitD "5" gives 25
  // + 125/10 = 37.
  return iThisDim * (iUnitI) + (iThisDim * iUnitD) / ((int)(Math.pow(10,strUnitD.length())));
  }
//******************************************************************************************* 
private void drwRulerX (Graphics gc, int iRulerCentim,int iHeadBanner, int iDir)
  {

  // Same stepping as drwRulerY, with labels placed left of each major tick.
  x = dx + iHeadBanner ;
  iCounter = 0;
  //iDir 0 walks right from the page origin, 1 walks left
  while( ((iDir == 0) && (x <= cw)) || ((iDir == 1)&&(x >= iHeadBanner)))
    {
    if (x >= iHeadBanner && (x - (fm.stringWidth(Integer.toString(iCounter))) - 1) >= iHeadBanner) 
      { 
      gc.drawLine(x,1,x,17);
      gc.drawString(Integer.toString(iCounter),x - fm.stringWidth(Integer.toString(iCounter)) -1, 17);

      } 
      for (int i=0; i<iRulerCentim; i++)
        {
        if (iDir == 0)
          x = x + Math.max(1, (int)(iRulerCentim*fZm)); 
        else
          x = x - Math.max(1, (int)(iRulerCentim*fZm)); 
        
        if (x >= iHeadBanner  )
          {
          if (i+1 == iRulerCentim/2)
            gc.drawLine(x,1,x,12);
          else 
            gc.drawLine(x,1,x,6); 
          }
        }
    iCounter++;
    }
  }
//*******************************************************************************************     
  public GSUtilBtn[] getBtns ()
        {
        return btBars;
        }
//*******************************************************************************************     
  public Choice  getLngChoice ()
        {
        return LngChsr;                        //return the Language choice
        }
//*******************************************************************************************    
private synchronized void bldBtns ()
  {
  for (int i=0; i<btBars.length; i++)
    {                                                                               
    // Buttons 4, 10, 11, 12, 13 and 15 are created as toggles; a null label array gives empty
    // tooltips.
    if (i == 10 || i == 12 || i == 4  || i == 11 || i == 13 || i == 15)    //toggle buttons
      {
      btBars[i] = new GSUtilBtn (i, StrImgs[i], appIF, (strLabel == null)?"":strLabel[i+iOffSetLabel], true);
      }
    else
      btBars[i] = new GSUtilBtn (i, StrImgs[i], appIF, (strLabel == null)?"":strLabel[i+iOffSetLabel], false);
    }
  }  
//*******************************************************************************************   
private synchronized void zmUtilFndDxDyFzm (Point ptDn, Point ptUp)
  {
  // Takes a rectangle in view pixels, with dx and dy already flipped to a positive view origin,
  // and picks the smaller of the two fill ratios so the whole rectangle fits.
  fW = Math.abs(ptUp.x - ptDn.x);
  fH = Math.abs(ptUp.y - ptDn.y);
  float fSclH = ch/fH;
  float fSclW = cw/fW;
  if (fSclH > fSclW)   //width limits the scale
    {
    int esW = cw - (int)(fSclW*fW);
    int esH = ch - (int)(fSclW*fH);
    // The new view origin is the rectangle corner scaled by the ratio, minus half the leftover
    // space, so the rectangle lands centred.
    dx = (int)(fSclW*(dx +ptDn.x)) - (esW/2);
    dy = (int)(fSclW*(dy +ptDn.y)) - (esH/2); 
    fW /= fZm;  
    fH = ch/fSclW;
    fH /= fZm;                        //u get sclW before each zoom
    // The new scale is (0.006 + ratio) * (0.006 + old scale); a ratio of 2 at scale 1 gives 2.006
    // * 1.006, about 2.018.
    fZm = (float)((0.006+fSclW)*(0.006+fZm));  
    }
  else
    {  
    int esW = cw - (int)(fSclH*fW);
    int esH = ch - (int)(fSclH*fH);
    // For a 350 by 215 rectangle at (175,107) on a 700 by 430 canvas both ratios are 2; this
    // branch runs since they are equal, with no leftover space, so dx becomes 2 * 175 = 350.
    dx = (int)(fSclH*(dx + ptDn.x)) - (esW/2);
    dy = (int)(fSclH*(dy + ptDn.y)) - (esH/2);  
    fH /= fZm;
    fW = cw/fSclH;
    fW /= fZm;
    fZm = (float)((0.006+fSclH)*(0.006+fZm));
    }
  }
//*******************************************************************************************  
public void init (Vector vL, int iPW, int iPH, 
                  String[] strPgs, String[] strIDLayer, 
                  boolean[] bShowLyrs, String strUnit, 
                  int iUnitI, String strUnitD)
  {  
  // Needs appIF, strLabel and the buttons from bldUI.
  appIF.setCrsr(Frame.WAIT_CURSOR);
  this.vLs = vL;
  nL = vLs.size();
  vActLayers = new Vector[nL];
  this.iPgW = iPW;
  this.iPgH = iPH;
  this.strPgs = strPgs;
  this.strIDLayer = strIDLayer;
  this.bShowLyrs = bShowLyrs;
  this.strUnit = strUnit;
  this.iUnitI  = iUnitI;

  this.strUnitD = strUnitD;
  // The mouse points are created here, and the zoom code uses them, so zooming has to wait until
  // init.
  ptMsDn   = new Point(0,0);
  ptMsUp   = new Point(0,0);
  ptMsNow  = new Point(0,0);
  
  // Builds the decimal digits as a number one digit at a time: "25" gives 2*10 + 5 = 25; a
  // non-digit character throws NumberFormatException.
  iUnitD = 0;
  for (int i=0; i<strUnitD.length(); i++)
    {
    iUnitD += Integer.parseInt(strUnitD.substring(i,i+1)) * ((int)(Math.pow(10,strUnitD.length()-i-1)));
    }    
    
  // All buttons are enabled first, then disabled where a page URL or a second layer is missing.
  for (int i=0; i<btBars.length; i++)
     btBars[i].setEnable(true);
  
  
  // A missing URL for the previous, next or home page disables that button.
  if (this.strPgs[0] == null)
    btBars[0].setEnable(false);
  if (this.strPgs[1] == null)
    btBars[1].setEnable(false);
  if (this.strPgs[2] == null)
    btBars[2].setEnable(false);          
  
  // Fits the page from a clean view and records the fit as the previous view, so zmPrev returns to
  // it.
  reset();
  zmFit ();        
  fPrevZm = fZm;
  iPrevDx = dx;
  iPrevDy = dy;
  fPrevW  = fW;
  fPrevH  = fH;  
  // Culling area is the canvas plus a 50-pixel margin.
  rectActive.reshape(0,0,cw + 50, ch + 50); 
  vLs.copyInto(vActLayers);
  // The layer button is disabled when there is at most one layer.
  if (this.strIDLayer.length <= 1)
    btBars[ 15 ].setEnable(false);                //only one lyr or less
  lyrDlg = new GSDlgLyr(strIDLayer, bShowLyrs, this, strLabel);
  dlgFnd = new GSDlgFnd(this, strLabel);
  this.drw(null);
  
  appIF.setCrsr(Frame.DEFAULT_CURSOR);
  // Announces each top-level action symbol to appIF with code 0 and calls doAction after each one;
  // symbols inside row Vectors are not announced.
  for (int i=0; i<nL; i++)
    {                                                        
    int nO = vActLayers[i].size();
    objTmpsEvt       = new Object[nO];
    vActLayers[i].copyInto(objTmpsEvt);  
    for (int j=0; j<nO; j++)
      {
      obj = (objTmpsEvt[j]);
      if (obj instanceof GSSym)                           //single object
        if (((GSSym)obj).bAction)
          {
          appIF.addAction (0, (GSSym)obj,  i, 0, 0);
          appIF.doAction(gc, true);        
          }
      }
     }          
  this.drw(null);
  }
//*******************************************************************************************  
 public boolean handleEvent(Event e) 
        {
        // Events are swallowed until drawing is enabled.
        if (!m_bDrw) return true;
        // Mode handlers take priority in this order: drag zoom, single measurement, summed
        // measurement.
        if (bDragZm)
          {
          drgZm (e);
          return super.handleEvent(e);
          }
        if (bDim)
          {
          drwDim (e);
          return super.handleEvent(e);        
          }
        if (bSumDim)
          {
          drwSumDim(e);                
          return super.handleEvent(e);        
          }
        switch (e.id)                                            //the Event
          {
        case Event.MOUSE_DOWN:
          // A press while a menu is open goes only to the menu, which then closes.
          if (menu != null)                                  //in case of menu
            {
            menu.chkHit(e.x, e.y, appIF, (int)e.id);                         //check if any hit, if yes Command returned
            menu = null;
            this.drw(null);
            return true;           
            }
          else
            {  
            // Repaints before the hit test, then drops the event snapshot.
            menu = null;
            this.drw(null);
            this.chkObj(e);                                    //for all visible layers
            objTmpsEvt = null;  
            return true;            
            }
        case Event.MOUSE_UP:
          this.chkObj(e);                                    //for all visible layers
          return true;
        case Event.MOUSE_MOVE:
          // With a menu open, moves only update the menu's hover state.
          if (menu != null)                                  //in case of menu
            { 
            menu.chkHit(e.x, e.y, appIF, (int)e.id);  
            this.drw(null);                                                                                  
            }
          else
            this.chkObj(e);                            //for all visible layers               
          break;                 
          }
    return super.handleEvent(e);           
        }
//******************************************************************************************* 
public void        pan (int iXd, int iYd)
        {
        // The offsets are added to the drawing position; summed measuring ends because its points
        // are stored in canvas pixels.
        dx +=iXd;
        dy +=iYd;                                     //adjust the scroll bars
  bSumDim = false;      
  btBars[ 12 ].pressed();
  appIF.setCrsr(Frame.DEFAULT_CURSOR);                              
        this.drw(null);
  }
//*******************************************************************************************   
public synchronized void   bldUI  (GSIF appIF, String[] strLabel)
  {    
  // Must run before init; the later zmScale(1) returns at once while fZm still has its starting
  // value of 1.
  this.appIF = appIF;
  this.strLabel = strLabel;
  bldLangChc();
  bldChoice ();
  bldBtns   ();
  zmScale   (1);
  }
//*******************************************************************************************   
private void setGC (Graphics gc)
  { 
  int n = btBars.length-1;                                 //-1 for the logo btn
  for (int i=0; i<n; i++)
    btBars[i].setGC(gc);
  }
//*******************************************************************************************  
private synchronized    void zmPrev ()
 {
 // Swaps the current view with the saved one, so pressing previous zoom twice returns to where it
 // started.
 int idx = dx;
 int idy =  dy;
 float fz = fZm;
 float fw = fW;
 float fh = fH;
 dx = iPrevDx;
 dy = iPrevDy;
 fZm = fPrevZm;
 fW  = fPrevW;
 fH  = fPrevH;
 iPrevDx = idx;
 iPrevDy = idy;
 fPrevZm = fz;
 fPrevW  = fw;
 fPrevH  = fh; 
 // The flipped values are what setScroll receives.
 zmUtilTranslate(dx, dy);
 if ( (iPgH*fZm <= ch) && (iPgW*fZm <= cw) )   //all page in cw and ch space
    appIF.disableScroll(true); 
 else        
   appIF.setScroll(fZm, dx, dy, (int)fW, (int)fH);
 // Symbols are rescaled to the restored fZm.
 zmUtilAdj(fZm);
 zmUtilTranslate(dx, dy);        
 }
//*******************************************************************************************   
private void zmUtilTranslate       (int idx, int idy)
        {
        // Negates the offsets; the zoom code calls this in pairs, before and after its
        // calculations.
        this.dx = -idx;
        this.dy = -idy;
        }
//******************************************************************************************* 
private void  drgZm (Event e)
  {
  switch (e.id)
    {
    case Event.MOUSE_DOWN:
      // The press is stored in raw canvas pixels; ruler offsets are removed only on release.
      ptMsDn.move(e.x,e.y);
      return;
    case Event.MOUSE_DRAG:
       ptMsNow.move(e.x,e.y); 
       this.drw(null);
       return; 
    case Event.MOUSE_UP:
        // A click without movement acts as a 2x zoom about the centre and leaves drag mode.
        if (e.x == ptMsDn.x && e.y == ptMsDn.y)
          {
          bDragZm = false; 
          btBars[ 4 ].pressed();
          ptMsDn.move(-1,-1);          
          zmIn ();
          this.drw(null);
          break;
          }
        
        ptMsUp.move( ((e.x < cw) ? e.x : cw)  , ((e.y < ch) ? e.y : ch ) );//pt Up is clamped to the canvas
        // Saves the view for zmPrev before changing it.
        fPrevZm = fZm;
        iPrevDx = dx;
        iPrevDy = dy;
        fPrevW  = fW;
        fPrevH  = fH;
        zmUtilTranslate(dx,dy);
        ptMsDn.translate(-iRulerW,-iRulerH);
        ptMsUp.translate(-iRulerW,-iRulerH);
      // The corners are reordered so zmUtilFndDxDyFzm receives the top-left point first and the
      // bottom-right point second.
      if (ptMsUp.x < ptMsDn.x && ptMsUp.y < ptMsDn.y)            //point up is up-left pt down
        zmUtilFndDxDyFzm(ptMsUp,ptMsDn);
      else if (ptMsUp.x < ptMsDn.x)
        {
        int iTmp = ptMsUp.x;
        ptMsUp.x = ptMsDn.x;
        ptMsDn.x = iTmp;
        zmUtilFndDxDyFzm(ptMsDn,ptMsUp);
        }
      else if (ptMsUp.y < ptMsDn.y)
        {
        int iTmp = ptMsUp.y;
        ptMsUp.y = ptMsDn.y;
        ptMsDn.y = iTmp;
        zmUtilFndDxDyFzm(ptMsDn,ptMsUp);
        }
      else      
        zmUtilFndDxDyFzm(ptMsDn,ptMsUp); 
        // Scrolling is switched off when the page fits, otherwise the new extents are sent.
        if ( (iPgH*fZm <= ch) && (iPgW*fZm <= cw) )   //all page in cw and ch space
          appIF.disableScroll(true);
        else        
          appIF.setScroll(fZm, dx, dy, (int)fW, (int)fH);
          // Symbols are rescaled, offsets restored and drag mode left, with -1 marking the next
          // press as not yet made.
          zmUtilAdj(fZm);
                zmUtilTranslate(dx,dy);
         bDragZm = false; 
         btBars[ 4 ].pressed();
         appIF.setCrsr(Frame.DEFAULT_CURSOR);
         ptMsDn.move(-1,-1);
        this.drw(null);
     }
    }
//*******************************************************************************************
 }
