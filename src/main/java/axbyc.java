/*
 * Shows a window in which two draggable points A and B, snapped to half units, define a line whose
 * equation ax + by + c = 0 is printed with reduced integer coefficients in a label above a drawing
 * canvas. Each paint recomputes everything from A and B, draws into a shared off-screen image and
 * then copies that image to the screen. The mouse handlers flag a point on press, move it on drag
 * and trigger a repaint. Press, drag and release rely on R, A and B, which are created by the
 * first paint.
 */
import geo.Droite;
import geo.PointLibre;
import geo.Pt;
import geo.Repere;
import geo.Segment;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class axbyc extends JFrame   {

	static final long serialVersionUID = 220922L;

	final static String tirets = "----------------------------------------";	
	static Repere R;

	static Image img;
	static Graphics g1;
	int gw, gh; // graphique largeur & hauteur

	Feuille dessin = new Feuille();

	static PointLibre A,B;
	static Pt L;
	static Segment AL,BL;
	static Droite AB,dj;
	JLabel  lb;

	int a,b,c;
	String txtlb;
	int pas=40;

	public axbyc(String titre) {
		super(titre);		
		setLayout(new BorderLayout());

		JPanel p = new JPanel();
		p.setBackground(Color.BLACK);
		add(p, BorderLayout.NORTH);		
		p.add(lb=new JLabel(tirets)); 
		lb.setFont(new Font("Arial", Font.PLAIN, 14));
		lb.setBackground(Color.BLACK);
		lb.setForeground(Color.WHITE);

		setBackground(Color.WHITE);
		add(dessin, BorderLayout.CENTER);			
	}

	/**
	 * Appends a signed coefficient to txtlb. A positive value gets " + " only when a term is
	 * already present, a magnitude of 1 is written as nothing, and zero appends nothing; for
	 * example a=2, b=-1 gives "2 x - y".
	 */
	private void affiche(int n) {
		if ( n > 0 ) {
			if (txtlb.length()!=0) {txtlb += " + " ;}
			if (n != 1) { txtlb+=Integer.toString(n);}
		} else if (n < 0) {
			txtlb += " - ";
			if (n != -1) { txtlb+=Integer.toString(-n); }
		} 
	}

	///////////////////////////////////////
	//////////  feuille de dessin  /////////
	///////////////////////////////////////

	protected class Feuille extends Canvas implements MouseListener,MouseMotionListener { 
		static final long serialVersionUID = 220922L;

		public Feuille() {
			setBackground(Color.WHITE);
			addMouseMotionListener(this); addMouseListener(this);
		}

		/**
		 * Paints without clearing first, because paint already covers the whole canvas through the
		 * image.
		 */
		public void update(Graphics g) { paint(g); }

		public void paint(Graphics G) {

			// Redimensionnement 
			if((img==null)||(gw!=getSize().width)||(gh!=getSize().height)) {
				// The image is rebuilt on each resize. R, the points and the shapes are created
				// only once, with the origin at the centre and pas pixels per unit.
				gw = getSize().width; gh = getSize().height;
				img = createImage(gw, gh);
				g1  = img.getGraphics();
				g1.setFont(new Font("Arial", Font.PLAIN, 10));

				if (R==null) { 
					R= new Repere(gw/2,gh/2,gw,gh,pas,pas);
					A = new PointLibre(1.0,3.0);
					B = new PointLibre(-1.0,-1.0);
					AB= new Droite();
					L = new Pt();
					AL= new Segment(); BL= new Segment();

				} else { 
					R.MAJ(gw/2,gh/2,gw,gh,pas,pas);
				}

			}

			// Snaps to the nearest half unit: 1.3 gives round(2.6)=3, which becomes 1.5.
			A.MAJ(0.5*Math.round(2.0*A.x),0.5*Math.round(2.0*A.y));
			B.MAJ(0.5*Math.round(2.0*B.x),0.5*Math.round(2.0*B.y));

			AB.MAJ(A,B);
			// L takes its x from the rightmost point and its y from the other point, so AL and BL
			// form the horizontal and vertical legs of a right triangle on AB.
			if (A.x > B.x) {
			   L.MAJ(A.x,B.y);
			} else {
			   L.MAJ(B.x,A.y);
			}
			AL.MAJ(A,L); BL.MAJ(B,L);

			// Coordinates are multiples of 0.5, so these products are multiples of 0.25, and times
			// 4 they are exact integers. For A(1,3) and B(-1,-1) this gives a=-16, b=8, c=-8.
			a=(int)((B.y-A.y)*4); b=(int)((A.x-B.x)*4); c=(int)((B.x*A.y-A.x*B.y)*4);

			// Makes a positive, or b positive when a is 0, so every line has one sign form; the
			// example becomes 16, -8, 8.
			if ( a < 0 ) {
				a = -a; b = -b; c = -c;
			} else if ( a == 0 && b < 0) {
				b = -b; c = -c;
			}

			boolean nb = b < 0; if (nb) b = -b;
			boolean nc = c < 0; if (nc) c = -c;

			// réduction par le PGCD de a, b et c
			int u = a; int d= b; if (u < d) { u=b; d=a; };
			// Euclid's algorithm gives gcd(a,b) and then the gcd with c; here it is 8, giving 2 x
			// - y + 1 = 0. When A equals B all three are 0, so u is 0 and no division is done.
			while (d > 0) { int r = u%d; u=d ; d=r;}
			d = c; if (u < d) { d = u; u = c; }
			while (d > 0) { int r = u%d; u=d ; d=r;}

			if (u != 0) { a /= u;  b /= u;  c /= u; }

			if (nb) b = -b; if (nc) c = -c;

			// dessin de l'image
			g1.setColor(getBackground());
			g1.fillRect(0,0,R.XMAX,R.YMAX);

			if (a == 0 && b == 0) { 
				txtlb = tirets ; 
			} else { 
				txtlb = ""; 
				if (a!=0) { 
					affiche(a);
					txtlb +=  " x"; 
				}
				if (b!=0) { 
					affiche(b);
					txtlb +=  " y"; 
				}
				if (c!=0) { 
					affiche(c);
					// affiche drops a magnitude of 1, so a constant term of ±1 needs its digit
					// added here.
					if ((Math.abs(c))==1) { 
						txtlb += " 1"; 
					} 
				}
				txtlb += " = 0"; 
			}
			lb.setText(txtlb);

			g1.setColor(Color.YELLOW);
			R.trace_grille(0.5,0.5,g1);

			g1.setColor(Color.BLACK);
			R.cadre(g1); 
			g1.setColor(Color.RED);
			R.trace(g1); R.trace_repere_gradue(1.0,1.0,g1);

			g1.setColor(Color.GREEN);
			AL.trace("",R,g1); BL.trace("",R,g1); L.traceNom("L",R,g1);

			g1.setColor(Color.BLUE);
			AB.trace("",R,g1);
			g1.setColor(Color.RED);
			A.trace("A",R,g1); B.trace("B",R,g1); 

			G.drawImage(img,  0,0, this);
		}

		public void mousePressed(MouseEvent e) { 
			int x=e.getX(); int y=e.getY(); 
			// Only B is flagged when A is not under the cursor, so when the points overlap A wins.
			if (A.deplace= A.zone(x,y,R)) {
			} else B.deplace = B.zone(x,y,R);
		}
		public void mouseDragged(MouseEvent e) {  
			int x=e.getX(); int y=e.getY(); 
			A.bouge(x,y,R); B.bouge(x,y,R); 
			repaint();
		}
		public void mouseReleased(MouseEvent e) {
			A.deplace= B.deplace = false;
		}
		public void mouseMoved(MouseEvent e) { 

			int x=e.getX(); int y=e.getY(); 
			if ((A!=null) && (A.zone(x,y,R)) || (B!=null) && (B.zone(x,y,R))) {
				setCursor(new Cursor(Cursor.HAND_CURSOR));
			} else {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}
		public void mouseClicked(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e)  {}


	} // Fin classe Feuille

	//////////////////////////
	///////   Main    ////////
	//////////////////////////

	public static void main(String[] Args) {
		axbyc f = new axbyc("axbyc");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setSize(600,600);
		f.setVisible(true);		
	}
}
