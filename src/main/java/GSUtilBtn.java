import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;

public class GSUtilBtn extends Canvas
{
	// 상태변수와 좌표변수를 선언한다.
	private boolean bStBt=false,bBtPressed=false,bBllnOn=false,bEnable=true;
	private static final Canvas cnvs=new Canvas();
	private GSIF appIF;
	private Font fnt=new Font("Helvetica",Font.PLAIN,10),fntTmp;
	private FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(fnt);
	private final int iNormal=0,iPressed=1,iOver=2;
	private int iDrw=iNormal,nImg=2,iD,iW,iH;
	private Graphics gCnvs;
	private static final GSGrayScale imgFilter=new GSGrayScale();
	/**
	 * Index 0 holds the normal image and index 1 holds its grayscale copy. The pressed look is
	 * drawn with borders over the normal image.
	 */
	public Image[] imgs=new Image[nImg];
	private ImageProducer producer;
	private String strBlln;

	public GSUtilBtn(int iD,String strImg,GSIF appIF,String strBlln,boolean bStBt)
	{ // 버튼 초기화에 필요한 이미지와 풍선도움말, 다른 버튼과 연동되는
		// 상태를 유지하는 버튼인지를 정하는 파라미터를 받는다.
		// 적절한 버튼의 번호도 부여한다.
		this.iD=iD;
		this.strBlln=strBlln;
		this.bStBt=bStBt;
		this.appIF=appIF;
		loadImg(strImg);
	}

	public synchronized void paint(Graphics g)
	{ // 비활성 버튼의 경우 다른 모든 상태와 관계없이
		// 비활성 상태의 이미지만 화면에 출력되어야 한다.
		if(!bEnable){g.drawImage(imgs[iPressed],0,0,iW,iH,this); return;}
		if(iDrw==iNormal){g.drawImage(imgs[iNormal],0,0,iW,iH,this); return;}
		if(iDrw==iOver)
		{ g.drawImage(imgs[iNormal],0,0,iW,iH,this);
			g.setColor(Color.white);
			// A white top-left edge with a gray bottom-right edge makes a raised border. The
			// pressed state reverses these colours.
			g.drawRect(0,0,iW,iH);
			g.setColor(Color.gray);
			g.drawLine(0,iH-1,iW,iH-1);
			g.drawLine(iW-1,0,iW-1,iH);
			return;
		}
		if(iDrw==iPressed)
		{ g.drawImage(imgs[iNormal],0,0,iW,iH,this);
			g.setColor(Color.gray);
			g.drawRect(0,0,iW,iH);
			g.setColor(Color.white);
			g.drawLine(0,iH-1,iW,iH-1);
			g.drawLine(iW-1,0,iW-1,iH);
		}
	}

	public void pressed() // 눌린 상태의 버튼을 정상 상태로 되돌리고 이를 보고한다.
	{ // bBtPressed변수를 통해 현재 버튼의 모드를 검사한다.
		if(bBtPressed) // 버튼이 눌려져 있었으므로
		{ // 눌려진 상태를 정상 상태로 바꿔주어야 함.
			bBtPressed=false;
			iDrw=iNormal;
			bBllnOn=false;
			appIF.btEvt(iD,false,false,true);
		}
		repaint();
	}

	private void over()
	{ // 마우스가 버튼 위로 올라와 있으므로
		iDrw=iOver; bBllnOn=true; // iDrw변수를 오버에 해당하는 변수값으로 설정한다.
		appIF.btEvt(iD,false,true,false); /*over가 발생(set)됨을 알리고
	Press이벤트와 정상 상태 복귀는 발생되지 않았음을 알림*/
	}

	private void drwBlln()
	{ // 풍선 도움말을 그린다.
		// 풍선 도움말까지는 배경을 다시 지우지 않기
		// 때문에 너무 긴 메시지는 바탕 그림이 깨져 보일 수
		// 있다. 우선 풍선 바탕을 채운다.
		gCnvs.setColor(new Color(255,255,192));
		// 버튼 옆에다 작은 사각 풍선이 나타나도록 한다.
		gCnvs.fill3DRect(iD*iW+iW/2,10,fm.stringWidth(strBlln)+4,
		fm.getHeight()+4,true);
		gCnvs.setColor(Color.black); // 풍선 도움말 글자의 색을 정하고
		fntTmp=gCnvs.getFont(); // 현재 폰트를 보관해 두고
		gCnvs.setFont(fnt); // 풍선 도움말에 사용할 폰트로 교체한다.
		gCnvs.drawString(strBlln,iD*iW+iW/2+3,9+fm.getHeight());
		// The caller's font is restored so the shared Graphics stays as it was.
		gCnvs.setFont(fntTmp);
	}

