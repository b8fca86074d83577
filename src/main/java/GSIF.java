/*
 * The applet's services to the canvas, buttons and symbols: styled polyline drawing, images,
 * opening pages, symbol actions, cursor, button events, scrolling and printing.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

/**
 * The applet as the canvas, the buttons and the symbols call it.
 */
public interface GSIF
{
	/**
	 * GSLine and GSArc pass iTp 0, a polygon already shifted onto the canvas and the scaled pen
	 * width.
	 */
	public void draw(Graphics gContext,int iTp,Polygon pg,int iStyle,int iWidth);
	public Image loadImg(String strNm);
	public Image getImg(String strNm);
	public void getWebPg(String strU,String strF);
	public boolean addAction(int n,GSSym objA,int iLyr,int iX,int iY);
	public void doAction(Graphics g,boolean bDraw);
	public void setCrsr(int iCt);
	public void btEvt(int iBtn,boolean bDwn,boolean bOver,boolean bNormal);
	public void setScroll(float fZm,int iViewX,int iViewY,int iViewW,int iViewH);
	public void disableScroll(boolean bDsbl);
	public void print();
}
