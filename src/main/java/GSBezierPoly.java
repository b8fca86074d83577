import java.awt.Polygon;

/**
 * A closed, filled shape bounded by cubic Bezier segments (control points as GSBezierLine's).
 */
public class GSBezierPoly extends GSPoly
{
	public GSBezierPoly(String strNm,int iD,int iStyleB,int iColorB,int iStyleP,int iWidthP,int iColorP)
	{
		super(strNm,iD,iStyleB,iColorB,iStyleP,iWidthP,iColorP);
	}

	public void addPoly(Polygon polyCtl)
	{
		Polygon poly=GSBezierLine.flatten(polyCtl);
		// Repeat the first point only when the last segment doesn't already end on it, so the
		// closing point is never doubled.
		int n=poly.npoints-1;
		if(poly.xpoints[n]!=poly.xpoints[0]||poly.ypoints[n]!=poly.ypoints[0])
			poly.addPoint(poly.xpoints[0],poly.ypoints[0]);	// closed
		super.addPoly(poly);
	}
}
