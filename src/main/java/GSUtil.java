/*
 * Draws polylines and polygon outlines through AWT Graphics as solid, dashed, dotted, dash-dot or
 * dash-dot-dot strokes, thin or thick, and also reads tags from byte streams and builds a font
 * table. The style dispatchers drwPolygon and drwPolyLn call dash, dotted, dashDot or dashDotDot.
 * Those walk the polygon's consecutive points and pass the pattern offset returned for one segment
 * into the next, so the pattern runs on around corners. A segment walker finds a unit direction
 * from the slope and finishes any period carried over from the previous segment with a part
 * helper. It then stamps whole periods and gives the leftover to the part helper again. Thick
 * strokes are built from drawLineThickness quads and filled circles.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.io.InputStream;
import java.util.Vector;

public class  GSUtil{
	/**
	 * Fonts indexed by point size: after buildFntTable, entry i is the default face and style at
	 * size i, for sizes 0 to 79; entries stay null until that call.
	 */
	public static Font[] fntDefault = new Font[80];
	/**
	 * Face name and style last given to buildFntTable; both stay unset until it runs.
	 */
	public static String strDfltFntNm;
	public static int iDfltFntStl;
	/**
	 * Pattern lengths in pixels measured along the line: a dash period is 10 drawn plus 4 blank,
	 * so kDashSeg is 14.
	 */
	public static final int kDashSolid =10;
	public static final int kDashBlank =4;
	public static final int kDashSeg =(kDashSolid+kDashBlank);
	/**
	 * Dot lengths used by the thin dotted style and by the dots inside the thin dash-dot patterns.
	 */
	public static final int kDotSolid =4;
	public static final int kDotBlank =4;

	/**
	 * Only the low four bits of iStyle choose the stroke: 0 is solid, 1 dashed, any other value
	 * dotted, so 0x12 draws dotted. Solid with thickness 0 uses AWT's closing drawPolygon, while
	 * other thicknesses go through drawPolyThickness, which joins only consecutive points.
	 */
	static public void drwPolygon (Graphics g, Polygon pgn, int iStyle,int iThickness)
	{
		switch(iStyle & 0x000F){
		case 0:
			if (iThickness ==0) 
				g.drawPolygon(pgn);
			else
				drawPolyThickness(g,pgn,iThickness);
			break;
		case 1:
			dash (g, pgn,iThickness);
			break;
		default:
			dotted(g, pgn,iThickness);
			break;
		}
	}

	/**
	 * Draws one segment of the thin dash-dot pattern (22-pixel period: dash 0–10, blank 10–14, dot
	 * 14–18, blank 18–22) starting nPreLen pixels into a period. It returns how far into the
	 * period the segment ends, for the caller to pass to the next segment.
	 */
	private static  int drawLineDashDot (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nPreLen)
	{
		// pattern: dash, blank, dot, blank
		int iDotEnd =kDashSeg +kDotSolid;
		int iDashSeg =iDotEnd +kDotBlank;

		int nPartLen = 0;
		double dcos =0.0;
		double dsin =0.0;
		int nX =0;
		int nY =0;
		int i =0;

		// Unit direction from start to end. Vertical segments are special-cased to avoid dividing
		// by zero; otherwise atan gives the angle folded into ±90°, and the absolute cos and sin
		// take the signs of dx and dy. Example (0,0) to (-3,4): the angle is about -53°, giving
		// dcos -0.6 and dsin 0.8. dsin briefly holds the angle.
		if (nStartX == nEndX)
		{
			dcos =0;
			dsin =(nStartY <nEndY) ?1 :-1;
		}
		else
		{
			nX =(nStartX <nEndX) ?1 :-1;
			nY =(nStartY <nEndY) ?1 :-1;
			dsin =Math.atan((double)(nEndY -nStartY)/(nEndX -nStartX));
			dcos =Math.abs(Math.cos(dsin)) *nX;
			dsin =Math.abs(Math.sin(dsin)) *nY;
		}
      		// (nSX, nSY) is where whole periods start; it moves only when a carried-over period is
      		// finished first.
      		int     nSX = nStartX;
		int     nSY = nStartY;

		// A period begun on the previous segment is completed before whole periods are drawn.
		// Example: nPreLen 16 on a 30-pixel segment: the first 6 pixels finish the period, drawing
		// the dot's last 2 pixels. That leaves 24 pixels: one full period and a 2-pixel remainder.
		if (nPreLen > 0)
		{
			nPartLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);
			if (nPartLen >(iDashSeg -nPreLen))
			{
				nSX =(int)((iDashSeg -nPreLen) *dcos) +nStartX;
				nSY =(int)((iDashSeg -nPreLen) *dsin) +nStartY;
				drawLineDashDotPart(g, nStartX, nStartY, nSX, nSY, nPreLen,dcos,dsin);
				nPreLen =0;
				nPartLen =getDist(nEndX -nSX, nEndY -nSY);
			}
			else
			{
				// The segment ends inside the carried period; a non-zero offset is returned
				// directly, and only an offset of 0 continues below.
				nPreLen =drawLineDashDotPart(g, nStartX, nStartY, nEndX, nEndY, nPreLen,dcos,dsin);
				if (nPreLen != 0)
					return nPreLen;
			}
		}
		else nPartLen =GSUtil.getDist(nEndX -nStartX,nEndY-nStartY);

		int     DashTotal = nPartLen / iDashSeg;
                // Offsets along the direction for one period, the dash end, the dot start and the
                // dot end, computed once per segment.
                double  xd = iDashSeg * dcos,
		yd = iDashSeg * dsin,
		dXDmd =kDashSolid *dcos,
		dYDmd =kDashSolid *dsin,
		xa =kDashSeg *dcos,
		ya =kDashSeg *dsin,
		dXDmd2 =iDotEnd *dcos,
		dYDmd2 =iDotEnd *dsin;

     		for (i = 0; i < DashTotal; i++)
     		{
			// Each period's start is the base point plus i periods rather than the previous start
			// plus one, so int truncation does not accumulate along long segments.
			int x=(int)(xd *i)+nSX;
			int y=(int)(yd *i)+nSY;

			g.drawLine(x,y,
				   (int)dXDmd+x,
				   (int)dYDmd+y);
			g.drawLine((int)xa+x,
				   (int)ya+y,
				   (int)dXDmd2+x,
				   (int)dYDmd2+y);

		}

		// A leftover shorter than a period is drawn by the part helper from the end of the last
		// whole period. nPreLen is 0 here, so the leftover starts at the dash, and the helper's
		// result becomes the offset for the next segment.
		if ((nPartLen % iDashSeg) !=0)
		{
			// nPartLen is reused to hold the x coordinate of the leftover's start.
			nPartLen =(int)(xd *DashTotal) +nSX;
			nPreLen =drawLineDashDotPart(g, nPartLen, (int)(yd *DashTotal) +nSY, nEndX, nEndY, nPreLen,dcos,dsin);
		} 

		return nPreLen;
	}

	/**
	 * Thin dash-dot-dot walk with a 30-pixel period: dash 0–10, blank 10–14, dot 14–18, blank
	 * 18–22, dot 22–26, blank 26–30. It returns the offset at which the segment ends.
	 */
	private static int drawLineDashDotDot (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nPreLen)
	{
		// pattern: dash, blank, dot, blank, dot, blank
		int iDotOneEnd =kDashSeg +kDotSolid;
		int iDotTwoStart =iDotOneEnd +kDotBlank;
		int iDotTwoEnd =iDotTwoStart +kDotSolid;
		int iDashSeg3 =iDotTwoEnd +kDotBlank;
		int nPartLen = 0;
		double dcos =0.0;
		double dsin =0.0;
		int nX =0;
		int nY =0;
		int i =0;

		if (nStartX == nEndX)
		{
			dcos =0;
			dsin =(nStartY <nEndY) ?1 :-1;
		}
		else
		{
			nX =(nStartX <nEndX) ?1 :-1;
			nY =(nStartY <nEndY) ?1 :-1;
			dsin =Math.atan((double)(nEndY -nStartY)/(nEndX -nStartX));
			dcos =Math.abs(Math.cos(dsin)) *nX;
			dsin =Math.abs(Math.sin(dsin)) *nY;
		}
      		int   nSX = nStartX;
		int   nSY = nStartY;

		if (nPreLen > 0)
		{
			nPartLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);
			// Same carry-over rule as the dash-dot walk: finish the started period if the segment
			// is long enough. Otherwise draw the whole segment within that period and return,
			// unless it ends exactly on a period boundary.
			if(	nPartLen >(iDashSeg3 -nPreLen))
			{
				nSX =(int)((iDashSeg3 -nPreLen) *dcos) +nStartX;
				nSY =(int)((iDashSeg3 -nPreLen) *dsin) +nStartY;
				drawLineDashDotDotPart(g, nStartX, nStartY, nSX, nSY, nPreLen,dcos,dsin);
				nPreLen =0;
				nPartLen =getDist(nEndX -nSX, nEndY -nSY);
			}
			else
			{
				nPreLen =drawLineDashDotDotPart(g, nStartX, nStartY, nEndX, nEndY, nPreLen,dcos,dsin);
				if (nPreLen  != 0)
					return nPreLen;
			}
		}
		else nPartLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);

		int     DashTotal = nPartLen / iDashSeg3;
                double  xd = iDashSeg3 * dcos,
		yd = iDashSeg3 * dsin,
		dXDmd =kDashSolid *dcos,
		dYDmd =kDashSolid *dsin,
		xa =kDashSeg *dcos,
		ya =kDashSeg *dsin,
		dXDmd2 =iDotOneEnd *dcos,
		dYDmd2 =iDotOneEnd *dsin,
		dXDmd3 =iDotTwoStart *dcos,
		dYDmd3 =iDotTwoStart *dsin,
		dXDmd4 =iDotTwoEnd *dcos,
		dYDmd4 =iDotTwoEnd *dsin;

     		// Each whole period draws three lines, the dash and two dots, at offsets measured from
     		// the period start.
     		for (i = 0; i < DashTotal; i++)
     		{
			int x=(int)(xd *i)+nSX;
			int y=(int)(yd *i)+nSY;

			g.drawLine(x,y,
				   (int)(dXDmd) +x,
				   (int)(dYDmd) +y);
			g.drawLine((int)(xa)+x,
				   (int)(ya) +y,
				   (int)(dXDmd2) +x,
				   (int)(dYDmd2) +y);
			g.drawLine((int)(dXDmd3)+x,
				   (int)(dYDmd3) +y,
				   (int)(dXDmd4) +x,
				   (int)(dYDmd4) +y);
		}

		if ((nPartLen % iDashSeg3) !=0)
		{
			nPartLen =(int)(xd *DashTotal) +nSX;
			nPreLen =drawLineDashDotDotPart(g, nPartLen, (int)(yd *DashTotal) +nSY, nEndX, nEndY, nPreLen,dcos,dsin);
		} 

		return nPreLen;
	}
	/**
	 * Draws a segment of length nLineLen that starts nPreLen into the 30-pixel pattern, placing
	 * each piece at its pattern position minus nPreLen and clipping to the segment end. Example:
	 * nPreLen 4 and length 20 draw 0–6 (dash end), 10–14 (first dot) and 18–20 (second dot cut by
	 * the segment end), and return 24.
	 */
	private static int drawLineDashDotDotPart (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nPreLen,double dcos,double dsin)
	{
		int iDashSolid =kDashSolid;
		int iDashSeg =kDashSeg;
		int iDotOneEnd =iDashSeg +kDotSolid;
		int iDotTwoStart =iDotOneEnd +kDotBlank;
		int iDotTwoEnd =iDotTwoStart +kDotSolid;
		int iDashSeg3 =iDotTwoEnd +kDotBlank;

		int smlPrtLen =iDashSolid -nPreLen;
		int dashSegOne =iDashSeg -nPreLen;
		int dashSegTwo =iDotOneEnd -nPreLen;
		int dashSegThree =iDotTwoStart -nPreLen;
		int dashSegFour =iDotTwoEnd -nPreLen;
		int nLineLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);
		// Starting inside the dash: draw its rest, or the whole segment if shorter, then each dot
		// only if the segment reaches it.
		if (nPreLen  < iDashSolid)
		{
			if (nLineLen < smlPrtLen)
				g.drawLine(nStartX, nStartY, nEndX, nEndY);
			else
			{
				g.drawLine(nStartX, nStartY, (int)(smlPrtLen *dcos) +nStartX, (int)(smlPrtLen *dsin) +nStartY);

				if (nLineLen > dashSegOne)
				{
					int     nSX =(int)(dashSegOne *dcos) +nStartX;
					int     nSY =(int)(dashSegOne *dsin) +nStartY;
					if (nLineLen > dashSegTwo)
					{
						g.drawLine(nSX, nSY, (int)(dashSegTwo *dcos) +nStartX, (int)(dashSegTwo *dsin) +nStartY);
						nSX =(int)(dashSegThree *dcos) +nStartX;
						nSY =(int)(dashSegThree *dsin) +nStartY;
						if (nLineLen > dashSegFour)
							g.drawLine(nSX, nSY, (int)(dashSegFour *dcos) +nStartX, (int)(dashSegFour *dsin) +nStartY);
						else g.drawLine(nSX, nSY, nEndX, nEndY);
					} else g.drawLine(nSX, nSY, nEndX, nEndY);
				}
			}
		} else if (nPreLen > iDashSolid)
		{
			// Starting past the dash. An offset of exactly 10 matches neither branch, so nothing
			// is drawn for it.
			int nSX = 0,
			nSY = 0;
			// Beyond the first blank (past 14), the first visible piece begins at the segment
			// start; otherwise it begins where the blank ends, dashSegOne pixels in.
			if(	nPreLen > iDashSeg)
			{
				nSX =nStartX;
				nSY =nStartY;
			} else {
				nSX =(int)(dashSegOne *dcos) +nStartX;
				nSY =(int)(dashSegOne *dsin) +nStartY;}

			// dashSegTwo > 0 means the first dot's end still lies ahead of the segment start.
			if (	(nLineLen > dashSegTwo) &&( dashSegTwo>0))
			{
				g.drawLine(nSX, nSY, (int)(dashSegTwo *dcos) +nStartX, (int)(dashSegTwo *dsin) +nStartY);
				nSX =(int)(dashSegThree *dcos) +nStartX;
				nSY =(int)(dashSegThree *dsin) +nStartY;
				if (nLineLen > dashSegFour)
					g.drawLine(nSX, nSY, (int)(dashSegFour *dcos) +nStartX, (int)(dashSegFour *dsin) +nStartY);
				else g.drawLine(nSX, nSY, nEndX, nEndY);
			} else if(	nLineLen > dashSegOne)  g.drawLine(nSX, nSY, nEndX, nEndY);
			
			else if ((	nLineLen > dashSegFour)&&(dashSegFour>0))
			{
				nSX =(int)(dashSegThree *dcos) +nStartX;
				nSY =(int)(dashSegThree *dsin) +nStartY;
				if (nLineLen > dashSegFour)
					g.drawLine(nSX, nSY, (int)(dashSegFour *dcos) +nStartX, (int)(dashSegFour *dsin) +nStartY);
				else g.drawLine(nSX, nSY, nEndX, nEndY);
			}

		}

		// Offset for the next segment, wrapped to the 30-pixel period, e.g. 24 + 10 gives 4.
		return (nPreLen +nLineLen) % iDashSeg3;
	}
	/**
	 * Draws a thick segment as a filled quadrilateral reaching half the thickness to each side of
	 * the line. It then fills a circle of diameter iThickness-2 centred on each end point,
	 * rounding the joins between consecutive segments. With thickness 4 the half width is 2, and
	 * each end circle is 2 pixels wide, drawn from one pixel up and left of the point.
	 */
	public static void drawLineThickness(Graphics g, int stX,int stY,int edX,int edY,int iThickness)
	{
		int[]x=new int[4];
		int[]y=new int[4];
		int iHalfThick=(iThickness/2);
		// A vertical segment offsets its corners only in x; this also keeps the slope division
		// below from dividing by zero.
		if (stX == edX) {
			y[0]=y[1]=stY;
			y[3]=y[2]=edY;
			x[0]=stX+iHalfThick; 
			x[1]=stX-iHalfThick;
			x[2]=edX -iHalfThick;
			x[3]=edX +iHalfThick;
		} else {
			int nsX=(stX <edX) ?1 :-1;
			int nsY=(stY <edY) ?1 :-1;
			double dslp=Math.atan((double)(edY -stY)/(edX -stX));
			double dcos =Math.abs(Math.cos(dslp));
			double dsin =Math.abs(Math.sin(dslp));
			// Corners are the end points moved by the half width along the perpendicular (-sin·sy,
			// cos·sx): corners 0 and 3 on one side, 1 and 2 on the other, so 0,1,2,3 goes around
			// without crossing. The product is truncated before the sign is applied, so both sides
			// get equal magnitude.
			x[0]=stX -(int)(dsin*iHalfThick)*nsY; 
			y[0]=stY +(int)(dcos*iHalfThick)*nsX; 
			x[1]=stX +(int)(dsin*iHalfThick)*nsY; 
			y[1]=stY -(int)(dcos*iHalfThick)*nsX; 
			x[2]=edX +(int)(dsin*iHalfThick)*nsY;
			y[2]=edY -(int)(dcos*iHalfThick)*nsX;
			x[3]=edX -(int)(dsin*iHalfThick)*nsY;
			y[3]=edY +(int)(dcos*iHalfThick)*nsX;
			// When rounding leaves both start corners (or both end corners) with the same x or y,
			// that coordinate of corner 1 (or 3) is moved by half the width using the segment's
			// signs. Example: horizontal (0,0) to (10,0) at thickness 4 gives corners (0,2),
			// (2,-2), (10,-2), (8,2).
			x[1]=(x[0]!=x[1])?x[1]:(x[0]+iHalfThick*nsX); 
			y[1]=(y[0]!=y[1])?y[1]:(y[0]+iHalfThick*nsY); 
			x[3]=(x[2]!=x[3])?x[3]:(x[2]-iHalfThick*nsX); 
			y[3]=(y[2]!=y[3])?y[3]:(y[2]-iHalfThick*nsY); 
		}
		g.fillPolygon(x,y,4);
		g.drawPolygon(x,y,4);
		g.fillOval(stX-iHalfThick+1,stY-iHalfThick+1,iThickness-2,iThickness-2);
		g.fillOval(edX-iHalfThick+1,edY-iHalfThick+1,iThickness-2,iThickness-2);
	}

	/**
	 * Thick dash-dot: the pattern scales with thickness, with a dash of 10+t and blanks of 4+2t,
	 * and the dot is a filled circle centred after the first blank. For t=4: dash 14, blank 12,
	 * dot centre at 26, period 38. Carry-over and remainder follow the thin walk.
	 */
	private static  int drawLineDashDot (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nPreLen,int iThickness)
	{
		int iDashSolid =kDashSolid +iThickness;
		int iDashBlank =kDashBlank +iThickness +iThickness;
		int iDashSeg =iDashSolid +iDashBlank +iDashBlank;

		int nPartLen = 0;
		double dcos =0.0;
		double dsin =0.0;
		int nX =0;
		int nY =0;
		int i =0;

		if (nStartX == nEndX)
		{
			dcos =0;
			dsin =(nStartY <nEndY) ?1 :-1;
		}
		else
		{
			nX =(nStartX <nEndX) ?1 :-1;
			nY =(nStartY <nEndY) ?1 :-1;
			dsin =Math.atan((double)(nEndY -nStartY)/(nEndX -nStartX));
			dcos =Math.abs(Math.cos(dsin)) *nX;
			dsin =Math.abs(Math.sin(dsin)) *nY;
		}
      		int     nSX = nStartX;
		int     nSY = nStartY;

		if (nPreLen > 0)
		{
			nPartLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);
			if (nPartLen >(iDashSeg -nPreLen))
			{
				nSX =(int)((iDashSeg -nPreLen) *dcos) +nStartX;
				nSY =(int)((iDashSeg -nPreLen) *dsin) +nStartY;
				drawLineDashDotPart(g, nStartX, nStartY, nSX, nSY, nPreLen,dcos,dsin,iThickness);
				nPreLen =0;
				nPartLen =getDist(nEndX -nSX, nEndY -nSY);
			}
			else
			{
				nPreLen =drawLineDashDotPart(g, nStartX, nStartY, nEndX, nEndY, nPreLen,dcos,dsin,iThickness);
				if (nPreLen != 0)
					return nPreLen;
			}
		}
		else nPartLen =GSUtil.getDist(nEndX -nStartX,nEndY-nStartY);

		int     DashTotal = nPartLen / iDashSeg;
		// Dots are circles of diameter iThickness-2; the +1 offset keeps their centre on the line.
		int     iRadius =(iThickness /2);
                double  xd = iDashSeg * dcos;
		double  yd = iDashSeg * dsin;
		double  dXDmd =iDashSolid *dcos;
		double  dYDmd =iDashSolid *dsin;
		double  xa =(iDashSolid +iDashBlank) *dcos;
		double  ya =(iDashSolid +iDashBlank) *dsin;

		int x,
		y;
     		for (i = 0; i < DashTotal; i++)
     		{
			x =(int)(xd *i)+nSX;
			y =(int)(yd *i)+nSY;
			drawLineThickness(g,x,y,
					  (int)dXDmd+x,
					  (int)dYDmd+y,iThickness);
			// The oval's corner is the radius up and left of the dot's centre on the line.
			int xf=(int)xa +x-iRadius;
			int yf=(int)ya +y-iRadius;
			g.fillOval(xf+1,yf+1,iThickness-2,iThickness-2);
		}

		if ((nPartLen % iDashSeg) !=0)
		{
			nPartLen =(int)(xd *DashTotal) +nSX;
			nPreLen =drawLineDashDotPart(g, nPartLen, (int)(yd *DashTotal) +nSY, nEndX, nEndY, nPreLen,dcos,dsin,iThickness);
		} 

		return nPreLen;
	}

	/**
	 * Thick dash-dot part. Inside the dash it draws the rest of the dash, clipped to the segment,
	 * then the dot only when the segment is longer than the dot's pattern position iDotPos. From
	 * the dash end on, it draws the dot whenever its centre lies ahead (dashSegOne > 0). Returns
	 * the offset wrapped to the period.
	 */
	private static int drawLineDashDotPart (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nPreLen,double dcos,double dsin,int iThickness)
	{
		int iDashSolid =kDashSolid +iThickness;
		int iDashBlank =kDashBlank +iThickness +iThickness;
		int iDotPos =(iDashSolid +iDashBlank);
		int iDashSeg =(iDotPos +iDashBlank);
		int smlPrtLen =iDashSolid -nPreLen;
		int dashSegOne =iDotPos -nPreLen;
		int nLineLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);
		int iRadius =(iThickness /2);
		int sx,sy;
		if (nPreLen  < iDashSolid) {
			if (nLineLen < smlPrtLen)
				drawLineThickness(g,nStartX, nStartY, nEndX, nEndY,iThickness);
			else {
				sx=(int)(smlPrtLen *dcos) +nStartX;
				sy=(int)(smlPrtLen *dsin) +nStartY;
				drawLineThickness(g,nStartX, nStartY, sx,sy,iThickness);
				if (nLineLen > iDotPos) {
					int     nSX =(int)(dashSegOne *dcos) +nStartX;
					int     nSY =(int)(dashSegOne *dsin) +nStartY;
					g.fillOval(nSX-iRadius+1,nSY-iRadius+1,iThickness-2,iThickness-2);
				}
			}
		} else {
			int     nSX =(int)(dashSegOne *dcos +nStartX);
			int     nSY =(int)(dashSegOne *dsin +nStartY);
			if (dashSegOne >0)
				g.fillOval(nSX-iRadius+1,nSY-iRadius+1,iThickness-2,iThickness-2);
		}

		return (nPreLen +nLineLen) % iDashSeg;
	}

	/**
	 * Thick dash-dot-dot: dash 10+t, blank 4+t; the first dot is centred at dash plus blank, and
	 * the second one blank plus t/2 further on. The period ends one blank after the second dot.
	 * For t=4: dash 14, blank 8, dots at 22 and 32, period 40.
	 */
	private static int drawLineDashDotDot (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nPreLen,int iThickness)
	{
		int iDashSolid =kDashSolid +iThickness;
		int iDashBlank =kDashBlank +iThickness;
		int iDashSeg =(iDashSolid +iDashBlank);
		int iDashSeg2 =(iDashSeg +iDashBlank +(iThickness/2));
		int iDashSeg3 =(iDashSeg2 +iDashBlank);
		int nPartLen = 0;
		double dcos =0.0;
		double dsin =0.0;
		int nX =0;
		int nY =0;
		int i =0;

		if (nStartX == nEndX)
		{
			dcos =0;
			dsin =(nStartY <nEndY) ?1 :-1;
		}
		else
		{
			nX =(nStartX <nEndX) ?1 :-1;
			nY =(nStartY <nEndY) ?1 :-1;
			dsin =Math.atan((double)(nEndY -nStartY)/(nEndX -nStartX));
			dcos =Math.abs(Math.cos(dsin)) *nX;
			dsin =Math.abs(Math.sin(dsin)) *nY;
		}
      		int   nSX = nStartX;
		int   nSY = nStartY;

		if (nPreLen > 0)
		{
			nPartLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);
			if(	nPartLen >(iDashSeg3 -nPreLen))
			{
				nSX =(int)((iDashSeg3 -nPreLen) *dcos) +nStartX;
				nSY =(int)((iDashSeg3 -nPreLen) *dsin) +nStartY;
				drawLineDashDotDotPart(g, nStartX, nStartY, nSX, nSY, nPreLen,dcos,dsin,iThickness);
				nPreLen =0;
				nPartLen =getDist(nEndX -nSX, nEndY -nSY);
			}
			else
			{
				nPreLen =drawLineDashDotDotPart(g, nStartX, nStartY, nEndX, nEndY, nPreLen,dcos,dsin,iThickness);
				if (nPreLen  != 0)
					return nPreLen;
			}
		}
		else nPartLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);

		int     DashTotal = nPartLen / iDashSeg3;
                double  xd = iDashSeg3 * dcos;
		double  yd = iDashSeg3 * dsin;
		int x,y;

		double  dXDmd =iDashSolid *dcos;
		double  dYDmd =iDashSolid *dsin;
		double  xa =iDashSeg *dcos;
		double  ya =iDashSeg *dsin;
		double  dXDmd2 =iDashSeg2 *dcos;
		double  dYDmd2 =iDashSeg2 *dsin;
		int     iRadius =(iThickness /2);
     		for (i = 0; i < DashTotal; i++)
     		{
			x=(int)(xd *i)+nSX;
			y=(int)(yd *i)+nSY;

			drawLineThickness(g,x,y,
					  (int)(dXDmd) +x,
					  (int)(dYDmd) +y,iThickness);
			// Both dots are circles of diameter iThickness-2 centred on the line at their offsets
			// from the period start.
			g.fillOval(x+(int)(xa)-iRadius+1,
				   y+(int)(ya)-iRadius+1,
				   iThickness-2,iThickness-2);
			g.fillOval(x+(int)(dXDmd2)-iRadius+1,
				   y+(int)(dYDmd2)-iRadius+1,
				   iThickness-2,iThickness-2);
		}

		if ((nPartLen % iDashSeg3) !=0)
		{
			nPartLen =(int)(xd *DashTotal) +nSX;
			nPreLen =drawLineDashDotDotPart(g, nPartLen, (int)(yd *DashTotal) +nSY, nEndX, nEndY, nPreLen,dcos,dsin,iThickness);
		} 

		return nPreLen;
	}

	private static int drawLineDashDotDotPart (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nPreLen,double dcos,double dsin,int iThickness)
	{
		int x,y;
		int iDashSolid =kDashSolid +iThickness;
		int iDashBlank =kDashBlank +iThickness;
		int iDashSeg =(iDashSolid +iDashBlank);
		int iDashSeg2 =(iDashSeg +iDashBlank +(iThickness/2));
		int iDashSeg3 =(iDashSeg2 +iDashBlank);

		int smlPrtLen =iDashSolid -nPreLen;
		int dashSegOne =iDashSeg -nPreLen;
		int dashSegTwo =iDashSeg2 -nPreLen;
		int nLineLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);
		int iRadius =(iThickness /2);
		if (nPreLen  < iDashSolid)
		{
			if (nLineLen < smlPrtLen && smlPrtLen >0)
			{
				drawLineThickness(g,nStartX, nStartY, nEndX, nEndY,iThickness);
			}
			else
			{
				x=(int)(smlPrtLen *dcos) +nStartX;
				y=(int)(smlPrtLen *dsin) +nStartY;
				drawLineThickness(g,nStartX, nStartY, x,y,iThickness);
				if (nLineLen > dashSegOne)
				{
					x=(int)(dashSegOne *dcos) +nStartX;
					y=(int)(dashSegOne *dsin) +nStartY;
					g.fillOval(x-iRadius+1,y-iRadius+1,iThickness-2,iThickness-2);

					if (nLineLen > dashSegTwo)
					{
						x=(int)(dashSegTwo *dcos) +nStartX;
						y=(int)(dashSegTwo *dsin) +nStartY;
						g.fillOval(x-iRadius+1,y-iRadius+1,iThickness-2,iThickness-2);
					}
				}
			}
		} else {
			// Past the dash: if the offset is before the first dot's centre, that dot is drawn,
			// then the second if the segment reaches it; otherwise only the second dot, if still
			// ahead.
			if((nPreLen < iDashSeg)&&(dashSegOne>0)) {
				x=(int)(dashSegOne *dcos) +nStartX;
				y=(int)(dashSegOne *dsin) +nStartY;
				g.fillOval(x-iRadius+1,y-iRadius+1,iThickness-2,iThickness-2);

				if (nLineLen > dashSegTwo)
				{
					x=(int)(dashSegTwo *dcos) +nStartX;
					y=(int)(dashSegTwo *dsin) +nStartY;
					g.fillOval(x-iRadius+1,y-iRadius+1,iThickness-2,iThickness-2);
				}
			} else if((nPreLen < iDashSeg2)&&(dashSegTwo>0)) {
				x=(int)(dashSegTwo *dcos) +nStartX;
				y=(int)(dashSegTwo *dsin) +nStartY;
				g.fillOval(x-iRadius+1,y-iRadius+1,iThickness-2,iThickness-2);
			}
		}

		return (nPreLen +nLineLen) % iDashSeg3;
	}

	/**
	 * Draws consecutive points as a repeating pattern of iFirst drawn and iSpace blank pixels.
	 * Each segment's returned offset feeds the next, so the pattern runs on around corners.
	 * Thickness 1 or less uses plain lines, anything larger thick segments.
	 */
	public static void drawLine(Graphics g,Polygon pgnSrc,int iFirst,int iSpace,int iThickness)
	{
		int nSize =pgnSrc.npoints -1;
		int iPrev =0;  // for pattern value
		int i=0;
		if (iThickness <=1)
		{
			for (i=0;i <nSize;i++)
				iPrev =drawLineStyle(g,pgnSrc.xpoints[i],
						pgnSrc.ypoints[i],
						pgnSrc.xpoints[i +1],
						pgnSrc.ypoints[i +1], iFirst,iSpace, iPrev);
		} else {
			for (i=0;i <nSize;i++)
				iPrev =drawLineStyle(g,pgnSrc.xpoints[i],
						pgnSrc.ypoints[i],
						pgnSrc.xpoints[i +1],
						pgnSrc.ypoints[i +1], iFirst,iSpace, iPrev,iThickness);
		}
	}

	/**
	 * Thin dots are 4-pixel lines with 4-pixel gaps. Thick dots use a drawn length of 0, so each
	 * period draws a zero-length thick segment that leaves only its end circles: a round dot every
	 * 4+t pixels, e.g. every 8 for t=4.
	 */
	public static void dotted(Graphics g,Polygon pgnSrc,int iThickness)
	{
		if (iThickness<=1)
			drawLine(g,pgnSrc, kDotSolid, kDotBlank,iThickness);
		else drawLine(g,pgnSrc, 0, kDotBlank+iThickness,iThickness);
	}

	/**
	 * Collects '<'…'>' tags in order until end of stream or a read error. skipUntil consumes the
	 * '<' and getUntil puts it back in front, so stored tags keep both brackets. trim only changes
	 * a last tag cut off by the end of stream.
	 */
	public static void putTgsInV(Vector sgVcr,InputStream bis)
	{
		while(skipUntil(bis,'<'))
			sgVcr.addElement(getUntil(bis,'>').trim());
	}
	/**
	 * Returns "<" plus the text up to cStop, with a '>' added only when cStop was found. At end
	 * of stream the result has no closing '>'. Read errors are printed and the text so far is
	 * kept.
	 */
	public static String getUntil(InputStream bis,char cStop)
	{
		int iByt=0;
		StringBuffer sbf=new StringBuffer();
		
		try {
			while((iByt=bis.read())!= -1)
			{
				
				if( (char)iByt==cStop)break;
				// Each byte is widened straight to a char, so bytes map one to one onto chars
				// 0–255.
				sbf.append((char)iByt);
			}
			// After the loop iByt is either the stop character or -1; only the former adds the
			// closing bracket.
			if((char)iByt==cStop) sbf.append('>');
		} catch(Exception e) { 
			System.out.println(e); }
		return "<" + sbf;
	}

	/**
	 * Draws the on part of an on/off pattern that a segment starts within. If the offset is still
	 * inside the drawn length, a line runs to the end of that part or the segment end, whichever
	 * is first; in the gap nothing is drawn. Example: 10 on, 4 off, offset 6, length 12: draws 4
	 * pixels, returns 4.
	 */
	private static int drawLineStylePart (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nSpace, int nVacant, int nPreLen,double dcos,double dsin)
	{
		int     nLineLen =getDist(nEndX - nStartX,nEndY - nStartY);
		int     FullLen = nSpace + nVacant;

		if (nPreLen < nSpace)
		{
			int     nPartX;
			int     nPartY;
			if (nLineLen < (nSpace - nPreLen))
			{
				nPartX = nEndX;
				nPartY = nEndY;
			}
			else
			{
				nPartX =(int)((nSpace - nPreLen) *dcos) +nStartX;
				nPartY =(int)((nSpace - nPreLen) *dsin) +nStartY;
			}

			g.drawLine(nStartX, nStartY, nPartX, nPartY);
		} 

		return (nPreLen +nLineLen) % FullLen;
	}

	/**
	 * Thick counterpart of the part helper above, drawing with drawLineThickness.
	 */
	private static int drawLineStylePart (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nSpace, int nVacant, int nPreLen,double dcos,double dsin,int iThickness)
	{
		int     nLineLen =getDist(nEndX - nStartX,nEndY - nStartY);
		int     FullLen = nSpace + nVacant;

		if (nPreLen < nSpace)
		{
			int     nPartX;
			int     nPartY;
			if (nLineLen < (nSpace - nPreLen))
			{
				nPartX = nEndX;
				nPartY = nEndY;
			}
			else
			{
				nPartX =(int)((nSpace - nPreLen) *dcos) +nStartX;
				nPartY =(int)((nSpace - nPreLen) *dsin) +nStartY;
			}

			drawLineThickness(g,nStartX, nStartY, nPartX, nPartY,iThickness);
		} 

		return (nPreLen +nLineLen) % FullLen;
	}

	/**
	 * On a runtime whose version starts with "1.0" the text is returned as is. Otherwise each char
	 * keeps only its low 8 bits, and those bytes are decoded with the platform default charset.
	 * The result is then encoded to UTF-8 and decoded again. Any exception, such as a null text or
	 * a missing version property, returns the input.
	 */
	public static String cnvrt( String text)
	{
		try{
				if( System.getProperty("java.version").startsWith("1.0"))
					return text;
				else {
					int     i;
					int	nLen = text.length();
					char[]  inchrA = new char[nLen];
					byte[]  inbytA = new byte[nLen];
					text.getChars(0, nLen, inchrA, 0);
					for(i=0; i<nLen; i++) inbytA[i] = (byte)(0x00FF & inchrA[i]);
					String inStr =new String(inbytA);
					byte[] utf8 = inStr.getBytes("UTF8");
					return new String(utf8, "UTF8");
				}
		}catch( Exception ex )
		{
			return text;
		}
	}
	/**
	 * Draws one segment of an nSpace-on, nVacant-off pattern starting nPreLen into the period and
	 * returns where it ends. Example: 10 on, 4 off, horizontal length 45 from offset 0: dashes
	 * 0–10, 14–24, 28–38, then 42–45, returning 3.
	 */
	private static int drawLineStyle (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nSpace, int nVacant, int nPreLen)
	{
		int nSX =0;
		int nSY =0;

		int nLineLen = 0;
		int FullLen = nSpace + nVacant;
		double dcos =0.0;
		double dsin =0.0;

		if (nStartX == nEndX)
		{
			dcos =0;
			dsin =(nStartY <=nEndY) ?1 :-1;
		}
		else
		{
			nSX =(nStartX <=nEndX) ?1 :-1;
			nSY =(nStartY <=nEndY) ?1 :-1;
			dsin =Math.atan((double)(nEndY -nStartY)/(nEndX -nStartX));
			dcos =Math.abs(Math.cos(dsin)) *nSX;
			dsin =Math.abs(Math.sin(dsin)) *nSY;
		}
		nSX =nStartX;
		nSY =nStartY;

		if (nPreLen > 0)
		{
			nLineLen =getDist(nEndX -nStartX,nEndY-nStartY);
			if (nLineLen >(FullLen -nPreLen))
			{
				nSX =(int)((FullLen -nPreLen) *dcos) +nStartX;
				nSY =(int)((FullLen -nPreLen) *dsin) +nStartY;
				drawLineStylePart(g, nStartX, nStartY, nSX, nSY, nSpace, nVacant, nPreLen,dcos,dsin);
				nPreLen =0;
				nLineLen =getDist(nEndX -nSX, nEndY -nSY);
			}
			else
			{
				nPreLen =drawLineStylePart(g, nStartX, nStartY, nEndX, nEndY, nSpace, nVacant, nPreLen,dcos,dsin);
				if (nPreLen != 0)
					return nPreLen;
			}
		}
		else nLineLen =getDist(nEndX -nStartX,nEndY -nStartY);

		int     DashTotal = nLineLen / FullLen;
		// dashes are laid out from where the carried-over part ended
		int     nBaseX =nSX;
		int     nBaseY =nSY;

     		for (int i = 0; i < DashTotal; i++)
		{
     			// Arguments are evaluated left to right, so the line starts at the old point
     			// before the embedded assignments move (nSX, nSY) to the dash end.
     			g.drawLine(nSX, nSY, nSX =(int)(nSpace *dcos) +nSX, nSY =(int)(nSpace *dsin) +nSY);
			// The next start is recomputed from the base point, so truncation does not add up over
			// many periods.
			nSX =(int)(FullLen *dcos *(i +1)) +nBaseX;
			nSY =(int)(FullLen *dsin *(i +1)) +nBaseY;
     		}

		// The loop leaves (nSX, nSY) at a period start, so the leftover begins at offset 0.
		if ((nLineLen % FullLen) !=0)
			nPreLen =drawLineStylePart(g, nSX, nSY, nEndX, nEndY, nSpace, nVacant, 0,dcos,dsin);
		return nPreLen;
	}

	/**
	 * Thick counterpart of drawLineStyle; the direction signs are taken before the vertical check,
	 * and each dash is drawn with drawLineThickness.
	 */
	private static int drawLineStyle (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nSpace, int nVacant, int nPreLen,int iThickness)
	{
		int nSX =0;
		int nSY =0;
		int nLineLen = 0;
		int FullLen = nSpace + nVacant;
		double dcos =0.0;
		double dsin =0.0;
		int nslX =(nStartX <=nEndX) ?1 :-1;
		int nslY =(nStartY <=nEndY) ?1 :-1;
		if (nStartX == nEndX)
		{
			dcos =0;
			dsin =nslY;
		}
		else
		{
			dsin =Math.atan((double)(nEndY -nStartY)/(nEndX -nStartX));
			dcos =Math.abs(Math.cos(dsin)) *nslX;
			dsin =Math.abs(Math.sin(dsin)) *nslY;
		}
		nSX =nStartX;
		nSY =nStartY;

		if (nPreLen > 0)
		{
			nLineLen =getDist(nEndX -nStartX,nEndY-nStartY);
			if (nLineLen >(FullLen -nPreLen))
			{
				nSX =(int)((FullLen -nPreLen) *dcos) +nStartX;
				nSY =(int)((FullLen -nPreLen) *dsin ) +nStartY;
				drawLineStylePart(g, nStartX, nStartY, nSX, nSY, nSpace, nVacant, nPreLen,dcos,dsin,iThickness);
				nPreLen =0;
				nLineLen =getDist(nEndX -nSX, nEndY -nSY);
			}
			else
			{
				nPreLen =drawLineStylePart(g, nStartX, nStartY, nEndX, nEndY, nSpace, nVacant, nPreLen,dcos,dsin,iThickness);
				if (nPreLen != 0)
					return nPreLen;
			}
		}
		else nLineLen =getDist(nEndX -nStartX,nEndY -nStartY);

		int     DashTotal = nLineLen / FullLen;
		// dashes are laid out from where the carried-over part ended
		int     nBaseX =nSX;
		int     nBaseY =nSY;

     		for (int i = 0; i < DashTotal; i++)
		{
			drawLineThickness(g,nSX, nSY, nSX =(int)(nSpace *dcos) +nSX, nSY =(int)(nSpace *dsin) +nSY,iThickness);
			nSX =(int)(FullLen *dcos *(i +1)) +nBaseX;
			nSY =(int)(FullLen *dsin *(i +1)) +nBaseY;
     		}
		if ((nLineLen % FullLen) !=0)
			nPreLen =drawLineStylePart(g, nSX, nSY, nEndX, nEndY, nSpace, nVacant, 0,dcos,dsin,iThickness);
		return nPreLen;
	}

	/**
	 * Distance truncated to int, e.g. (3,4) gives 5 and (1,1) gives 1. The squares are computed in
	 * int, so a difference above 46340 on one axis overflows.
	 */
	static public int getDist (Point A, Point B)
	{
		int nX = B.x - A.x;
		int nY = B.y - A.y;

		return (int)Math.sqrt( (nX * nX) + (nY * nY));
	}

	static public int getDist (int nX,int nY)
	{
		return (int)Math.sqrt( (nX * nX) + (nY * nY));
	}

	/**
	 * Style codes: 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot; any other code draws
	 * nothing. Segments join consecutive points only, so the shape closes only if the polygon
	 * repeats its first point.
	 */
	static public void drwPolyLn (Graphics g, Polygon pgn, int iStyle,int iThickness)
	{
		int nSize =pgn.npoints -1;
		int i=0;
		switch(iStyle)
		{
		case 0: // solid
			// Below thickness 2 each segment is a one-pixel AWT line.
			if (iThickness<2)
			{
				for (i=0;i <nSize;i++)
					g.drawLine( pgn.xpoints[i], pgn.ypoints[i], pgn.xpoints[i +1], pgn.ypoints[i +1]);
			} else {
				for (i=0;i <nSize;i++)
					drawLineThickness(g, pgn.xpoints[i], pgn.ypoints[i], pgn.xpoints[i +1], pgn.ypoints[i +1],iThickness);
			}
			break;
		case 1: // dash
			dash (g,pgn,iThickness);
			break;
		case 2: // dot
			dotted(g,pgn,iThickness);
			break;
		case 3: // dashdot
			dashDot(g,pgn,iThickness);
			break;
		case 4: // dashdotdot
			dashDotDot(g,pgn,iThickness);
			break;
		default:
			break;
		}
	}
	/**
	 * Consumes bytes up to and including cStop. Returns false at end of stream or on a read
	 * error.
	 */
	public static boolean skipUntil(InputStream bis,char cStop)
	{
		int iByt=0;
		try{
			while((iByt=bis.read())!= -1)
				if( (char)iByt==cStop) return true;
		} catch(Exception e) {System.out.println(e); }
		return false;
	}

	// byte-pair decoding: each block holds a pair table followed by packed bytes that expand into tags
	public final static void decode (InputStream is, Vector vct) {
		// Code k stands for itself when left[k]==k, or else for the pair left[k], right[k]; stack
		// holds codes still waiting to be expanded.
		char  []left = new char[256];
		char  []right =new char[256];
		char  []stack =new char[256];
		int  	sp ;
		char    ch='\0';
		int  	k, n, ln;
		int	index;
		StringBuffer sbf=new StringBuffer();
		try {
			// Each block starts with a count byte; decoding stops when no further block byte can
			// be read.
			while ((index = is.read()) != -1){

				// Every code starts as a literal for itself, so only codes listed in this block's
				// table are pairs, and right values left from earlier blocks are never read for
				// literals.
				for (k =0; k < 256; k++) left[k] =(char)k;
				n = index;
				ch=0;
				while (true) {
					// A count above 127 skips count-127 codes, which stay literals, then reads one
					// entry; a count n up to 127 reads n+1 entries. Example: 130 skips three
					// codes. Each entry gives a left byte and, only when that differs from its
					// code, a right byte.
					if ((n) > 127) {
						ch+=(char)(n - 127);
						n = 0;
					}
					// The table is complete once all 256 codes are assigned or skipped.
					if(ch == 256) break;
					for (sp = 0; sp <= n; sp++){
						left[ch]=(char)is.read();
						if( ch !=left[ch] )
							right[ch]=(char)is.read();
						ch++;
					}
					if(ch == 256) break;
					n = is.read();
				}
    				// decode bytes taken from the input stream
				ln=256 *is.read() +is.read();
				sp=0;
				// Runs while expansions are pending or packed bytes remain; stacked codes are
				// taken before new input, so a pair is fully expanded before the next byte is
				// read.
				while( !(sp==0) || !(ln==0) ) {
					
					if(sp!=0) {
						sp--;
						ch=stack[sp];
					}
					else {
						if( ln==0 ) break;
						ln--;
						ch=(char)is.read();
					}
					// A literal goes into the tag text: '<' starts a fresh buffer and '>' stores
					// the finished tag. sbf is kept across blocks, so a tag may span two blocks,
					// and text between tags is dropped at the next '<'.
					if( ch == left[ch] ) {
						if(ch=='<') sbf=new StringBuffer();
						sbf.append(ch);
						if(ch=='>') vct.addElement(new String(sbf.toString()));
					} else {
						// Pushing right before left pops left first, keeping the pair's order.
						stack[sp++] = right[ch];
						stack[sp++] = left[ch];
					}
				}
			}
		} catch (Exception e) { System.out.println("BytePairDecode "+e); }
	}

	/**
	 * Each pair of consecutive points becomes a drawLineThickness segment; no segment links the
	 * last point back to the first.
	 */
	static public void drawPolyThickness(Graphics g, Polygon pgn, int iThickness)
	{
		int nSize =pgn.npoints -1;
		for (int i=0;i <nSize;i++)
			drawLineThickness(g, pgn.xpoints[i], pgn.ypoints[i], pgn.xpoints[i +1], pgn.ypoints[i +1],iThickness);
	}

	/**
	 * Dash-dot over consecutive points with the offset carried between segments; thickness 1 or
	 * less uses the thin 22-pixel pattern, larger values the thickness-scaled one.
	 */
	static public void dashDot(Graphics g, Polygon pgnSrc,int iThickness)
	{
		int nSize =pgnSrc.npoints -1;
		int iPrev =0;

		if (iThickness<=1)
		{
			for (int i=0;i <nSize;i++)
				iPrev =drawLineDashDot(g,pgnSrc.xpoints[i],
						pgnSrc.ypoints[i],
						pgnSrc.xpoints[i +1],
						pgnSrc.ypoints[i +1],iPrev);
		} else {
			for (int i=0;i <nSize;i++)
				iPrev =drawLineDashDot(g,pgnSrc.xpoints[i],
						pgnSrc.ypoints[i],
						pgnSrc.xpoints[i +1],
						pgnSrc.ypoints[i +1],iPrev,iThickness);
		}
	}

	/**
	 * Dash-dot-dot counterpart of dashDot, with the same thickness split and offset carrying.
	 */
	static public void dashDotDot(Graphics g,Polygon pgnSrc,int iThickness)
	{
		int nSize =pgnSrc.npoints -1;
		int iPrev =0;  // for pattern value

		if (iThickness<=1)
		{
			for (int i=0;i <nSize;i++)
				iPrev =drawLineDashDotDot(g,pgnSrc.xpoints[i],pgnSrc.ypoints[i],
						pgnSrc.xpoints[i +1], pgnSrc.ypoints[i +1],iPrev);
		} else {
			for (int i=0;i <nSize;i++)
				iPrev =drawLineDashDotDot(g,pgnSrc.xpoints[i],pgnSrc.ypoints[i],
						pgnSrc.xpoints[i +1], pgnSrc.ypoints[i +1],iPrev,iThickness);
		}
	}

	/**
	 * Dashes grow with thickness: t=0 gives 10 on and 4 off, t=3 gives 13 on and 7 off.
	 */
	static public void dash(Graphics g,Polygon pgnSrc,int iThickness)
	{
		drawLine(g,pgnSrc, kDashSolid +iThickness, kDashBlank +iThickness,iThickness);
	}

	/**
	 * Thin dash-dot part: pieces are placed at pattern position minus nPreLen and clipped to the
	 * segment. Example: nPreLen 6, length 12 draws dash 0–4 and dot 8–12, returns 18. An offset of
	 * exactly 10 matches neither branch.
	 */
	private static int drawLineDashDotPart (Graphics g, int nStartX, int nStartY, int nEndX, int nEndY, int nPreLen,double dcos,double dsin)
	{
		int iDashSolid =kDashSolid;
		int iDashSeg =kDashSeg;
		int iDotEnd =(iDashSeg +kDotSolid);
		int iPattern =(iDotEnd +kDotBlank);
		int smlPrtLen =iDashSolid -nPreLen;
		int dashSegOne =iDashSeg -nPreLen;
		int dashSegTwo =iDotEnd -nPreLen;
		int nLineLen =GSUtil.getDist(nEndX -nStartX,nEndY -nStartY);
		int nSX, nSY;
		// 0 ~10
		if (nPreLen  < iDashSolid)
		{
			if (nLineLen < smlPrtLen)
			{
				g.drawLine(nStartX, nStartY, nEndX, nEndY);
			}
			else
			{
				g.drawLine(nStartX, nStartY, (int)(smlPrtLen *dcos)+nStartX, (int)(smlPrtLen *dsin) +nStartY);
				if (nLineLen > dashSegOne)
				{
					nSX =(int)(dashSegOne *dcos) +nStartX;
					nSY =(int)(dashSegOne *dsin) +nStartY;
					if (nLineLen >=dashSegTwo)
						g.drawLine(nSX, nSY, (int)(dashSegTwo *dcos) +nStartX, (int)(dashSegTwo *dsin) +nStartY);
					else g.drawLine(nSX, nSY, nEndX, nEndY);
				}
			}
		} else if (nPreLen > iDashSolid) {
			// Past 14 the dot is already under way, so drawing resumes at the segment start;
			// otherwise it resumes where the blank ends.
			if( nPreLen > iDashSeg) {
				nSX =nStartX;
				nSY =nStartY;
			} else {
				nSX =(int)(dashSegOne *dcos) +nStartX;
				nSY =(int)(dashSegOne *dsin) +nStartY;
			}
			if (nLineLen > dashSegTwo)
				g.drawLine(nSX, nSY, (int)(dashSegTwo *dcos) +nStartX, (int)(dashSegTwo *dsin) +nStartY);
			else if (nLineLen > dashSegOne)
				g.drawLine(nSX, nSY, nEndX, nEndY);
		}
		return (nPreLen +nLineLen) % iPattern;
	}

	/**
	 * Creates one Font per size 0 to 79 in fntDefault and records the face and style; fntDefault
	 * and the two default fields are unset until this runs.
	 */
	public static void buildFntTable(String faceName,int style)
	{
			strDfltFntNm = faceName;
			iDfltFntStl=style;
			for (int i=0;i <fntDefault.length;i++)
				fntDefault[i] = new Font(faceName,style,i);
	}
}
