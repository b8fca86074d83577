import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;

/**
 * Find window: marks the page's texts that contain the typed text.
 */
public class GSDlgFnd extends Frame {

  private GS01Cnvs cnvs;
  private TextField txtFnd;
  private Button btnFnd,btnCls;
  private GSUtilBtn btnTool;

  public GSDlgFnd(GS01Cnvs cnvs, String[] strLabel) {

    // Labels are read from iOffSetLabel on, so strLabel must reach at least iOffSetLabel+20.
    super(strLabel[GS01Cnvs.iOffSetLabel+17]);
    this.cnvs = cnvs;

    setLayout(new FlowLayout(FlowLayout.CENTER));
    setBackground(Color.lightGray);

    txtFnd = new TextField(20);
    btnFnd = new Button(strLabel[GS01Cnvs.iOffSetLabel+19]);
    btnCls = new Button(strLabel[GS01Cnvs.iOffSetLabel+18]);

    add(new Label(strLabel[GS01Cnvs.iOffSetLabel+20]));
    add(txtFnd);
    add(btnFnd);
    add(btnCls);

    pack();
    setResizable(false);
  }

  // shows the window below the toolbar button that opened it
  public void show(Component button) {

    // Kept so that closing can pop the button back up; handleEvent expects show(Component) to have
    // run first.
    btnTool = (GSUtilBtn)button;
    Point pt = button.getLocationOnScreen();
    move(pt.x, pt.y + button.size().height);
    show();
  }

  public boolean handleEvent(Event evt) {

    if (evt.id == Event.WINDOW_DESTROY || (evt.id == Event.ACTION_EVENT && evt.target == btnCls)) {

      // Hidden, not disposed, so the typed text stays for the next opening; pressed() leaves the
      // toolbar button released.
      hide();
      btnTool.pressed();
      return true;
    }
    // Find, or Enter in the text field; an empty text clears the marks
    if (evt.id == Event.ACTION_EVENT && (evt.target == btnFnd || evt.target == txtFnd)) {

      cnvs.fndObj(txtFnd.getText());
      return true;
    }
    return false;
  }
}
