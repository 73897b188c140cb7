/*
 * Point the mouse can drag: bouge turns the pixel back into units, but only while deplace is true.
 */
package geo;

public class PointLibre extends Pt {

	public boolean deplace; // vrai pendant que la souris le tire

	public PointLibre(double x, double y) {
		MAJ(x, y);
	}

	public boolean zone(int px, int py, Repere R) {
		// The hit box is 13 by 13 pixels, centred on the point's pixel.
		return Math.abs(px - R.px(x)) <= 6 && Math.abs(py - R.py(y)) <= 6;
	}

	public void bouge(int px, int py, Repere R) {
		if (deplace) { MAJ(R.x(px), R.y(py)); }
	}
}
