import java.awt.Polygon;

/**
 * An open curve of cubic Bezier segments; its points are the control points p0 c1 c2 p1 c1 c2
 * p2 ...
 */
public class GSBezierLine extends GSLine
{
	public GSBezierLine(String strNm,int iD,int iStyleB,int iColorB,int iStyleP,int iWidthP,int iColorP)
	{
		// The brush arguments are not passed on, because a line is never filled.
		super(strNm,iD,iStyleP,iWidthP,iColorP);
	}

	public void addPoly(Polygon polyCtl){super.addPoly(flatten(polyCtl));}

	/**
	 * The curve through the control points as a polyline, 16 points a segment.
	 */
	public static Polygon flatten(Polygon polyCtl)
	{
		int[] x=polyCtl.xpoints,y=polyCtl.ypoints;
		Polygon poly=new Polygon();
		poly.addPoint(x[0],y[0]);
		// Each segment uses 3 new control points, and points short of a full segment are dropped;
		// e.g. 7 control points give 2 segments, 33 points.
		for(int i=0;i+3<polyCtl.npoints;i+=3)
			for(int k=1;k<=16;k++)
			{
				double t=k/16.0,s=1-t;
				double b0=s*s*s,b1=3*s*s*t,b2=3*s*t*t,b3=t*t*t;
				poly.addPoint((int)Math.round(b0*x[i]+b1*x[i+1]+b2*x[i+2]+b3*x[i+3]),
					(int)Math.round(b0*y[i]+b1*y[i+1]+b2*y[i+2]+b3*y[i+3]));
			}
		return poly;
	}
}
