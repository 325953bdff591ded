/*
 * Draws text and digit strings from bitmap strips: the Graphics clip is narrowed to one glyph cell
 * and the whole strip is drawn offset so that only the wanted glyph shows through. The constructor
 * loads the images. drawString wraps text to a pixel width using fontWidth, and the drawNumber
 * methods draw fixed-size digit cells. The caller's clip is saved first and put back after
 * drawing.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawString {
	
	public Image []imgFont;
	public Image imgNumber;
	public Image imgNumber1;
	public Image imgNumber2;
	private String num0 = "0123456789";
	private String num1 = "0123456789-";
	
	
	public DrawString(){
		// Any load failure is swallowed, so the failing image and every image after it stay null.
		try{			
			imgFont = new Image[1];
			imgFont[0] = Image.createImage("/res/drawstring/font0.png");
			imgNumber = Image.createImage("/res/drawstring/fonts2.png");
			imgNumber1 = Image.createImage("/res/drawstring/fonts1.png");
			imgNumber2 = Image.createImage("/res/drawstring/fonts3.png");
		}catch(Exception e){}
	}
	
	
	/**
	 * Widths per font, indexed by character code minus 33, so '!' is entry 0 (width 4) and 'A' is
	 * entry 32 (width 15).
	 */
	public final static byte[][] fontWidth = {	
		{	
			//Font 0
			4, 8, 15, 13, 19, 
			15, 4, 8, 8, 8,
			14, 4, 8, 4, 9,		
			12, 8, 12, 12, 13,	
			12, 12, 12, 12, 12, 
			4, 4, 12, 13, 13, 
			12, 23, 15, 14, 15,	
			15, 14, 13, 17, 15, 
			5, 10, 15, 12, 18,
			15, 17, 14, 17, 17, 
			14, 14, 15, 15, 23,
			15, 17, 14, 6, 9,		
			6, 10, 14, 5, 12,		
			12, 10, 12, 12, 9,
			12, 12, 4, 6, 11,		
			4, 17, 12, 12, 12,
			12, 8, 10, 6, 12,
			13, 18, 11, 13, 12,
			9, 4, 9, 14, 0,
			0,
		}			
	};
	
	
	/**
	 * Read as size[f * 2] and size[f * 2 + 1], so font f uses the pair at 2f.
	 */
	public final byte[] size = {23, 25}; // width, height
	
		
	public void drawString(String str, Graphics g, int x, int y, int f, int max, int align) {
		
		char [] ch = str.toCharArray();
		int endword = 0;
		int xx = 0, cx;
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		
		//f -> loai font
		
		//check ki tu 1 dong
		
		int num;
		int i, j, k;
		boolean longline = false;
		
		// the font image starts at '!'
		int indexCharFrom = 33;
		for (i = 0; i < ch.length; i++) {
			xx = 0;
			k = 0;
			// Measures one line: k holds the current word's width and xx the width already
			// committed. A space commits the word and seeds k with its own 5 pixels. The loop
			// stops once xx + k passes max, leaving endword at the last break.
			for (j = i; xx + k <= max;) {
				if (j == ch.length || ch[j] == '\n') {
					xx += k;
					endword = j;
					break;
				} else if (ch[j] == ' ' || ch[j] == 160) {
					xx += k;
					k = 5;
					endword = j;
				} else if (ch[j] > ' ' && ch[j] <= 127) {
					num = ch[j] - indexCharFrom;
					k += fontWidth[f][num];
					// A single word wider than max is cut at the character that overflows.
					if (xx == 0 && k > max) {

						xx += k;
						endword = j;
						longline = true;
						break;
					}
				} else {
					xx += k;
					endword = j;
					k = 3;
				}
				j++;
			}
			// A value of 0 aligns left, 1 centres within max, and anything else right-aligns at x.
			// For example, max 100 and xx 60 with align 1 give x + 20.
			cx = align == 0 ? x : align == 1 ? x + ((max - xx) >> 1) : x - xx;
			// Lines above the clip are skipped but still advance y.
			if (y >= clipY - size[1]) {
				for (int n = i; n < endword; n++) {
					num = ch[n] - indexCharFrom;
					if (ch[n] > ' ' && ch[n] != 160) {// != space
						if (ch[n] <= 127) {
							g.clipRect(cx, y, fontWidth[f][num] + 1, size[f * 2 + 1]);
							// The sheet holds 16 glyphs per column, so num >> 4 picks the column
							// and num & 0x0F the row. For 'A', num 32 gives column 2, row 0, drawn
							// at cx - 46.
							g.drawImage(imgFont[f], cx - (num >> 4) * size[f * 2], y - (num & 0x0F) * size[f * 2 + 1],	Graphics.LEFT | Graphics.TOP);
							cx += fontWidth[f][num];
						} else if (ch[n] == 8217 || ch[n] == 8216 || ch[n] == 8219) {
							// typographic quotes are drawn as an apostrophe
							ch[n] = 39;
							num = ch[n] - indexCharFrom;
							g.clipRect(cx, y, fontWidth[f][num] + 1, size[f * 2 + 1]);
							g.drawImage(imgFont[f], cx - (num >> 4) * size[f * 2], y - (num & 0x0F) * size[f * 2 + 1],
									Graphics.LEFT | Graphics.TOP);
							cx += fontWidth[f][num];
						} else {
							cx += 3;
						}
					} else
						cx += 5;
					g.setClip(clipX, clipY, clipW, clipH);
				}

			}
			g.setClip(clipX, clipY, clipW, clipH);
			y += size[f * 2 + 1] + 2;
			// The outer i++ then steps past the space or newline at endword. For a cut word, i -=
			// 1 makes the overflowing character start the next line.
			i = endword;
			if (longline) {
				i -= 1;
				longline = false;
			}
			if (y > clipY + clipH)
				break;
		}
	}

	public void drawNumber(String num,Graphics g,int x,int y,int anchor){
		int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
		
		// Cells are 11 by 14 pixels. Characters missing from num0 are skipped without advancing.
		int w = 11, h = 14;
		int i = 0;
		if (anchor == 0){
			for (i = 0; i < num.length(); i++){
				int cell = num0.indexOf(num.charAt(i));
				if(cell>-1){
					g.setClip(x, y, w, h);
					g.drawImage(imgNumber,x - cell * w,y, Graphics.LEFT | Graphics.TOP);
					x += w;
				}
			}
		}
		else if (anchor == 2){	
			for (i = num.length() - 1; i >= 0; i--) {
				int cell = num0.indexOf(num.charAt(i));
				if(cell>-1){
					g.setClip(x, y, w, h);
					g.drawImage(imgNumber,x - cell * w,y, Graphics.LEFT | Graphics.TOP);
		
					if (anchor == 2)
						x -= w;
				}
			}
		}

		g.setClip(clipX, clipY, clipW, clipH);
	}
	
	public void drawNumber1(String num,Graphics g,int x,int y,int anchor){
		int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
		
		int w = 24, h = 31;
		int i = 0;
		if (anchor == 0){
			for (i = 0; i < num.length(); i++){
				// num1 adds '-' as cell 10.
				int cell = num1.indexOf(num.charAt(i));
				if(cell>-1){
					g.setClip(x, y, w, h);
					g.drawImage(imgNumber1,x - cell * w,y, Graphics.LEFT | Graphics.TOP);
					x += w;
				}
			}
		}
		else if (anchor == 2){	
			for (i = num.length() - 1; i >= 0; i--) {
				int cell = num1.indexOf(num.charAt(i));
				if(cell>-1){
					g.setClip(x, y, w, h);
					g.drawImage(imgNumber1,x - cell * w,y, Graphics.LEFT | Graphics.TOP);
		
					if (anchor == 2)
						x -= w;
				}
			}
		}

		g.setClip(clipX, clipY, clipW, clipH);
	}
	public void drawNumber2(String num,Graphics g,int x,int y,int anchor){
		int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
		
		int w = 16, h = 21;
		int i = 0;
		if (anchor == 0){
			for (i = 0; i < num.length(); i++){
				int cell = num1.indexOf(num.charAt(i));
				if(cell>-1){
					g.setClip(x, y, w, h);
					// This strip stacks cells vertically, so the offset goes on y by cell * h.
					g.drawImage(imgNumber2,x ,y - cell * h, Graphics.LEFT | Graphics.TOP);
					x += w;
				}
			}
		}
		else if (anchor == 2){	
			for (i = num.length() - 1; i >= 0; i--) {
				int cell = num1.indexOf(num.charAt(i));
				if(cell>-1){
					g.setClip(x, y, w, h);
					g.drawImage(imgNumber2,x,y - cell * h, Graphics.LEFT | Graphics.TOP);
		
					if (anchor == 2)
						x -= w;
				}
			}
		}

		g.setClip(clipX, clipY, clipW, clipH);
	}
	
	
}
