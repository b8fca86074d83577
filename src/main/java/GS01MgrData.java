/*
 * Parses a drawing description, one tag per line, into layers of shape objects. loadSym copies the
 * raw lines and clears the scratch state, then processTags walks each line and matches it against
 * the tag names. An opening tag reads its attributes through parseSym or parsePg and starts a
 * shape, and x= and y= lines feed point lists to it. The matching closing tag, written as '<'
 * followed by a backslash, stores the shape and clears the per-shape fields. Page and layer
 * attributes gathered on the way stay in fields, and the getters read them back after loading.
 */
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * All parse state lives in instance fields that every helper shares, which is why loadSym and
 * processTags hold the instance lock for the whole parse.
 */
class GS01MgrData {

     /**
      * Each k constant is the index of its tag text in StrTags, and processTags switches on that
      * index, so the two lists must stay in step; kArryX and kArryY, for instance, are positions 8
      * and 9, "x=" and "y=".
      */
     public final static int kRect      = 0;
     public final static int kRectR     = 1;
     public final static int kEllipse   = 2;
     public final static int kPolygon   = 3;
     public final static int kLine      = 4;
     public final static int kImg       = 5;
     public final static int kObj       = 6;
     public final static int kAction    = 7;
     public final static int kArryX     = 8;
     public final static int kArryY     = 9;
     public final static int kMenu      = 10;
     public final static int kPage      = 11;
     public final static int kLayer     = 12;
     public final static int kLblMenu   = 13;
     public final static int kArgMenu   = 14;
     public final static int kArg2Menu  = 15;
     public final static int kText      = 16;
     public final static int kDataTxt   = 17;
     public final static int kArgAction = 18;
     public final static int kBezierPoly = 19;
     public final static int kBezierLine = 20;
     public final static int kArc        = 21;

     /**
      * A line matches a tag when it starts with '<' plus the tag text, and the first match in this
      * order wins, so no tag may start with the text of a tag listed before it.
      */
     public final static String StrTags[] = {"Rect","RoundRect",
                                    "Ellipse","Polygon","Line",
                                    "Image","Object","Action",
                                    "x=","y=", "Menu","Page",
                                    "Layer","LblMenu=","ArgMenu=",
				    "Arg2Menu=","Text","DataTxt=",
					                  "ArgAction=","BezierPoly",
				    "BezierLine","Arc"};
					
     public final static int nTags = StrTags.length; 
     
     /**
      * Attribute keys searched for inside a tag line; each value begins right after the key text.
      */
     public final static String StrNPt       = "nPts=";
     public final static String StrCoord     = "coord=(";
     public final static String StrBColor    = "brushColor=";
     public final static String StrBStyle    = "brushStyle=";
     public final static String StrPColor    = "penColor=";
     public final static String StrPThick    = "penThick=";
     public final static String StrPStyle    = "penStyle=";
     public final static String StrUrl       = "url=";
     public final static String StrVer       = "ver=";
     
     public final static String StrNItms     = "nItms=";
     public final static String StrPgPrv     = "pgPrv=";
     public final static String StrPgHm      = "pgHm=";
     public final static String StrPgNxt     = "pgNxt=";

     public final static String StrFnt       = "fnt=";
     public final static String StrMsType    = "msType=";
     public final static String StrActType   = "actType=";
     public final static String StrActArg    = "arg=";
     public final static String StrIDLyr     = "idLayer=";
     public final static String StrBShow      = "bShow=";

		 /**
		  * Page-level keys read by parsePg; their values stay in fields for the getters.
		  */
		 public final static String StrFntNm 		 = "fontName=";
		 public final static String StrFntStl 	 = "fontStyle=";
		 public final static String StrUnit 			= "unit=";
		 public final static String StrUnitI 			= "uRatioI=";
		 public final static String StrUnitD 		= "uRatioD=";
     public final static String StrID 						= "id=";

     private GSIF  appIF;

     private String[] strRawDatas;       //raw lines of the current load

     /**
      * idLayer= values, one per parsed line that carries the key, in parse order.
      */
     private Vector vIDLayer = new Vector();

