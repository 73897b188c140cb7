package geo;

import java.awt.Graphics;

public class Droite extends Segment {

	// la droite PQ prolongée au-delà des bords de la feuille
	public void trace(String nom, Repere R, Graphics g) {
		int x1 = R.px(P.x), y1 = R.py(P.y), x2 = R.px(Q.x), y2 = R.py(Q.y);
		int n = Math.max(Math.abs(x2-x1), Math.abs(y2-y1));
		if (n == 0) { return; }
		int k = (R.XMAX + R.YMAX + Math.abs(x1) + Math.abs(y1))/n + 1;
		g.drawLine(x1 - k*(x2-x1), y1 - k*(y2-y1), x2 + k*(x2-x1), y2 + k*(y2-y1));
		g.drawString(nom, (x1+x2)/2, (y1+y2)/2);
	}
}
