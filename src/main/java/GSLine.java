import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * An open polyline through its points, drawn in any of GSUtil's pen styles 0-4.
 */
public class GSLine extends GSPoly
{
	public GSLine(String strNm,int iD,int iStyleP,int iWidthP,int iColorP)
	{
		// Brush style -1: a line is never filled.
		super(strNm,iD,-1,0,iStyleP,iWidthP,iColorP);
	}

	public synchronized void draw(Graphics g,GSIF appIF,int iOffsetX,int iOffsetY)
	{
		if(!bShow||iStyleP==-1) return;
		// A copy, so the offset never reaches polyDrw.
		Polygon poly=new Polygon(polyDrw.xpoints,polyDrw.ypoints,polyDrw.npoints);
		poly.translate(iOffsetX,iOffsetY);
		g.setColor(colorP);
		appIF.draw(g,0,poly,iStyleP,iWidthPDrw);
	}

	/**
	 * A line is hit within half its pen width, and at least 3 pixels, of one of its segments.
	 */
	public boolean inside(int x,int y)
	{
		double dNear=Math.max(3,iWidthPDrw/2.0);
		// Only segments between consecutive points count; a single point is never hit.
		for(int i=0;i<polyDrw.npoints-1;i++)
			if(Line2D.ptSegDist(polyDrw.xpoints[i],polyDrw.ypoints[i],
				polyDrw.xpoints[i+1],polyDrw.ypoints[i+1],x,y)<=dNear) return true;
		return false;
	}

	/**
	 * Takes in the pen width, so a horizontal or vertical line's bounds are not empty.
	 */
	public Rectangle getBounds()
	{
		Rectangle r=super.getBounds();
		// E.g. pen width 6 grows each side by 4 pixels.
		r.grow(iWidthPDrw/2+1,iWidthPDrw/2+1);
		return r;
	}
}
