/*
 * Segment between two Pt references, drawn in pixels with its name at the pixel of the midpoint.
 */
package geo;

import java.awt.Graphics;

public class Segment {

	Pt P, Q;

	public void MAJ(Pt P, Pt Q) {
		this.P = P; this.Q = Q;
	}

	public void trace(String nom, Repere R, Graphics g) {
		g.drawLine(R.px(P.x), R.py(P.y), R.px(Q.x), R.py(Q.y));
		g.drawString(nom, R.px((P.x+Q.x)/2), R.py((P.y+Q.y)/2));
	}
}