     /**
      * bShow= values stored as Integer, one per parsed line that carries the key; getLyrShow turns
      * them into booleans.
      */
     private Vector vBShow = new Vector();

     /**
      * True between an Object opening tag and its closing tag; while it is set, addSym collects
      * shapes into vObj instead of the layer's vSym.
      */
     private transient boolean  bCmplxObj;
     private transient Image    img;
     
     /**
      * Point count for coordinate and x=/y= reads; reset sets it to 4, RoundRect and Arc raise it
      * to 6 for two extra values, and an nPts= key on the line overrides both.
      */
     private transient int   nPts;
     /**
      * Brush and pen settings of the shape being built; a style of -1 means none was given, and
      * parseSym turns it into 0 once the matching color appears.
      */
     private transient int   iClrB;
     private transient int   iStyleB;
     private transient int   iClrP;
     private transient int   iStyleP;
     private transient int   iWidthP;
     /**
      * Coordinate scratch: arry0 holds the coord=( values or the x= list, arry1 the y= list.
      */
     private transient int arry0[];
     private transient int arry1[];

     private transient int 			 nItms;
     private transient int 		   	 iMsType;
     private transient int  		   	 iActType;
     private transient int 			 iFntStl;
     private transient int 			 iUnitI;
     private transient int 		 iUnitD;

     /**
      * strArry0 holds menu labels or the single arg= value, strArry1 menu arguments or a DataTxt
      * string, strArry2 the second menu arguments.
      */
     private transient String strArry0[];
     private transient String strArry1[];
     private transient String strArry2[];
     private 			 boolean bShowLayer[];

	 private String pgS[]		  = new String[3];
     private transient String strURL	  = "";
     private transient String strVer	  = "";

     private transient String strId	  = "";
     private transient String strPgNm	  = "";
     private transient String strFnt	  = "";

     private transient String strIdLayer = "";


     private transient String strFntNm = "";
     private transient String strUnit = "";
     private transient String strUnitD = "";

     /**
      * Shape between its opening and closing tags; Action, Menu, DataTxt and x=/y= lines attach
      * their data to it.
      */
     private transient GSSym    tmpSym;

     /**
      * loadSym does not reset this, so numbering continues from one load to the next.
      */
     private int   iD    = 0;            //uniqueID identifier (serial number 0,1,2...)
     private int   iL;                   //layer count 0,1,2,3...

     private int   iPgW;
     private int   iPgH;

