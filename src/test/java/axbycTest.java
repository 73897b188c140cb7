/*
 * Swing tests of the axbyc window. Each test builds a 600 by 600 frame on the event thread and
 * paints its drawing panel into an off-screen image. It then checks pixel colours, the equation
 * label and the cursor. Mouse actions are sent as synthetic events, and peint must run again after
 * each change before pixels are read. Units become pixels at 40 pixels per unit, with the origin
 * at the image centre.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class axbycTest {

	axbyc f;
	BufferedImage ecran;

	@Before public void ouvre() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// R is static and outlives a test, so it is cleared before the new frame is built.
			axbyc.R = null; // A et B reprennent leur place de départ
			f = new axbyc("axbyc");
			f.setSize(600,600);
			f.setVisible(true);
		});
		peint();
	}

	@After public void ferme() throws Exception {
		SwingUtilities.invokeAndWait(() -> f.dispose());
	}

	void peint() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The image takes the panel's current size, so it is rebuilt after a resize.
			ecran = new BufferedImage(f.dessin.getWidth(), f.dessin.getHeight(), BufferedImage.TYPE_INT_RGB);
			f.dessin.paint(ecran.getGraphics());
		});
	}

	// pixel de (x, y) en unités, l'origine au centre de la feuille
	int px(double x) { return (int)Math.round(ecran.getWidth()/2 + 40*x); }
	/**
	 * Minus sign because pixel rows grow downward while y grows upward. For example, with width
	 * 600, px(2.25) = 300 + 90 = 390.
	 */
	int py(double y) { return (int)Math.round(ecran.getHeight()/2 - 40*y); }

	void souris(int id, double x, double y) throws Exception {
		// dispatchEvent delivers the event synchronously on the event thread, so the listeners
		// have run before this call returns.
		SwingUtilities.invokeAndWait(() -> f.dessin.dispatchEvent(new MouseEvent(f.dessin, id, 0, 0, px(x), py(y), 1, false)));
	}

	void tire(double x1, double y1, double x2, double y2) throws Exception {
		souris(MouseEvent.MOUSE_PRESSED, x1, y1);
		souris(MouseEvent.MOUSE_DRAGGED, x2, y2);
		// Press, one drag and release make a full pull of a point in a single step.
		souris(MouseEvent.MOUSE_RELEASED, x2, y2);
		peint();
	}

	// pixels de couleur c dans le carré de n pixels de côté qui part de (x, y)
	int compte(Color c, double x, double y, int n) {
		// The square starts one pixel up and left of (x, y). i%n is the column and i/n the row, so
		// n = 3 covers the 3 by 3 block centred on that pixel.
		int k = 0;
		for (int i = 0; i < n*n; i++) {
			if (ecran.getRGB(px(x)-1 + i%n, py(y)-1 + i/n) == c.getRGB()) { k++; }
		}
		return k;
	}

	/**
	 * True if any of the 9 pixels around the point has exactly colour c.
	 */
	boolean couleur(Color c, double x, double y) { return compte(c, x, y, 3) > 0; }

	@Test public void demarre() {
		assertEquals("axbyc", f.getTitle());
		assertEquals(600, f.getWidth());
		assertEquals(Color.BLACK, f.lb.getParent().getBackground());
		assertEquals(Color.WHITE, f.lb.getForeground());
		assertEquals(Color.WHITE, f.dessin.getBackground());
		assertEquals(f.getWidth(), f.dessin.getWidth());
	}

	@Test public void figure() {
		assertTrue(couleur(Color.YELLOW, -3.5, -5.25));
		assertEquals(Color.BLACK.getRGB(), ecran.getRGB(0, py(-5.25)));
		assertTrue(couleur(Color.RED, 2.25, 0));
		assertTrue(couleur(Color.RED, 1, 3));
		assertTrue(couleur(Color.RED, -1, -1));
		assertTrue(couleur(Color.GREEN, 1, 1));
		assertTrue(couleur(Color.GREEN, 0, -1));
		assertTrue(couleur(Color.BLUE, -3, -5));
		assertTrue(couleur(Color.BLUE, 3, 7));
		assertTrue(couleur(Color.YELLOW, 3.5, 5.25));
		// les noms A et L, la valeur 2 sous l'axe
		assertTrue(compte(Color.RED, 1.1, 3.5, 20) > 5);
		assertTrue(compte(Color.GREEN, 1.1, -0.5, 20) > 5);
		assertTrue(compte(Color.RED, 2, -0.125, 20) > 5);
	}

	@Test public void equation() throws Exception {
		assertEquals("2 x -  y +  1 = 0", f.lb.getText());
		tire(-1, -1, 1, 3);
		// Dragging the point at (-1,-1) onto the one at (1,3) makes the two points equal, and the
		// label then shows axbyc.tirets.
		assertEquals(axbyc.tirets, f.lb.getText());
	}

	@Test public void formes() throws Exception {
		tire(-1, -1, -1, 3);
		assertEquals(" y - 3 = 0", f.lb.getText());
		tire(-1, 3, 1, -1);
		assertEquals(" x -  1 = 0", f.lb.getText());
		tire(1, -1, -1, -3);
		assertEquals("3 x -  y = 0", f.lb.getText());
		// This drag only moves a point; the equation is checked after the next one.
		tire(1, 3, 0.5, 0);
		tire(-1, -3, 0, 1);
		assertEquals("2 x +  y -  1 = 0", f.lb.getText());
	}

	@Test public void tirer() throws Exception {
		tire(1, 3, 2, 0.4);
		assertEquals(" x - 2 y -  1 = 0", f.lb.getText());
		assertTrue(couleur(Color.RED, 2, 0.5));
		tire(-3, 3, 0, 0); // loin des points, rien ne bouge
		assertEquals(" x - 2 y -  1 = 0", f.lb.getText());
		tire(-1, -1, 2, 0.5); // B sur A, puis A est pris le premier
		tire(2, 0.5, 1, 1);
		// Zero tolerance: A must land exactly on y = 1.
		assertEquals(1.0, axbyc.A.y, 0);
	}

	@Test public void survol() throws Exception {
		souris(MouseEvent.MOUSE_MOVED, -1, -1);
		// Hovering over the point at (-1,-1) gives a hand cursor, and hovering over the origin
		// gives the default one.
		assertEquals(Cursor.HAND_CURSOR, f.dessin.getCursor().getType());
		souris(MouseEvent.MOUSE_MOVED, 0, 0);
		assertEquals(Cursor.DEFAULT_CURSOR, f.dessin.getCursor().getType());
	}

	@Test public void redimensionne() throws Exception {
		SwingUtilities.invokeAndWait(() -> { f.setSize(800,500); f.validate(); });
		peint();
		// After validate, XMAX follows the new panel width.
		assertEquals(800, axbyc.R.XMAX);
		assertTrue(couleur(Color.RED, 1, 3));
		assertTrue(couleur(Color.BLUE, -2, -3));
	}
}
