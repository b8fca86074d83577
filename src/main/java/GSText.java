import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;

public class GSText extends GSSym
{
	public Color clr;
	protected Point ptDrw;

	private String strText,strText2;
	private String strFntName;
	private int iFntStyle,iFntSize;
	private char[] dstChr;
	private Font fnt;
	private float fScale=1.0f;

	public void draw(Graphics g,GSIF appIF,int iOffsetX,int iOffsetY) // 문자열을 텍스트 윈도우 위에 출력한다.
	{
		if(!bShow) return; // 그릴 필요가 없으면... 그냥 리턴한다.
		g.setColor(clr); // 출력될 문자열의 정해진 색으로 지정하고
		g.setFont(fnt); // 문자열을 그릴 폰트의 종류도 지정해 주면
		// ptDrw.y is the baseline, because scale() adds the font ascent to the top of the box.
		g.drawString(strText,ptDrw.x+iOffsetX,ptDrw.y+iOffsetY);
		// 정해진 위치에 문자열을 그려주면 된다.
	}

	public GSText(String strNm,int iD,int iStartX,int iStartY,String strFntNm,int iFntStyle,int iFntSize,int iColor)
	{
		strName=strNm; this.iD=iD; clr=new Color(iColor);
		strFntName=strFntNm; this.iFntStyle=iFntStyle; this.iFntSize=iFntSize;
		ptDrw=new Point(iStartX,iStartY);
	}

	/**
	 * Both the base position and ptDrw move. ptDrw is reset from rectDrw on the next scale().
	 */
	public void shift(int iX,int iY){super.shift(iX,iY);ptDrw.x+=iX;ptDrw.y+=iY;}
	public void addTxt(String strT){strText=strT;}

	public synchronized void scale(float fScl) // 텍스트에서는 크기조절시 글자의 크기도 조절되어야 하므로
	{		// GSSym에 있는 스케일링 함수를 먼저 호출해서 위치를 스케일링한다.
		// super.scale() sets rectDrw, which the position fix-up below reads.
		fScale=fScl;
		super.scale(fScl);
		// The font size is truncated. For example, size 12 at scale 0.4 gives 4, and any result of
		// 1 or less is clamped to size 1.
		int iFontSize=(int)(iFntSize*fScl);
		if(iFontSize<=1)
		{ if(strFntName.equals(GSUtil.strDfltFntNm)&&iFntStyle==GSUtil.iDfltFntStl)
				fnt=GSUtil.fntDefault[1];
			else fnt=new Font(strFntName,iFntStyle,1);
		}
		else if(iFontSize<GSUtil.fntDefault.length)
		{ if(strFntName.equals(GSUtil.strDfltFntNm)&&iFntStyle==GSUtil.iDfltFntStl)
				fnt=GSUtil.fntDefault[iFontSize];
			else fnt=new Font(strFntName,iFntStyle,iFontSize);
		}else fnt=new Font(strFntName,iFntStyle,iFontSize);
		FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(fnt); // 문자열 출력 위치를 보정함
		// drawString places text by its baseline, so the ascent is added to put the top of the
		// text at rectDrw.y.
		ptDrw.x=rectDrw.x; ptDrw.y=rectDrw.y+fm.getAscent();
	}

	public String getTxt(){return strText;}
}