     /**
      * Result of loadSym: one Vector per Layer tag, each holding shapes and, for Objects, nested
      * Vectors of shapes.
      */
     private     Vector vLayer;        //symbol layer collector
     private     Vector vSym;          //symbol(vect/poly/rect)
     private     Vector vObj;          //sub symbols

//---------------------------------------------------------------------
//    parse method
//---------------------------------------------------------------------
synchronized private void processTags() {
        
  //parse the top level tags and create objects
  for(int i=0;i < strRawDatas.length;i++) {      //over each line

    // Trace: '<Layer idLayer="A" bShow=1>' adds an empty vSym to vLayer, '<Polygon nPts=3>' builds
    // a GSPoly, '<x=0,10,20>' and '<y=0,0,10>' add a three-point Polygon, and the Polygon closing
    // tag stores it, leaving vLayer = [[GSPoly]]. Lines that match no tag are ignored.
    String strRec = strRawDatas[i]; 		// get a (local) line instance
    
    for (int j=0;j < nTags;j++) {	// run against each tag def'd
        
      // The break after the switch stops the tag loop, so only one tag acts on each line.
      if (strRec.indexOf("<"+StrTags[j]) == 0) {

	switch(j) {

	  case kObj:
            vObj     = new Vector();            //complex obj start  
            bCmplxObj = true;
          break;

          // These only read attributes here; the results attach to tmpSym at their closing tags,
          // so they must come before the enclosing shape's closing tag, which clears tmpSym.
          case kAction:
          case kMenu:
            parseSym(strRec);
          break;
		  
          // Rect, Ellipse, Image and Text read four coord values as x, y, w, h; the null check
          // skips building when no coordinates were read.
          case kRect:
            parseSym(strRec);
	    if (arry0 != null) {    		//coord array

             tmpSym = new GSRect(strId,iD,
              iStyleB,iClrB,iStyleP,iWidthP,iClrP);
             tmpSym.addRect(new Rectangle(arry0[0],arry0[1],
              arry0[2],arry0[3]));  // conv to x,y,w,h
            }
	    break;


          case kRectR:
            // Six values are read, and the last two go to the constructor; coord=(0,0,50,30,8,8)
            // gives the rectangle 0,0,50,30 plus 8 and 8.
            nPts = 6;
            parseSym(strRec);
	    if (arry0 != null) {    		//coord array

             tmpSym = new GSRectR(strId,iD,arry0[4],arry0[5],
              iStyleB,iClrB,iStyleP,iWidthP,iClrP);
             tmpSym.addRect(new Rectangle(arry0[0],arry0[1],
              arry0[2],arry0[3]));  // conv to x,y,w,h
            }
	    break;

          case kEllipse:
            parseSym(strRec);
	    if (arry0 != null) {

             tmpSym = new GSEllps(strId,iD,
              iStyleB,iClrB,iStyleP,iWidthP,iClrP);
              tmpSym.addRect(new Rectangle(arry0[0],arry0[1],
               arry0[2],arry0[3]));        // x y w h
            }
	    break;

          case kImg:
	     parseSym(strRec);
	     if (arry0 != null) {
                // The image is requested through appIF using the url= value read by parseSym.
                tmpSym = new GSImg(strId,iD,appIF.loadImg(strURL));
                tmpSym.addRect(new Rectangle(arry0[0],arry0[1],
                 arry0[2],arry0[3]));
             }
          break;

	  // Polygon, BezierPoly, BezierLine and Line are built without coordinates; their points come
	  // from the x=/y= lines that follow, each list nPts long.
	  case kPolygon:
  	    parseSym(strRec);
            tmpSym = new GSPoly(strId,iD,
             iStyleB,iClrB,iStyleP,iWidthP,iClrP);  // points follow in x=/y= lines
	  break;

          case kBezierPoly:
	    parseSym(strRec);
            tmpSym = new GSBezierPoly(strId,iD,
             iStyleB,iClrB,iStyleP,iWidthP,iClrP);
          break;
	  
          case kArc:
            nPts = 6;
            parseSym(strRec);
            if (arry0 != null) {

             tmpSym = new GSArc(strId,iD,arry0[4],arry0[5],
              iStyleB,iClrB,iStyleP,iWidthP,iClrP);
              tmpSym.addRect(new Rectangle(arry0[0],arry0[1],
               arry0[2],arry0[3]));
            }
	  break;

          case kBezierLine:
            parseSym(strRec);
            tmpSym = new GSBezierLine(strId,iD,
             iStyleB,iClrB,iStyleP,iWidthP,iClrP);
          break;

          case kLine:
            parseSym(strRec);
            tmpSym = new GSLine(strId,iD,iStyleP,iWidthP,iClrP);
          break;

          case kArryX:		   // process tokens			
	    // The substring skips '<' plus "x=", so "<x=0,10,20>" with nPts 3 yields {0,10,20}; arry0
	    // is kept until a y= line pairs with it.
	    arry0 = extractArryInt(strRec.substring(StrTags[kArryX].length()+1),nPts);
          break;
		      
          case kArryY:
	     arry1 = extractArryInt(strRec.substring(StrTags[kArryY].length()+1),nPts);
	     // Each y= line adds one more Polygon, so a shape can carry several x=/y= pairs.
	     if (  (arry0 != null) && (arry1 != null)  &&
		  (tmpSym != null) ) {

		if (tmpSym instanceof GSPoly)  
                   ((GSPoly)tmpSym).addPoly(new Polygon(arry0,arry1,nPts));

		if (tmpSym instanceof GSLine)  
                   ((GSLine)tmpSym).addPoly(new Polygon(arry0,arry1,nPts));

		if (tmpSym instanceof GSBezierLine)
 		  ((GSBezierLine)tmpSym).addPoly(new Polygon(arry0,arry1,nPts));
		
		if(tmpSym instanceof GSBezierPoly)
		  ((GSBezierPoly)tmpSym).addPoly(new Polygon(arry0,arry1,nPts));

              }
          break;

          case kText:
             parseSym(strRec);            // x y w h
	     if (arry0 != null) {
                // The text position is taken from the first two coordinates and the font from
                // fnt=; the text itself arrives later on a DataTxt line.
                tmpSym = new GSText(strId,iD,arry0[0],
                arry0[1],strFnt,iStyleP,iWidthP,iClrP);
                tmpSym.addRect(new Rectangle(arry0[0],arry0[1],
                 arry0[2],arry0[3]));
             }
          break;

	   case kPage:
             // Page and Layer lines both go through parsePg, so keys such as id=, idLayer= and
             // bShow= are read from either.
             parsePg(strRec);
	   break;

	   case kLayer:       // get layer property (visibility)

            parsePg(strRec);    
                            // save to layer manager..
   	     vSym = new Vector();          //therefore its always instantiated at least 
	     // Layers keep the order of their tags, and each shape goes into the layer opened most
	     // recently.
	     vLayer.addElement(vSym);   	   //store each f(layer)
           break;

	   case kLblMenu:
             // Reads nItms quoted strings, nItms coming from the Menu opening line; it is 0 after
             // reset, which gives empty arrays when nItms= is absent.
             strArry0 = extractArryStr(strRec.substring(StrTags[kLblMenu].length()),nItms);
             break;
          
           case kArgMenu:
             strArry1 = extractArryStr(strRec.substring(StrTags[kArgMenu].length()),nItms);
             break;
          
           case kArg2Menu:		// process tokens	        
             strArry2 = extractArryStr(strRec.substring(StrTags[kArg2Menu].length()+1),nItms);
           break;
         
           case kDataTxt:
            // One quoted string; it shares strArry1 with ArgMenu= and is used only when the
            // current shape is a GSText.
            strArry1 = extractArryStr(strRec.substring(StrTags[kDataTxt].length()+1),1);
            if (tmpSym instanceof GSText)
            {
             if (strArry1 != null)
              ((GSText)tmpSym).addTxt(strArry1[0]);
            }
           break;

           default: break;
        }
        break;    // process new line

      }	else if (strRec.indexOf("<\\"+StrTags[j]) == 0) {	//return (exit) the object is complete

		switch(j) 
		{

		  case kRect: case kPolygon: case kEllipse:
                  case kLine: case kImg: case kText:
                  case kBezierPoly: case kBezierLine:
                  case kArc: case kRectR:

                     // A closing tag without an opening one, or one whose opening found no
                     // coordinates, has tmpSym null: no symbol is stored.
                     if (tmpSym != null) {
                     tmpSym.conV2Array();    //converts vector to arry 
		     addSym(tmpSym);	     //add elmnt to buffer
                     }
		     // Runs even when nothing was stored, so every per-shape field returns to its default
		     // before the next tag.
		     reset();
		  break;

                  case kObj:
		     bCmplxObj = false;	      //turn off objectGather flag

		     // The Object's shapes enter the layer as one nested Vector; a Layer tag must have
		     // opened before this, or vSym is null.
		     vSym.addElement(vObj);
		     vObj     = null;
		  break;

		  case kAction:   

                     if( (strArry0 != null) && (tmpSym != null)  ) {
			  
		      // An actType of 2 passes the arg value through GSUtil.cnvrt; other types keep it as
		      // written.
		      tmpSym.addAction( new GSAction(iMsType,iActType, 
		      (iActType == 2)  ? GSUtil.cnvrt(strArry0[0]) : strArry0[0]) );
		     }
                  break;

		  case kMenu:

		     // The menu is attached only when labels, both argument lists and the current shape
		     // are all present.
		     if (  (strArry0 != null) &&
			   (strArry1 != null) && (tmpSym != null) &&
			   (strArry2 != null) ) {

			 tmpSym.addMenu(new GSMenu(strArry0,strArry1,strArry2));
		     }
                  break;

		  case kLayer:
		     iL++;
		  break;
		}	

		break;
	 }
      }
    }
 }

