/*
 * Builds, places and shows a one-label message window entirely in its constructor. OK or the
 * window's close button disposes it, so each message needs a new instance.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;

/**
 * Tells that the searched text was not found; shown as soon as it is made.
 */
public class GSDlgMsgBox extends Frame {

  private Button btnOK;

  public GSDlgMsgBox(GS01Cnvs cnvs, String[] strLabel) {

    super(strLabel[GS01Cnvs.iOffSetLabel+21]);

    setLayout(new FlowLayout(FlowLayout.CENTER));
    setBackground(Color.lightGray);

    btnOK = new Button(strLabel[GS01Cnvs.iOffSetLabel+23]);
    add(new Label(strLabel[GS01Cnvs.iOffSetLabel+22]));
    add(btnOK);

    pack();
    // centred over the canvas
    Point pt = cnvs.getLocationOnScreen();
    // pack() has already fixed the size; e.g. a 600-pixel-wide canvas and a 200-pixel window put
    // the left edge 200 pixels in.
    move(pt.x + (cnvs.cw - size().width)/2, pt.y + (cnvs.ch - size().height)/2);
    setResizable(false);
    show();
  }

  public boolean handleEvent(Event evt) {

    if (evt.id == Event.WINDOW_DESTROY || (evt.id == Event.ACTION_EVENT && evt.target == btnOK)) {

      dispose();
      return true;
    }
    return false;
  }
}
