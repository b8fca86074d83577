/*
 * Shows a fixed-size About window whose title, labels and button captions come from the canvas's
 * strLabel table, at offsets from GS01Cnvs.iOffSetLabel. The link button opens an about page
 * chosen by the canvas's language choice, through the canvas's appIF. Either button, or closing
 * the window, hides it.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;

public class GSDlgAbout extends Frame {

     private Button btnLink,btnCls; 
	 private GS01Cnvs cnvs;
	 private String[] strLabel;
	
  public GSDlgAbout(GS01Cnvs cnvs) {

  // The title uses offset 16, and bldDlg reaches offset 32, so strLabel needs at least
  // iOffSetLabel+33 entries.
  super(cnvs.strLabel[GS01Cnvs.iOffSetLabel+16]);

	 this.cnvs 	  = cnvs;
	 this.strLabel = cnvs.strLabel;
		
	 bldDlg();
   }
   
   public void bldDlg() {

     Panel 	   pp;
	 Font  	   ft = new Font("DialogInput",Font.BOLD,12);

     Label lCopyR  		= new Label(strLabel[GS01Cnvs.iOffSetLabel+31]);
     Label lCopyR1 		= new Label(strLabel[GS01Cnvs.iOffSetLabel+32]);
     Label lVersion 	= new Label(strLabel[GS01Cnvs.iOffSetLabel+29]);

     Label lVersion1 	= new Label(strLabel[GS01Cnvs.iOffSetLabel+30]);
		 
     // Six rows: labels +31 and +32, a blank spacer, labels +29 and +30, then the button panel.
     setLayout(new GridLayout(6,1));
     setBackground(Color.lightGray);

     pp = new Panel();
     pp.setLayout(new FlowLayout(FlowLayout.CENTER));

     btnCls  = new Button(strLabel[GS01Cnvs.iOffSetLabel+18]);
     btnLink = new Button(strLabel[GS01Cnvs.iOffSetLabel+25]);

     pp.add(btnLink);
     pp.add(btnCls);

     lCopyR.setFont(ft);
     lCopyR1.setFont(ft);
     lVersion.setFont(ft);
     lVersion1.setFont(ft);

     add(lCopyR);
     add(lCopyR1);

     add(new Label(""));

     add(lVersion);
     add(lVersion1);

     add(pp);

     setSize(250,230);
     int screenH = Toolkit.getDefaultToolkit().getScreenSize().height; 
     int screenW = Toolkit.getDefaultToolkit().getScreenSize().width; 
     // Centers the 250x230 window horizontally and places it a third of the way down; on a
     // 1920x1080 screen it lands at 835,283.
     move((screenW-250)/2,(screenH-230)/3);
    	 
     setResizable(false);
  }

  public boolean handleEvent(Event evt) {

   if (evt.id == Event.WINDOW_DESTROY) {
   
    hide();

   } else if (evt.id == Event.ACTION_EVENT) {
    	
   if (evt.target == btnLink) {


		// Indexes 1, 2 and 3 pick the French, German and Japanese pages, and any other index opens
		// the default page, each with target "_blank".
		switch (cnvs.getLngChoice().getSelectedIndex()) {

               	  case 1 : //French
		  System.out.println("AboutFrench");
		  cnvs.appIF.getWebPg("ABOUT_FRENCH","_blank");
                         break;

                    	 case 2 : //German
		  System.out.println("AboutGerman");
		  cnvs.appIF.getWebPg("ABOUT_GERMAN","_blank");
				break;

                         case 3 : //Japanese
		  System.out.println("AboutJapanese");
		  cnvs.appIF.getWebPg("ABOUT_JAPANESE","_blank");				
			 break;

                         default:
			//English
		  System.out.println("About Default");
		  cnvs.appIF.getWebPg("ABOUT","_blank");

		} 		
     	
     }

   // Every action event, from either button, hides the dialog once any link handling is done.
   hide();

   return true;   
   }

   // Other events return false, so AWT passes them on.
   return false;	  

 }
}