 private void resetPg() {

     vBShow.removeAllElements();
     vIDLayer.removeAllElements();
	 pgS		   = new String[3];

 }

/**
 * Splits on commas, ')', '>' and spaces and parses the first nPts tokens; a missing or non-numeric
 * token gives 0, so "10,20,30,40)>" with nPts 6 gives {10,20,30,40,0,0}.
 */
public static int[] extractArryInt (String str,int nPts) {

   StringTokenizer st      = new StringTokenizer(str,",)> ");   
   int	       npt[] = new int[nPts];

   for (int i=0;i < nPts;i++) {

      try { 

                 npt[i] = Integer.parseInt(st.nextToken()); } 
            catch (Exception e)  { npt[i] = 0; 
          }

   }

   return(npt);
}

/**
 * Restores per-shape defaults: -1 styles mark values not given, and an nPts of 4 suits x, y, w, h.
 * strFnt is left as it is, so a Text without fnt= takes the last font read.
 */
private void reset() {

	iClrB  		= 0;		// reset default fill style
	iStyleB  	= -1;
	iClrP		= 0;
	iStyleP 	= -1;
	iWidthP 	= 0;
	nPts 		= 4;
        strURL          = "";		 
        strIdLayer   = "";
	
	arry0 = null;
	arry1 = null;
        strArry0 = null;
	strArry1 = null;	
	strArry2 = null;

        tmpSym = null;

	nItms 			= 0;
	iMsType 			= 0;  
	iActType 		= 0;

    }


/**
 * Returns the text between the first and second double quote, so ' "abc" >' gives abc; with no
 * quote after the first one, substring throws StringIndexOutOfBoundsException.
 */
public static String extractQuote(String str) {

   int	pos1 = str.indexOf('"',0)+1;

   return(str.substring(pos1,str.indexOf('"',pos1)));

}

//=== CONSTRUCTOR ~ APPLICATION IMPLEMENTATION CLASS ===========================
public GS01MgrData(GSIF applicationIF) {

    this.appIF = applicationIF;
}
//=== ACCESSOR =================================================================
public String getFntNm() { return strFntNm; }
public int    getUnitI() { return iUnitI;   }

/**
 * Maps each bShow= value to a boolean, 0 to false and any other value to true, in parse order; it
 * lines up with getIDLayer only when every line carries both keys.
 */
public boolean[] getLyrShow() { 
	 
	 bShowLayer = new boolean[vBShow.size()];

     Integer bShow[] = new Integer[vBShow.size()];

     vBShow.copyInto(bShow);
		 
     for (int i=0;i<bShow.length;i++) {

	    if(bShow[i].intValue() == 0) {
			bShowLayer[i] = false; 
		}
				
	    else { bShowLayer[i] = true;   
		}	 		
     }

	 return(bShowLayer);
}

public int    getFntStl() { return iFntStl; }

/**
 * iD increases only when a symbol is stored, so a shape whose opening built nothing does not use
 * up a number.
 */
private void addSym(GSSym theSym){        // store symbol vectors

   if (bCmplxObj) vObj.addElement(theSym);     // build array of objects 
   else		  vSym.addElement(theSym); 

   iD++;                        // increment uniqueID counter 

} //=======================================

public int  getUnitD() { return iUnitD; }

public String getStrUnitD() { return strUnitD; }

/**
 * vRaw must hold Strings, because copyInto a String array throws ArrayStoreException otherwise.
 * reset and resetPg clear what an earlier load left, but iD, iL and page fields such as strPgNm
 * keep their old values.
 */
public synchronized Vector loadSym(Vector vRaw) {

    strRawDatas = new String[vRaw.size()];

    vRaw.copyInto(strRawDatas);

    vLayer   = new Vector();

    reset();resetPg();

    bCmplxObj = false;

    processTags();

    return(vLayer);

}

public String getStrPgNm() { return strPgNm;			   }

/**
 * Each search starts where the previous key matched, or at the start of the line when that key was
 * absent, since indexOf treats -1 as 0; keys that are present must therefore appear in the order
 * checked below.
 */
private void parseSym(String strRec) {

 int pos1,pos2;
 if ( (pos1 = strRec.indexOf(StrNPt,0)) != -1 ) {

  pos1 += StrNPt.length();

    // From "nPts=3 coord=(" the first token before the space gives 3.
    nPts = extractArryInt(strRec.substring(pos1),1)[0];

 }

	if ( (pos2 = strRec.indexOf(StrCoord,pos1)) != -1 ) {

		pos2 += StrCoord.length();

		arry0 = extractArryInt(strRec.substring(pos2),nPts);
    }
	
	// strId is cleared when id= is absent, so a shape never inherits the previous id.
	if ( (pos1  = strRec.indexOf(StrID,pos2)) != -1 ) {

        pos1 += StrID.length();
		strId = extractQuote(GSUtil.cnvrt(strRec.substring(pos1))); 
    }

    else strId = "";
	
	if ( (pos1  = strRec.indexOf(StrFnt,pos1)) != -1 ) {

		pos1 += StrFnt.length();
		strFnt = extractQuote(strRec.substring(pos1)); 

    }
	
 if ( (pos2 = strRec.indexOf(StrBStyle,pos1)) != -1 ) {

     pos2 += StrBStyle.length();

     iStyleB = extractArryInt(strRec.substring(pos2),1)[0];
 }

  if ( (pos1 = strRec.indexOf(StrBColor,pos2)) != -1 ) {

     pos1 += StrBColor.length();

    iClrB = extractArryInt(strRec.substring(pos1),1)[0];
    // A brush color given without a style switches the brush style from -1 to 0.
    if (iStyleB == -1) iStyleB = 0; 

  }

 if ( (pos1 = strRec.indexOf(StrPStyle,pos1)) != -1 ) {

     pos1 += StrPStyle.length();

     iStyleP = extractArryInt(strRec.substring(pos1),1)[0];


 }

  if ( (pos1 = strRec.indexOf(StrPThick,pos1)) != -1 ) {

      pos1 += StrPThick.length();
      iWidthP = extractArryInt(strRec.substring(pos1),1)[0];

   }

  if ( (pos2 = strRec.indexOf(StrPColor,pos1)) != -1 ) {

     pos2 += StrPColor.length();
     iClrP = extractArryInt(strRec.substring(pos2),1)[0];

     if (iStyleP == -1) iStyleP = 0; 

  }

 if ( (pos2 = strRec.indexOf(StrUrl,pos2)) != -1 ) {

     pos2 += StrUrl.length();

     strURL = extractQuote(strRec.substring(pos2));

 } 

 if ( (pos2 = strRec.indexOf(StrNItms,pos2)) != -1 ) {

     pos2 += StrNItms.length();

     nItms = extractArryInt(strRec.substring(pos2),1)[0]; 
 }

 if ( (pos2 = strRec.indexOf(StrMsType,pos2)) != -1 ) {

     pos2 += StrMsType.length();

     iMsType = extractArryInt(strRec.substring(pos2),1)[0]; 
 }

if ( (pos2 = strRec.indexOf(StrActType,pos2)) != -1 ) {

    pos2 += StrActType.length();

    iActType = extractArryInt(strRec.substring(pos2),1)[0]; 
 }

if ( (pos2 = strRec.indexOf(StrActArg,pos2)) != -1 ) {

    pos2 += StrActArg.length();
    strArry0 = new String[1];
    // Takes the rest of the line minus its last character, so "arg=page2>" gives page2; arg= must
    // therefore be the last key and is not quoted.
    strArry0[0] = strRec.substring(pos2,strRec.length()-1);

 }

}

