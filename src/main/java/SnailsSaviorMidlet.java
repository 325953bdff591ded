/*
 * MIDlet entry point that shows the game canvas and holds four Player fields for sound effects.
 * startApp() puts the canvas on the display. playSound() and vibrate() act only while the menu's
 * sound or vibrate switch is on, and playSound() creates a player itself when the main menu has
 * not already made it. stopSound() stops a running player, and exit() closes every non-null player
 * through destroyApp() before ending.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class SnailsSaviorMidlet extends MIDlet {
    /**
     * Built when the MIDlet object is created, passing this MIDlet, so the canvas exists before
     * startApp() shows it.
     */
    SnailsSaviorCanvas canvas = new SnailsSaviorCanvas(this);
    Display dis = Display.getDisplay(this);
    Player player1, player2, player3, player4;

    public void startApp() {
        dis.setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // Collected into an array so each non-null player is closed in one loop; closing releases
        // the player's resources.
        Player[] players = { player1, player2, player3, player4 };
        for (int i = 0; i < players.length; i++)
            if (players[i] != null)
                players[i].close();
    }

    /**
     * destroyApp() releases the players; notifyDestroyed() is what ends the MIDlet.
     */
    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Types 1 to 3 start player2 to player4; other values do nothing. Nothing plays while the
     * menu's sound switch is off, and creation or start errors are swallowed.
     */
    public void playSound(int type) {

        if (canvas.menu.onoffs) {
            try {
                switch (type) {
                case 1:
                   
                    // Created here from its wav resource only when the main menu has not already
                    // made it.
                    if (player2 == null) {
                        InputStream gotLifeStream = getClass()
                                .getResourceAsStream("/res/sounds/gotLife.wav");
                        player2 = Manager.createPlayer(gotLifeStream,
                                "audio/X-wav");
                        // Start is skipped while the player is STARTED, the state in which
                        // stopSound() stops a player.
                        if (player2.getState() != Player.STARTED)
                            player2.start();
                    } else {
                        if (player2.getState() != Player.STARTED)
                            player2.start();
                    }
                    break;
                case 2:
                    if (player3 == null) {
                        InputStream snailSlashedStream = getClass()
                                .getResourceAsStream("/res/sounds/snailSlashed.wav");
                        player3 = Manager.createPlayer(snailSlashedStream,
                                "audio/X-wav");
                        if (player3.getState() != Player.STARTED)
                            player3.start();
                    } else {
                        if (player3.getState() != Player.STARTED)
                            player3.start();
                    }
                    break;
                case 3:
                    if (player4 == null) {
                        InputStream snailMovefastStream = getClass()
                                .getResourceAsStream("/res/sounds/snailMovefast.wav");
                        player4 = Manager.createPlayer(snailMovefastStream,
                                "audio/X-wav");

                        if (player4.getState() != Player.STARTED)
                            player4.start();
                    } else {
                        if (player4.getState() != Player.STARTED)
                            player4.start();
                    }
                    break;
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Types 0 to 3 map to player1 to player4. A player is stopped only when it exists and its
     * state is STARTED, and exceptions are swallowed.
     */
    public void stopSound(int type) {
        try {
            switch (type) {
            case 0:
                if (player1 != null) {
                    if (player1.getState() == Player.STARTED)
                        player1.stop();
                }
                break;
            case 1:
                if (player2 != null) {
                    if (player2.getState() == Player.STARTED)
                        player2.stop();
                }
                break;
            case 2:
                if (player3 != null) {
                    if (player3.getState() == Player.STARTED)
                        player3.stop();
                }
                break;
            case 3:
                if (player4 != null) {
                    if (player4.getState() == Player.STARTED)
                        player4.stop();
                }
                break;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Vibrates for 300 ms only while the menu's vibrate switch is on; the catch repeats the same
     * call, so it vibrates whether or not the class lookup succeeds.
     */
    public void vibrate() {
        if (canvas.menu.onoffv) {
            try {
                Class.forName("com.nokia.mid.ui.DeviceControl");
                dis.vibrate(300);
            } catch (Exception e) {
                dis.vibrate(300);
            }
        }
	}
}
