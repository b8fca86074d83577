/*
 * Draws its image stretched to the scaled drawing rectangle, shifted by the offsets, and draws
 * nothing while hidden.
 */
import java.awt.Graphics;
import java.awt.Image;

/**
 * An image drawn into its rectangle.
 */
public class GSImg extends GSSym
{
	private Image img;

	public GSImg(String strNm,int iD,Image img)
	{
		strName=strNm; this.iD=iD; this.img=img;
	}

	public void draw(Graphics g,GSIF appIF,int iOffsetX,int iOffsetY)
	{
		if(!bShow) return;
		g.drawImage(img,rectDrw.x+iOffsetX,rectDrw.y+iOffsetY,rectDrw.width,rectDrw.height,null);
	}
}