   /**
    * Builds a new array on each call, passing each stored idLayer= value through GSUtil.cnvrt.
    */
   public String[] getIDLayer()  {

       String IdL[] = new String[vIDLayer.size()];
	   for (int i = 0; i < IdL.length; i++)
	       IdL[i] = GSUtil.cnvrt((String)vIDLayer.elementAt(i));

       return(IdL);
   }
   
   public String getVer()   		{ return strVer; 		}
   /**
    * Returns the live pgS array: index 0 holds the previous page, 1 the next, 2 home, and an entry
    * stays null when its key was not found.
    */
   public String[] getPages()   	{ return pgS; 			}
   public int getHeight() 		{ return iPgH; 			}
	/**
	 * Collects nPts quoted strings in order, each search starting after the previous closing
	 * quote, and converts each through GSUtil.cnvrt; '="a","b">' with 2 gives a and b before
	 * conversion.
	 */
	public static  String[] extractArryStr (String str,int nPts) {

    String	theTokens[] = new String[nPts];
	int 		pos=0;

    for (int i=0;i<nPts;i++) {

     int startPos = str.indexOf('"',pos)+1;
     int endPos   = str.indexOf('"',startPos);

     theTokens[i] = GSUtil.cnvrt(str.substring(startPos,endPos));

     pos = endPos+1;
   }
   return(theTokens);
}

