/*
 * Builds a window with a heading, one checkbox per layer name and a Close button, and ties each
 * box to the canvas's layer-visibility array. Ticking or unticking a box writes straight into that
 * array and asks the canvas to redraw. show(Component) must run before any close, since closing
 * hands back through the toolbar button it records.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;

/**
 * Layers window: one box a layer, ticked while the layer is shown.
 */
public class GSDlgLyr extends Frame {

  private GS01Cnvs cnvs;
  private boolean[] bShowLyrs;      // the canvas's own array
  private Checkbox[] chkLyrs;
  private Button btnCls;
  private GSUtilBtn btnTool;

  public GSDlgLyr(String[] strIDLayer, boolean[] bShowLyrs, GS01Cnvs cnvs, String[] strLabel) {

    super(strLabel[GS01Cnvs.iOffSetLabel+24]);
    this.cnvs = cnvs;
    this.bShowLyrs = bShowLyrs;

    // Rows are the heading, one per layer and the button panel, so two layers give four rows.
    // bShowLyrs must be at least as long as strIDLayer, since each box reads its start state by
    // the same index.
    setLayout(new GridLayout(strIDLayer.length+2, 1));
    setBackground(Color.lightGray);

    add(new Label(strLabel[GS01Cnvs.iOffSetLabel+26]));
    chkLyrs = new Checkbox[strIDLayer.length];
    for (int i = 0; i < chkLyrs.length; i++) {
      chkLyrs[i] = new Checkbox(strIDLayer[i], bShowLyrs[i]);
      add(chkLyrs[i]);
    }

    Panel pp = new Panel();
    pp.setLayout(new FlowLayout(FlowLayout.CENTER));
    btnCls = new Button(strLabel[GS01Cnvs.iOffSetLabel+18]);
    pp.add(btnCls);
    add(pp);

    pack();
    setResizable(false);
  }

  // the layer actions change bShowLyrs while the window is away, so the boxes are set anew
  public void show(Component button) {

    btnTool = (GSUtilBtn)button;
    for (int i = 0; i < chkLyrs.length; i++)
      chkLyrs[i].setState(bShowLyrs[i]);
    Point pt = button.getLocationOnScreen();
    move(pt.x, pt.y + button.size().height);
    show();
  }

  public boolean handleEvent(Event evt) {

    if (evt.id == Event.WINDOW_DESTROY || (evt.id == Event.ACTION_EVENT && evt.target == btnCls)) {

      hide();
      btnTool.pressed();
      return true;
    }
    if (evt.id == Event.ACTION_EVENT) {

      // a box's event carries its new state
      for (int i = 0; i < chkLyrs.length; i++)
        if (evt.target == chkLyrs[i]) {
          // The value goes into the shared array itself, so the canvas sees the change without a
          // copy before the redraw.
          bShowLyrs[i] = ((Boolean)evt.arg).booleanValue();
          cnvs.drw(null);
          return true;
        }
    }
    return false;
  }
}
