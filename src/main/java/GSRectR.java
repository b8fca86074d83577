import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * A rectangle with round corners; iArcW and iArcH are the corners' arc width and height, as
 * java.awt.Graphics.drawRoundRect takes them.
 */
public class GSRectR extends GSPoly
{
	private int iArcW,iArcH;

	public GSRectR(String strNm,int iD,int iArcW,int iArcH,int iStyleB,int iColorB,int iStyleP,int iWidthP,int iColorP)
	{
		super(strNm,iD,iStyleB,iColorB,iStyleP,iWidthP,iColorP);
		this.iArcW=iArcW; this.iArcH=iArcH;
	}

	public void addRect(Rectangle r)
	{
		Polygon poly=new Polygon();
		// iR and iB are the left and top of the right and bottom corner boxes.
		int iR=r.x+r.width-iArcW,iB=r.y+r.height-iArcH;
		GSArc.addArc(poly,iR,r.y,iArcW,iArcH,0,90);	// top right first, counter-clockwise
		GSArc.addArc(poly,r.x,r.y,iArcW,iArcH,90,90);
		GSArc.addArc(poly,r.x,iB,iArcW,iArcH,180,90);
		GSArc.addArc(poly,iR,iB,iArcW,iArcH,270,90);
		// Closes the outline; the straight edges are the joins between consecutive arcs.
		poly.addPoint(poly.xpoints[0],poly.ypoints[0]);
		addPoly(poly);
	}
}
