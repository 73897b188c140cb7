/*
 * Maps coordinates in units to pixels of a sheet XMAX by YMAX, with the origin at pixel (x0, y0)
 * and y growing upward. Grid, frame, axes and tick marks are all drawn through that mapping. Every
 * drawing reads the stored fields, so a call to MAJ changes all later output.
 */
package geo;

import java.awt.Graphics;

public class Repere {

	public int XMAX, YMAX;
	int x0, y0, ux, uy; // origine et unités en pixels

	public Repere(int x0, int y0, int xmax, int ymax, int ux, int uy) {
		MAJ(x0, y0, xmax, ymax, ux, uy);
	}

	public void MAJ(int x0, int y0, int xmax, int ymax, int ux, int uy) {
		this.x0 = x0; this.y0 = y0; XMAX = xmax; YMAX = ymax; this.ux = ux; this.uy = uy;
	}

	// conversions unités <-> pixels, y vers le haut
	int px(double x) { return (int)Math.round(x0 + x*ux); }
	int py(double y) { return (int)Math.round(y0 - y*uy); }
	/**
	 * Inverse of px, without rounding, so px(x(p)) gives p back.
	 */
	double x(int px) { return (double)(px - x0)/ux; }
	double y(int py) { return (double)(y0 - py)/uy; }

	// premier multiple de d à partir de min
	static int debut(double min, double d) { return (int)Math.ceil(min/d); }

	public void trace_grille(double dx, double dy, Graphics g) {
		// Lines run from the first multiple of dx at or right of the left edge x(0) up to x(XMAX).
		// For y, the lower bound is y(YMAX), the bottom edge, since pixel rows grow downward.
		for (int k = debut(x(0), dx); k*dx <= x(XMAX); k++) { g.drawLine(px(k*dx), 0, px(k*dx), YMAX); }
		for (int k = debut(y(YMAX), dy); k*dy <= y(0); k++) { g.drawLine(0, py(k*dy), XMAX, py(k*dy)); }
	}

	public void cadre(Graphics g) {
		g.drawRect(0, 0, XMAX-1, YMAX-1);
	}

	public void trace(Graphics g) {
		g.drawLine(0, y0, XMAX, y0);
		g.drawLine(x0, 0, x0, YMAX);
	}

	public void trace_repere_gradue(double dx, double dy, Graphics g) {
		for (int k = debut(x(0), dx); k*dx <= x(XMAX); k++) {
			int p = px(k*dx);
			g.drawLine(p, y0-3, p, y0+3);
			g.drawString(valeur(k*dx), p+2, y0+13);
		}
		for (int k = debut(y(YMAX), dy); k*dy <= y(0); k++) {
			int p = py(k*dy);
			g.drawLine(x0-3, p, x0+3, p);
			// Skips the label at k = 0, so the origin shows only the x value.
			if (k != 0) { g.drawString(valeur(k*dy), x0+5, p-2); }
		}
	}

	static String valeur(double v) {
		// Whole values print without a decimal part: 2.0 gives "2", while 0.5 gives "0.5".
		return (v == Math.rint(v)) ? Integer.toString((int)v) : Double.toString(v);
	}
}
