import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * A symbol's pop-up menu: one row a label; a press on a row opens its page, script or URL
 * (strArg) in its target frame (strArg2).
 */
public class GSMenu
{
	private String[] strLbl,strArg,strArg2;
	private Font fnt=new Font("Helvetica",Font.PLAIN,10);
	private FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(fnt);
	/**
	 * Row height is the font height plus 4 pixels; iSel -1 means no row highlighted.
	 */
	private int iRowH=fm.getHeight()+4,iSel=-1;
	/** where the menu stands on the canvas; GSSym.getMenu places it */
	public Rectangle rectMenu;

	public GSMenu(String[] strLbl,String[] strArg,String[] strArg2)
	{
		this.strLbl=strLbl; this.strArg=strArg; this.strArg2=strArg2;
		int iW=0;
		for(int i=0;i<strLbl.length;i++) iW=Math.max(iW,fm.stringWidth(strLbl[i]));
		// The extra 8 pixels give the 4-pixel text inset on both sides.
		rectMenu=new Rectangle(0,0,iW+8,iRowH*strLbl.length);
	}

	public void draw(Graphics g)
	{
		g.setColor(new Color(255,255,192));
		g.fill3DRect(rectMenu.x,rectMenu.y,rectMenu.width,rectMenu.height,true);
		Font f=g.getFont();
		g.setFont(fnt);
		for(int i=0;i<strLbl.length;i++)
		{
			int y=rectMenu.y+i*iRowH;
			if(i==iSel)
			{
				g.setColor(Color.blue);
				g.fillRect(rectMenu.x+1,y+1,rectMenu.width-2,iRowH-2);
			}
			g.setColor((i==iSel)?Color.white:Color.black);
			// Baseline 2 pixels below the row top plus the ascent.
			g.drawString(strLbl[i],rectMenu.x+4,y+2+fm.getAscent());
		}
		g.setFont(f);
	}

	/**
	 * Returns -10 for a menu with no item, else the row under x,y or -1. A move highlights that
	 * row; a press on a row opens its item.
	 */
	public int chkHit(int x,int y,GSIF appIF,int iEvt)
	{
		if(strLbl.length==0) return -10;
		// inside() excludes the bottom edge, so the integer division always yields a row below the
		// count.
		int iHit=rectMenu.inside(x,y)?(y-rectMenu.y)/iRowH:-1;
		// Every move sets iSel, so moving off the menu clears the highlight.
		if(iEvt==Event.MOUSE_MOVE) iSel=iHit;
		else if(iEvt==Event.MOUSE_DOWN&&iHit!=-1) appIF.getWebPg(strArg[iHit],strArg2[iHit]);
		return iHit;
	}
}