	public synchronized void loadImg(String strImg)
	{
		imgs[iNormal]=appIF.getImg(strImg);
		// The normal image must finish loading before it is filtered. Only index 0 is tracked
		// here.
		imgLoader(this,1,imgs);
		createGrayImg();
		// The size is read once the images are loaded. If the wait timed out, the width and height
		// may still be -1.
		iW=imgs[iNormal].getWidth(this);
		iH=imgs[iNormal].getHeight(this);
		resize(iW,iH);
	}

	private synchronized void createGrayImg()
	{
		producer=new FilteredImageSource(imgs[iNormal].getSource(),imgFilter);
		imgs[iPressed]=cnvs.createImage(producer);
		imgLoader(this,nImg,imgs);
		producer=null;
	}

	public void setEnable(boolean b){bEnable=b;repaint();}

	public static void imgLoader(Canvas cnvs,int n,Image[] imgs)
	{ // 이미지 로더는 백그라운드 모드가 아닌
		// 포그라운드 직접 모드로 해서 초기화 과정이 끝난 후에는
		// 사용되지 않도록, 참조 관계를 없앤다.
		MediaTracker tracker=new MediaTracker(cnvs);
		try{for(int i=0;i<n;i++)tracker.addImage(imgs[i],i);
			// The wait is capped at one second, so a slow image can leave the button sized
			// wrongly.
			tracker.waitForAll(1000);}
		catch(InterruptedException e){System.out.println("Image Loading Failed!");
		}
	} // 포그라운드 직접 대기 모드로 이미지를 로딩

	public boolean handleEvent(Event e)
	{ // 해당 이벤트를 처리한다.
		// 이벤트 처리 후에는 모든 경우에 화면을 갱신해 준다.
		if(!bEnable){repaint();return false;}
		switch(e.id)
		{ case Event.MOUSE_ENTER:
			if(!bBtPressed)over(); // 버튼이 눌린 상태로 있어서는 안됨!
			break;
			case Event.MOUSE_UP:
			// A sticky button (bStBt) keeps its pressed state when the mouse is released, until it
			// is clicked again or pressed() is called.
			if(!bStBt){bBtPressed=false; normal();}
			break;
			case Event.MOUSE_DOWN: // 마우스 왼쪽 버튼이 눌림을 감지하면
			// A click toggles the state. Both branches report a press event.
			bBtPressed=!bBtPressed;// 현재의 bBtPressed변수값을 반전시키고
			if(bBtPressed) // 버튼을 눌린 상태로 표시하고
			{ iDrw=iPressed;
				bBllnOn=false;
				appIF.btEvt(iD,true,false,false);
			} // 풍선 도움말을 그리지 않는다.
		else
			{ iDrw=iNormal;
				bBllnOn=false; // 풍선 도움말을 그리지 않고
				appIF.btEvt(iD,true,false,false); // 버튼이 눌렸음을 보고한다.
			}
			break;
			// A pressed button keeps its pressed look when the mouse leaves.
			case Event.MOUSE_EXIT:if(!bBtPressed)normal();
			break;
		}
		repaint();
		return super.handleEvent(e);
	}

	public boolean setGC(Graphics gr)
	{ // 풍선 도움말이 실제로 화면에 그려질 때만 그린다.
		// The balloon is drawn only while the mouse hovers and the button is not pressed.
		if(!bBllnOn)return(false);
		gCnvs=gr; // GC를 멤버변수로 넣고,
		drwBlln(); // 풍선 도움말을 그린다.
		return(true);
	}

	private void normal() // 버튼이 정상(눌리지 않음) 상태로 변화함을 알림
	{
		iDrw=iNormal;
		bBllnOn=false;
		appIF.btEvt(iD,false,false,true);
	}

	public boolean isEnable() {return bEnable;}
	public void setBlln(String str){strBlln=str;}
}
