import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A panel holding one component inside a border iBorder pixels thick, with iGap pixels between
 * the border and the component.
 */
public class GSBorder extends Panel
{
	private int iBorder,iGap;

	public GSBorder(Component comp,int iBorder,int iGap)
	{
		this.iBorder=iBorder; this.iGap=iGap;
		setLayout(new BorderLayout());
		add("Center",comp);
	}

	public Insets insets()
	{
		// The layout honours these insets; e.g. border 2 and gap 3 keep the component 5 pixels in
		// on every side.
		int i=iBorder+iGap;
		return new Insets(i,i,i,i);
	}

	public void paint(Graphics g)
	{
		Dimension d=size();
		g.setColor(Color.gray);
		// One rectangle per pixel of thickness, each 1 pixel further in; the -1 keeps the outer
		// one inside the panel.
		for(int i=0;i<iBorder;i++)
			g.drawRect(i,i,d.width-1-2*i,d.height-1-2*i);
	}
}
