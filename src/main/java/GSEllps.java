import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * An ellipse filling its rectangle, kept as a closed polygon.
 */
public class GSEllps extends GSPoly
{
	public GSEllps(String strNm,int iD,int iStyleB,int iColorB,int iStyleP,int iWidthP,int iColorP)
	{
		super(strNm,iD,iStyleB,iColorB,iStyleP,iWidthP,iColorP);
	}

	public void addRect(Rectangle r)
	{
		Polygon poly=new Polygon();
		// 360 degrees in 72 steps; the last point lands back on the first, closing the outline.
		GSArc.addArc(poly,r.x,r.y,r.width,r.height,0,360);
		addPoly(poly);
	}
}
