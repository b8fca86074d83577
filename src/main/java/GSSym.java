import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * The base of every symbol of a page: its page rectangle and the one scaled for drawing, its
 * actions and its menu.
 */
public abstract class GSSym
{
	public int iD;
	public String strName;
	public boolean bShow=true,bSelect=false,bAction=false,bMenu=false,bIsOver=false;
	protected Polygon polyDrw;
	protected Rectangle rectDrw;
	private Rectangle rectOrg;
	private Vector vAct=new Vector();
	private GSAction[] acts=new GSAction[0];
	private GSMenu menu;

	public abstract void draw(Graphics g,GSIF appIF,int iOffsetX,int iOffsetY);

	/**
	 * rectOrg keeps page coordinates; scale always rebuilds rectDrw from it, so repeated zooms
	 * don't pile up rounding.
	 */
	public void addRect(Rectangle rect){rectOrg=rect; rectDrw=new Rectangle(rect);}

	public void scale(float fScl)
	{
		// Truncates; e.g. x 15 at scale 0.5 gives 7.
		rectDrw=new Rectangle((int)(rectOrg.x*fScl),(int)(rectOrg.y*fScl),
			(int)(rectOrg.width*fScl),(int)(rectOrg.height*fScl));
	}

	/**
	 * Only the page rectangle moves; rectDrw follows at the next scale.
	 */
	public void shift(int iX,int iY){rectOrg.translate(iX,iY);}

	public Rectangle getBounds(){return rectDrw;}
	public Rectangle getRectDrw(){return getBounds();}
	public boolean inside(int x,int y){return rectDrw.inside(x,y);}

	public void addAction(GSAction act){vAct.addElement(act); bAction=true;}

	/**
	 * Must run after the last addAction, because getAction reads only the array.
	 */
	public void conV2Array() // the collected actions as an array
	{
		acts=new GSAction[vAct.size()];
		vAct.copyInto(acts);
	}

	public GSAction[] getAction(int n) // the actions of mouse type n
	{
		Vector v=new Vector();
		for(int i=0;i<acts.length;i++)
			if(acts[i].iMsType==n) v.addElement(acts[i]);
		GSAction[] actsN=new GSAction[v.size()];
		v.copyInto(actsN);
		return actsN;
	}

	public void addMenu(GSMenu menu){this.menu=menu; bMenu=true;}

	/**
	 * Places the menu at the mouse, moved left and up as needed to stay inside the canvas.
	 */
	public GSMenu getMenu(int x,int y,int cw,int ch)
	{
		Rectangle r=menu.rectMenu;
		// min before max, so a menu larger than the canvas sticks to 0.
		r.move(Math.max(0,Math.min(x,cw-r.width)),Math.max(0,Math.min(y,ch-r.height)));
		return menu;
	}
}
