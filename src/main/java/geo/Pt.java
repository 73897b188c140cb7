/*
 * Point in units, drawn as a 7-pixel disc centred on its pixel (offset 3), with its name 6 pixels
 * up and right.
 */
package geo;

import java.awt.Graphics;

public class Pt {

	public double x, y;

	public void MAJ(double x, double y) {
		this.x = x; this.y = y;
	}

	public void trace(String nom, Repere R, Graphics g) {
		g.fillOval(R.px(x)-3, R.py(y)-3, 7, 7);
		traceNom(nom, R, g);
	}

	public void traceNom(String nom, Repere R, Graphics g) {
		g.drawString(nom, R.px(x)+6, R.py(y)-6);
	}
}
