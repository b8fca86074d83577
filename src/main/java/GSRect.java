import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * A rectangle, kept as the closed polygon of its corners.
 */
public class GSRect extends GSPoly
{
	public GSRect(String strNm,int iD,int iStyleB,int iColorB,int iStyleP,int iWidthP,int iColorP)
	{
		super(strNm,iD,iStyleB,iColorB,iStyleP,iWidthP,iColorP);
	}

	public void addRect(Rectangle r)
	{
		// Five points: the first corner repeats to close the outline.
		int[] x={r.x,r.x+r.width,r.x+r.width,r.x,r.x};
		int[] y={r.y,r.y,r.y+r.height,r.y+r.height,r.y};
		addPoly(new Polygon(x,y,5));
	}
}
