import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * An arc of the ellipse in its rectangle, from iStart over iExt degrees as
 * java.awt.Graphics.drawArc takes them. The fill covers the pie, as fillArc does; the outline is
 * the arc alone, as drawArc draws it.
 */
public class GSArc extends GSPoly
{
	private int iStart,iExt;

	public GSArc(String strNm,int iD,int iStart,int iExt,int iStyleB,int iColorB,int iStyleP,int iWidthP,int iColorP)
	{
		super(strNm,iD,iStyleB,iColorB,iStyleP,iWidthP,iColorP);
		this.iStart=iStart; this.iExt=iExt;
	}

	/**
	 * Adds the points of an arc of the ellipse in the box x,y,w,h, one every 5 degrees,
	 * counter-clockwise from 3 o'clock for positive angles.
	 */
	public static void addArc(Polygon poly,int x,int y,int w,int h,int iStart,int iExt)
	{
		// At least 2 steps, so even a tiny arc has start, middle and end points; e.g. iExt 270
		// gives 54 steps and 55 points.
		int n=Math.max(2,Math.abs(iExt)/5);
		for(int i=0;i<=n;i++)
		{
			double a=Math.toRadians(iStart+(double)iExt*i/n);
			// y uses 1-sin because screen y grows downward, so angle 0 is the box's right middle
			// and 90 its top middle.
			poly.addPoint((int)Math.round(x+w/2.0*(1+Math.cos(a))),(int)Math.round(y+h/2.0*(1-Math.sin(a))));
		}
	}

	public void addRect(Rectangle r)
	{
		Polygon poly=new Polygon();
		addArc(poly,r.x,r.y,r.width,r.height,iStart,iExt);
		poly.addPoint(r.x+r.width/2,r.y+r.height/2);	// the pie's centre
		addPoly(poly);
	}

	public synchronized void draw(Graphics g,GSIF appIF,int iOffsetX,int iOffsetY)
	{
		if(!bShow) return;
		// A copy, so neither the offset nor the dropped centre reaches polyDrw.
		Polygon poly=new Polygon(polyDrw.xpoints,polyDrw.ypoints,polyDrw.npoints);
		poly.translate(iOffsetX,iOffsetY);
		if(iStyleB!=-1)
		{
			g.setColor(colorB);
			g.fillPolygon(poly);
		}
		// The centre is the last point, added by addRect, so dropping it leaves only the arc to
		// outline.
		poly.npoints--;	// the outline leaves out the centre
		if(iStyleP!=-1)
		{
			g.setColor(colorP);
			appIF.draw(g,0,poly,iStyleP,iWidthPDrw);
		}
	}
}