   /**
    * Unlike parseSym, each key is searched from the start of the line, so the keys may appear in
    * any order.
    */
   private void parsePg(String strRec) {

 	int pos;

	if ((pos  = strRec.indexOf(StrID)) != -1) {

		pos+=StrID.length();
		strPgNm = extractQuote(GSUtil.cnvrt(strRec.substring(pos))); 
    }
	
	if ((pos  = strRec.indexOf("dim=(")) != -1) {

		// pos+5 skips "dim=(", so "dim=(800,600)" sets the width to 800 and the height to 600.
		arry0 = extractArryInt(strRec.substring(pos+5),2);
		iPgW = arry0[0];
		iPgH = arry0[1];
		// Cleared so a first shape without coordinates does not take the page size as its own.
		arry0 = null;
	 }

	if ((pos  = strRec.indexOf(StrVer)) != -1) {

		strVer = extractQuote(strRec.substring(pos+StrVer.length())); 
    }

	if ((pos  = strRec.indexOf(StrFntNm)) != -1) {

		strFntNm = extractQuote(strRec.substring(pos+StrFntNm.length())); 
    }

	if ((pos  = strRec.indexOf(StrFntStl)) != -1) {

		  iFntStl = extractArryInt(strRec.substring(pos+StrFntStl.length()),1)[0];
	  
    }
	
	if ((pos  = strRec.indexOf(StrUnit)) != -1) {

		strUnit = extractQuote(strRec.substring(pos+StrUnit.length())); 
    }

	if ((pos  = strRec.indexOf(StrUnitI)) != -1) {

		  iUnitI = extractArryInt(strRec.substring(pos+StrUnitI.length()),1)[0];
	  
    }

	if ((pos  = strRec.indexOf(StrUnitD)) != -1) {

		strUnitD = extractQuote(strRec.substring(pos+StrUnitD.length())); 
    }

	if ((pos  = strRec.indexOf(StrPgPrv)) != -1) {

		pgS[0] = extractQuote(strRec.substring(pos+StrPgPrv.length()));
    }
	
	if ((pos  = strRec.indexOf(StrPgNxt)) != -1) {

		pgS[1] = extractQuote(strRec.substring(pos+StrPgNxt.length()));
    }
	
	if ((pos  = strRec.indexOf(StrPgHm)) != -1) {

		pgS[2] = extractQuote(strRec.substring(pos+StrPgHm.length()));
    }                                                               
	
	if ((pos  = strRec.indexOf(StrIDLyr)) != -1) {	

		strIdLayer = extractQuote(strRec.substring(pos+StrIDLyr.length())); 
		// The idLayer and bShow lists grow independently, one entry per line that has the key.
		vIDLayer.addElement(strIdLayer);
		
    }
	
	if ((pos  = strRec.indexOf(StrBShow)) != -1) {	

		  int bS[] = extractArryInt(strRec.substring(pos+StrBShow.length()),1);
		  vBShow.addElement(new Integer(bS[0]));
    }

} //=====================================

public String getUnit() { return strUnit;   }
public int getWidth() { return iPgW; }

} //==========================================================================================
