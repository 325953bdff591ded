import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A touch button: an idle and a pressed image drawn at x, y, or an area with no images. Its size
 * is the idle image's. buttonState 0 is idle and 1 is pressed; paint() draws the image of the
 * current state, so a caller can set 1 to highlight the button for keys.
 */
public class Button {
    int x, y, width, height;
    int buttonState = 0;
    Image[] images = new Image[2];
    boolean movable;
    String name;
    int nameX, nameY;

    /**
     * A failed load is printed, not thrown, and leaves the button 0 by 0.
     */
    public Button(int x, int y, String idleImage, String pressedImage) {
        this.x = x;
        this.y = y;
        try {
            images[0] = Image.createImage(idleImage);
            images[1] = Image.createImage(pressedImage);
            width = images[0].getWidth();
            height = images[0].getHeight();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An area with no images; the last two values are not used.
     */
    public Button(int x, int y, int width, int height, int unused1, int unused2) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void paint(Graphics g) {
        g.drawImage(images[buttonState], x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * A hit shows the button pressed until the next release.
     */
    public boolean isPressed(int px, int py) {
        if (px >= x && px < x + width && py >= y && py < y + height) {
            buttonState = 1;
            return true;
        }
        return false;
    }

    /**
     * True only when the release lands on this button after it was pressed. Any release leaves
     * the button idle.
     */
    public boolean isReleased(int px, int py) {
        boolean released = buttonState == 1 && isPressed(px, py);
        buttonState = 0;
        return released;
    }
}
