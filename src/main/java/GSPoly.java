import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

public class GSPoly extends GSSym
{
	public int iStyleB,iStyleP,iWidthP,iWidthPDrw,iColorChg;
	private Polygon polyOrg;
	public Color colorB,colorP;

	public synchronized void draw(Graphics g,GSIF appIF,int iOffsetX,int iOffsetY)
	{
		if(!bShow) return;
		// Vertices are shifted in place by the offset and moved back after drawing. An exception
		// between the two shifts would leave polyDrw offset.
		translate(iOffsetX,iOffsetY);	// 도면위의 시작점(좌상단)의 위치를 정한다.
		// A style of -1 turns off the fill. Any other value fills with colorB.
		if(iStyleB!=-1) // 채우기 형태이면
		{
			g.setColor(colorB); // 다각형 내부를 색으로 채운다.
			g.fillPolygon(polyDrw);
		}
		if(iStyleP!=-1) // 선 형태이면
		{
			g.setColor(colorP); // 다각형 외곽선을 지정된 선규약에 따라 지정된 두께로 그린다.
			appIF.draw(g,1,polyDrw,iStyleP,iWidthPDrw);
		}
		translate(-iOffsetX,-iOffsetY);
	}

	public GSPoly(String strNm,int iD,int iStyleB,int iColorB,int iStyleP,int iWidthP,int iColorP)
	{
		this.iD=iD; this.strName=strNm;
		// iWidthPDrw starts equal to iWidthP so that drawing before any scale() uses the unscaled
		// width.
		this.iStyleB=iStyleB; this.iStyleP=iStyleP; this.iWidthP=iWidthP; this.iWidthPDrw=iWidthP;
		this.colorB=new Color(iColorB);	// 지정된 색코드로 부터 색을 정하면
		this.colorP=new Color(iColorP);
	}

	/**
	 * This tests polyDrw, so the hit test works in scaled coordinates and has no draw offset.
	 */
	public boolean inside(int x,int y) { return(polyDrw.inside(x,y)); }

	private void translate(int iX,int iY) // 도면위에 다각형을 위치시키기 위해
	{	for(int i=0;i<polyDrw.npoints;i++) // 폴리곤의 각 정점의 좌표를 이동시킨다.
		{
			polyDrw.xpoints[i]+=iX;
			polyDrw.ypoints[i]+=iY;
		}
	}

	/**
	 * This moves only polyOrg. The drawn shape changes at the next scale() or addPoly().
	 */
	public void shift(int iX,int iY) // 폴리곤의 각 꼭지점의 좌표를 정의된 거리만큼 이동시킨다.
	{	for(int i=0;i<polyOrg.npoints;i++)
		{ polyOrg.xpoints[i]+=iX;
			polyOrg.ypoints[i]+=iY;
		}
	}

	public void addPoly(Polygon polyOrg) // 원본 다각형을 받아 그리기용 다각형을 만든다.
	{
		this.polyOrg=polyOrg;
		// The new Polygon is built from polyOrg's arrays, so polyDrw is not a separate copy from
		// polyOrg's arrays. The in-place shift in draw could move polyOrg too until scale()
		// rebuilds polyDrw.
		polyDrw=new Polygon(this.polyOrg.xpoints,this.polyOrg.ypoints,this.polyOrg.npoints);
	}

	public Rectangle getBounds(){return(polyDrw.getBoundingBox());} // 다각형의 Bounding Rectangle을 얻음

	public void scale(float fScl)
	{
		// 선의 두께를 스케일링한다.
		iWidthPDrw=(int)(iWidthP*fScl);
		int iPt=polyOrg.npoints;
		polyDrw=new Polygon();
		for(int i=0;i<iPt;i++) // 다각형의 정점 수만큼
		{ // 각 정점의 좌표를 스케일링한다.
			// Each coordinate is scaled from the original and truncated. For example, x=15 at
			// scale 0.5 gives 7, so repeated scaling does not build up error.
			int x=(int)(fScl*polyOrg.xpoints[i]);
			int y=(int)(fScl*polyOrg.ypoints[i]);
			polyDrw.addPoint(x,y);
		}
	}
}
