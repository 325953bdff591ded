/*
 * Drives the game's front-end screens: a splash, the main menu, options, help and about. MENU_MODE
 * chooses which branch of run(), paint(), input() and the pointer handlers acts. resetSplash()
 * loads the splash images first. Once run() sees the canvas counter pass 50, it clears imgSplash,
 * and resetMode(MAIN_MENU) then loads the menu background, creates sound players on the MIDlet and
 * builds and lays out the buttons. Keys move selectIndex or optionIndex, which paint() shows by
 * redrawing one button highlighted; pointer releases and key 5 act through selection(). The sound
 * and vibrate flags kept here are read by the MIDlet before it plays or vibrates.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;

public class MainMenu {
    DrawString ds;
    SnailsSaviorCanvas snailcan;
    /**
     * Current screen, one of the byte constants below; every switch in this class branches on it.
     */
    int MENU_MODE;
    final byte SPLASH = 0, MAIN_MENU = 1, OPTIONS = 2, HELP = 3, ABOUT = 4, EXIT = 5;
    /**
     * Screen size copied from the canvas in the constructor and used by all the centring
     * arithmetic below.
     */
    int WIDTH, HEIGHT;

    /***************************************************************************
     * appimages
     **************************************************************************/

    Image imgLogo;
    /**
     * Holds the splash picture while MENU_MODE is SPLASH. After resetMainMenu() it holds the menu
     * background, which every later screen draws first. Its null state also gates the loading in
     * resetMainMenu().
     */
    Image imgSplash;
    Image imgAboutLogo;
    Image mainMenu_band;
    Image imgbgband;
    Image imgGamelogo;
    Image[] imgFont;
    Image imgHelpTxt;
    Image imgOptions_top;
    /**
     * Set on the Graphics at the start of every paint() call.
     */
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

    /**
     * When true the main menu shows Continue at index 0 and lays out six buttons 54 pixels apart;
     * when false five buttons start lower, 55 pixels apart.
     */
    boolean isContinue;

    // options variables
    boolean onoffs = true;
    /**
     * onoffs is the sound switch and onoffv the vibrate switch; both start on, are flipped from
     * the options screen and are read by the MIDlet's playSound() and vibrate().
     */
    boolean onoffv = true;

    // button of main menu

    Button butContinue, butNewGame, butOption, butHelp, butAbout, butExit,
            butSoundon, butSoundoff, butVibrateon, butVibrateoff,
            buttonHelpData, buttonHome;
    /**
     * Main-menu highlight: 0 Continue, 1 New game, 2 Options, 3 Help, 4 About, 5 Exit, -1 none;
     * selection() acts on whichever value it holds.
     */
    int selectIndex = -1;
    /**
     * Options highlight: 0 is sound, 1 is vibrate, -1 is none; a pointer release on the options
     * screen sets it back to -1.
     */
    byte optionIndex = -1;
    /**
     * startY keeps the y where a press began on the help screen.
     */
    int startY, dragY;

    /**
     * Keeps only references and the screen size; images and buttons come from the reset methods,
     * so one of them must run before the first paint().
     */
    public MainMenu(SnailsSaviorCanvas _snailcan, DrawString _ds) {
        snailcan = _snailcan;
        ds = _ds;
        WIDTH = snailcan.WIDTH;
        HEIGHT = snailcan.HEIGHT;
    }

    /**
     * All six images load inside one try, so a failing resource leaves it and every image after it
     * null. MENU_MODE becomes SPLASH whether or not loading succeeded.
     */
    public void resetSplash() {
        try {
            imgLogo = Image.createImage("/res/menu/logo.png");
            imgSplash = Image.createImage("/res/menu/splash.png");
            imgGamelogo = Image.createImage("/res/menu/gamelogo.png");
            imgAboutLogo = Image.createImage("/res/menu/aboutLogo.png");
            imgHelpTxt = Image.createImage("/res/menu/helptext.png");
            imgOptions_top = Image.createImage("/res/menu/options_top.png");
        } catch (Exception e) {
            e.printStackTrace();
        }

        MENU_MODE = SPLASH;
    }

    /**
     * The imgSplash null test makes this loading happen only after run() has nulled the splash
     * picture; later calls find the menu background set and skip it. Load failures are swallowed
     * without a trace.
     */
    public void resetMainMenu() {
        if (imgSplash == null) {
            try {
                // Three wav players are created on the MIDlet as player2 to player4, the same
                // slots playSound() types 1 to 3 start, so playSound() finds them already made.
                InputStream gotLifeStream = getClass().getResourceAsStream(
                        "/res/sounds/gotLife.wav");
                snailcan.midlet.player2 = Manager.createPlayer(gotLifeStream,
                        "audio/X-wav");
                InputStream snailSlashedStream = getClass().getResourceAsStream(
                        "/res/sounds/snailSlashed.wav");
                snailcan.midlet.player3 = Manager.createPlayer(snailSlashedStream,
                        "audio/X-wav");
                InputStream snailMovefastStream = getClass().getResourceAsStream(
                        "/res/sounds/snailMovefast.wav");
                snailcan.midlet.player4 = Manager.createPlayer(
                        snailMovefastStream, "audio/X-wav");
                // From here imgSplash is the menu background rather than the splash picture.
                imgSplash = Image.createImage("/res/menu/menubg.png");
                imgbgband = Image.createImage("/res/bg_band.png");
                mainMenu_band = Image.createImage("/res/menu/menu_band.png");
            } catch (Exception e) {
            }
        }
        // Buttons are built once; later calls only reposition the menu column below.
        if (butContinue == null) {
            butContinue = new Button(0, 0, "/res/menu/continue0.png",
                    "/res/menu/continue1.png");
            butNewGame = new Button(0, 0, "/res/menu/play0.png",
                    "/res/menu/play1.png");
            butOption = new Button(0, 0, "/res/menu/option0.png",
                    "/res/menu/option1.png");
            butHelp = new Button(0, 0, "/res/menu/help0.png",
                    "/res/menu/help1.png");
            butAbout = new Button(0, 0, "/res/menu/about0.png",
                    "/res/menu/about1.png");
            butExit = new Button(0, 0, "/res/menu/exit0.png",
                    "/res/menu/exit1.png");
            // options
            butSoundon = new Button(WIDTH - 228 >> 1, 155,
                    "/res/menu/soundon0.png", "/res/menu/soundon1.png");
            butSoundoff = new Button(WIDTH - 228 >> 1, 155,
                    "/res/menu/soundoff0.png", "/res/menu/soundoff1.png");
            butVibrateon = new Button(WIDTH - 228 >> 1, 230,
                    "/res/menu/vibrateon0.png", "/res/menu/vibrateon1.png");
            butVibrateoff = new Button(WIDTH - 228 >> 1, 230,
                    "/res/menu/vibrateoff0.png", "/res/menu/vibrateoff1.png");
            // Home icon sits 50 pixels in from the right edge at y 6, shared by options, help and
            // about.
            buttonHome = new Button(WIDTH - 50, 6, "/res/menu/homeIcon0.png",
                    "/res/menu/homeIcon1.png");
        }
        // Each menu button is centred within the rightmost 300 pixels: x = WIDTH - 300 + ((300 -
        // width) >> 1), so on a 480-wide screen a 200-wide button lands at 180 + 50 = 230.
        if (isContinue) {
            // Six rows start at y 17, each 54 below the last: 17, 71, 125, 179, 233, 287.
            butContinue.setXY(WIDTH - 300 + (300 - butContinue.width >> 1), 17);
            butNewGame.setXY(WIDTH - 300 + (300 - butNewGame.width >> 1),
                    butContinue.y + 54);
            butOption.setXY(WIDTH - 300 + (300 - butOption.width >> 1),
                    butNewGame.y + 54);
            butHelp.setXY(WIDTH - 300 + (300 - butHelp.width >> 1),
                    butOption.y + 54);
            butAbout.setXY(WIDTH - 300 + (300 - butAbout.width >> 1),
                    butHelp.y + 54);
            butExit.setXY(WIDTH - 300 + (300 - butExit.width >> 1),
                    butAbout.y + 54);
        } else {
            // Without Continue, five rows start at y 41, 55 apart: 41, 96, 151, 206, 261.
            butNewGame.setXY(WIDTH - 300 + (300 - butNewGame.width >> 1), 41);
            butOption.setXY(WIDTH - 300 + (300 - butOption.width >> 1),
                    butNewGame.y + 55);
            butHelp.setXY(WIDTH - 300 + (300 - butHelp.width >> 1),
                    butOption.y + 55);
            butAbout.setXY(WIDTH - 300 + (300 - butAbout.width >> 1),
                    butHelp.y + 55);
            butExit.setXY(WIDTH - 300 + (300 - butExit.width >> 1),
                    butAbout.y + 55);
        }

        MENU_MODE = MAIN_MENU;
    }

    public void resetHighScore() {
    }

    public void resetOptions() {
    }

    /**
     * Builds a movable text button once, with its text anchored at the button's own position; the
     * null check keeps a second call from replacing it.
     */
    public void resetHelp() {
        {
            // Information
            if (buttonHelpData == null) {
                buttonHelpData = new Button(WIDTH - 250, 44, 184, 280, -1, -1);
                buttonHelpData.setMovable(true);
                buttonHelpData.nameX = buttonHelpData.x;
                buttonHelpData.nameY = buttonHelpData.y;
                buttonHelpData.name = "Pallankuzhi is a traditional two players board game of Tamil Nadu."
                                + "\n" + "\n"
                                + "Here the board has two rows with 7 pits on each side. Both the players place 5 seeds in each of the 7 pits on their side."
                                + "\n" + "\n"
                                + "As the game proceeds, each player distributes the seeds over all the pits. The idea is to capture as many seeds as possible. "
                                + "\n" + "\n"
                                + "The game ends when one players captures all the seeds and is declared the winner.";
            }
        }
    }

    public void resetAbout() {
    }


    /**
     * Runs the matching reset, then stores gameMode in MENU_MODE, so the value given is what stays
     * even if a reset sets its own. HELP and EXIT do no setup here.
     */
    public void resetMode(int gameMode) {
        switch (gameMode) {
        case SPLASH:
            resetSplash();
            break;
            case MAIN_MENU:
                resetMainMenu();
                break;
        case OPTIONS:
            resetOptions();
            break;
            case HELP:
                break;
        case ABOUT:
            resetAbout();
            break;
            case EXIT:
                break;
        }
        MENU_MODE = gameMode;
    }

    /**
     * Only calls isPressed() on the buttons of the current screen; nothing is acted on until
     * pointerReleased(). In the main menu, once one button reports a hit, result stops the later
     * buttons from being tested.
     */
    protected void pointerPressed(int x, int y) {
        boolean result = false;

        switch (MENU_MODE) {
        case MAIN_MENU:
            if (isContinue) {
                if (result = butContinue.isPressed(x, y)) {
                    selectIndex = 0;
                }
            }
            if (!result) {
                if (result = butNewGame.isPressed(x, y)) {
                    selectIndex = 1;
                } else if (result = butOption.isPressed(x, y)) {
                    selectIndex = 2;
                } else if (result = butHelp.isPressed(x, y)) {
                    selectIndex = 3;
                } else if (result = butAbout.isPressed(x, y)) {
                    selectIndex = 4;
                } else if (result = butExit.isPressed(x, y)) {
                    selectIndex = 5;
                }
            }
            selectIndex = -1;
            break;
        case OPTIONS:
            // Only the variant of each toggle that paint() currently draws is tested. Home is
            // tested only when the vibrate test missed, because result holds that test's value.
            if (onoffs) {
                if (result = butSoundon.isPressed(x, y))
                    optionIndex = 0;
            } else {
                if (result = butSoundoff.isPressed(x, y))
                    optionIndex = 0;
            }
            if (onoffv) {
                if (result = butVibrateon.isPressed(x, y))
                    optionIndex = 1;
            } else {
                if (result = butVibrateoff.isPressed(x, y))
                    optionIndex = 1;
            }
            if (!result)
                result = buttonHome.isPressed(x, y);
            break;
        case HELP:
            result = buttonHome.isPressed(x, y);
            // Recorded as the starting point of a press on the help screen.
            startY = y;
            break;
        case ABOUT:
            result = buttonHome.isPressed(x, y);
            break;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Acts on the button released over. Menu entries go through selection(); option toggles flip
     * their flag, so the other variant is drawn next frame; home returns to MAIN_MENU by setting
     * MENU_MODE directly, without resetMainMenu().
     */
    protected void pointerReleased(int x, int y) {
        boolean result = false;

        switch (MENU_MODE) {
        case MAIN_MENU:
            // selectIndex is set just before each selection() call because selection() reads it,
            // and it is cleared to -1 once the chain is done.
            if (isContinue) {
                if (result = butContinue.isReleased(x, y)) {
                    selectIndex = 0;
                    selection();
                }
            }
            if (!result) {
                if (result = butNewGame.isReleased(x, y)) {
                    selectIndex = 1;
                    selection();
                } else if (result = butOption.isReleased(x, y)) {
                    selectIndex = 2;
                    selection();
                } else if (result = butHelp.isReleased(x, y)) {
                    selectIndex = 3;
                    selection();
                } else if (result = butAbout.isReleased(x, y)) {
                    selectIndex = 4;
                    selection();
                } else if (result = butExit.isReleased(x, y)) {
                    selectIndex = 5;
                    selection();
                }
            }
            selectIndex = -1;
            break;

        case OPTIONS:
            // sound option
            if (onoffs) {
                if (result = butSoundon.isReleased(x, y)) {
                    onoffs = false;
                }
            } else {
                if (result = butSoundoff.isReleased(x, y)) {
                    onoffs = true;
                }
            }
            // vibrate option
            if (onoffv) {
                if (result = butVibrateon.isReleased(x, y)) {
                    onoffv = false;
                }
            } else {
                if (result = butVibrateoff.isReleased(x, y)) {
                    onoffv = true;
                }
            }
            // home
            if (!result) {
                if (result = buttonHome.isReleased(x, y)) {
                    MENU_MODE = MAIN_MENU;
                }
            }
            // Both highlights are cleared after any release on the options screen.
            selectIndex = -1;
            optionIndex = -1;
            break;
        case HELP:
            result = buttonHome.isReleased(x, y);
            if (result)
                MENU_MODE = MAIN_MENU;
            break;
        case ABOUT:
            result = buttonHome.isReleased(x, y);
            if (result)
                MENU_MODE = MAIN_MENU;
            break;
        }
    }

    /**
     * Acts on selectIndex; values outside 0 to 5, such as -1, match no case and do nothing.
     */
    private void selection() {
        switch (selectIndex) {
        case 0:
            // Continue sets the canvas mode directly without initGame(), so the running game state
            // is kept. New game clears level, frame and timer first, then enters the same mode.
            snailcan.GAME_MODE = snailcan.TOUCH_TO_CONTINUE;
            try {
                snailcan.imgtouchToContinue = Image
                        .createImage("/res/touchToContinue.png");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The canvas counter restarts from 0 for the screen it is entering.
            snailcan.counter = 0;
            break;
        case 1:
            snailcan.targetLevel = 0;
            snailcan.player1Frameno = 0;
            snailcan.initGame();
            snailcan.timeCount = 0;
            snailcan.resetMode(snailcan.TOUCH_TO_CONTINUE);
            try {
                snailcan.imgtouchToContinue = Image
                        .createImage("/res/touchToStart.png");
            } catch (Exception e) {
                e.printStackTrace();
            }
            snailcan.counter = 0;
            break;
        // Options, help and about go through this class's resetMode(), which also stores the new
        // MENU_MODE.
        case 2:
            resetMode(OPTIONS);
            break;
        case 3:
            resetMode(HELP);
            break;
        case 4:
            resetMode(ABOUT);
            break;
        case 5:
            // Exit ends the MIDlet here, as KEY_POUND does from the main menu, for a tap and for 5.
            snailcan.midlet.exit();
            break;

        }
    }

    /**
     * Handles one key code from the canvas. The canvas KEY field is set to 0 after the switch, so
     * every branch ends with it cleared.
     */
    public void input(int KEY) {
        switch (KEY) {
        case SnailsSaviorCanvas.KEY_LEFT_SOFT:
            snailcan.KEY = 0;
            break;
        case Canvas.KEY_NUM1:
            break;
        // up
        case Canvas.KEY_NUM2:
            // Up: with Continue, six entries cycle from 0 to 5, so (0 + 5) % 6 = 5 wraps to Exit
            // and a start of -1 gives (−1 + 5) % 6 = 4. Without it, entries 1 to 5 cycle and
            // anything below 1 becomes 5.
            switch (MENU_MODE) {
            case MAIN_MENU:
                if(isContinue)
                selectIndex = (selectIndex + 6 - 1) % 6;
                else{
                    // From the -1 start this gives -2, which is reset to 5, so the first up press
                    // selects Exit.
                    selectIndex--;
                    if (selectIndex < 1)
                        selectIndex = 5;
                }
                break;

            // Two options only: 0 goes to 1, and any other value, including -1, goes to 0.
            case OPTIONS:
                if (optionIndex == 0)
                    optionIndex = 1;
                else
                    optionIndex = 0;
                break;
            }
            snailcan.KEY = 0;
            break;

        // ok
        case Canvas.KEY_NUM5:
            // Key 5 confirms. In the main menu selection() acts on the highlight; in options,
            // optionIndex 0 flips sound and any other value flips vibrate.
            switch (MENU_MODE) {
            case MAIN_MENU:
                selection();
                break;
            
            case OPTIONS:
                if (optionIndex == 0)
                    onoffs = !onoffs;
                else
                    onoffv = !onoffv;
                break;
            }
            break;

        // back, or exit from the main menu
        case SnailsSaviorCanvas.KEY_RIGHT_SOFT:
        case Canvas.KEY_POUND:
            // From the main menu the MIDlet exits at once; from options, help or about, MENU_MODE
            // is set straight back without calling resetMainMenu().
            switch (MENU_MODE) {
            case MAIN_MENU:
                snailcan.midlet.exit();
                break;
            case OPTIONS:
            case HELP:
            case ABOUT:
                
                MENU_MODE = MAIN_MENU;
                break;
            }
            break;

        // down
        case Canvas.KEY_NUM8:

            switch (MENU_MODE) {
            case MAIN_MENU:
                
                // With Continue shown, (5 + 7) % 6 = 0 wraps back to the top, and -1 moves to 0.
                // Without it, 6 wraps to 1 and -1 moves to 1.
                if(isContinue)
                    selectIndex = (selectIndex + 6 + 1) % 6;
                else{
                    selectIndex++;
                    if (selectIndex == 6 || selectIndex == 0)
                        selectIndex = 1;
                }
                break;

            // Down mirrors up for the two options: they swap, and -1 goes to 0.
            case OPTIONS:
                if (optionIndex == 0)
                    optionIndex = 1;
                else
                    optionIndex = 0;
                break;
            }
            break;

        // *
        case Canvas.KEY_STAR:
            snailcan.KEY = 0;
            break;
        }
        // Repeated after the switch, so keys not matched above also leave KEY at 0.
        snailcan.KEY = 0;
    }

    /**
     * Per-frame update; only the splash has logic. When the canvas counter exceeds 50, imgSplash
     * is nulled before resetMode(MAIN_MENU), and that null is what lets resetMainMenu() load the
     * menu resources.
     */
    public void run() {
        switch (MENU_MODE) {
        case SPLASH:
            if (snailcan.counter > (40 + 10)) {
                imgSplash = null;
                resetMode(MAIN_MENU);
            }
            break;

        case MAIN_MENU:
            break;

        case OPTIONS:
            break;

        case HELP:
            break;

        case ABOUT:
            break;

        case EXIT:
            break;
        }
    }

    /**
     * Redraws the whole screen for MENU_MODE on each call, starting with an opaque background
     * image or fill.
     */
    public void paint(Graphics g) {
        g.setFont(font);
        switch (MENU_MODE) {
        case SPLASH:
            // For counter values 0 to 24 the logo is centred on white; from 25 the splash picture
            // is shown until run() leaves the splash after counter 50.
            if (snailcan.counter < 25) {
                g.setColor(0xffffff);
                g.fillRect(0, 0, WIDTH, HEIGHT);
                g.drawImage(imgLogo, WIDTH >> 1, HEIGHT >> 1, (Graphics.HCENTER | Graphics.VCENTER));
            } else {
                g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
            break;

        case MAIN_MENU:
            g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
            // The band x of 382 and the logo y of HEIGHT - 175 are fixed offsets; the band does
            // not follow WIDTH.
            g.drawImage(mainMenu_band, 382, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(imgGamelogo, 22, HEIGHT - 175, Graphics.TOP
                    | Graphics.LEFT);
            // draw buttons
            if (isContinue)
                butContinue.paint(g);
            butNewGame.paint(g);
            butOption.paint(g);
            butHelp.paint(g);
            butAbout.paint(g);
            butExit.paint(g);
            // Key highlight: the selected button is painted again over itself with buttonState
            // forced to 1 and then set back to 0, so its stored state is unchanged. A button whose
            // state is already non-zero is left as first painted.
            switch (selectIndex) {
            case 0:
                // The isContinue test keeps a hidden Continue button from being drawn when
                // selectIndex is 0.
                if (isContinue && butContinue.buttonState == 0) {
                    butContinue.buttonState = 1;
                    butContinue.paint(g);
                    butContinue.buttonState = 0;
                }
                break;
            case 1:
                if (butNewGame.buttonState == 0) {
                    butNewGame.buttonState = 1;
                    butNewGame.paint(g);
                    butNewGame.buttonState = 0;
                }
                break;
            case 2:
                if (butOption.buttonState == 0) {
                    butOption.buttonState = 1;
                    butOption.paint(g);
                    butOption.buttonState = 0;
                }
                break;
            case 3:
                if (butHelp.buttonState == 0) {
                    butHelp.buttonState = 1;
                    butHelp.paint(g);
                    butHelp.buttonState = 0;
                }
                break;
            case 4:
                if (butAbout.buttonState == 0) {
                    butAbout.buttonState = 1;
                    butAbout.paint(g);
                    butAbout.buttonState = 0;
                }
                break;
            case 5:
                if (butExit.buttonState == 0) {
                    butExit.buttonState = 1;
                    butExit.paint(g);
                    butExit.buttonState = 0;
                }
                break;
            }

            break;

        case OPTIONS:
            g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(imgbgband, 30, 30, Graphics.TOP | Graphics.LEFT);
            // Horizontally centred: on a 480-wide screen with a 300-wide image, (480 - 300) >> 1 =
            // 90.
            g.drawImage(imgOptions_top, WIDTH- imgOptions_top.getWidth()   >> 1,55, Graphics.TOP | Graphics.LEFT);

            // Sound
            if (onoffs)
                butSoundon.paint(g);
            else
                butSoundoff.paint(g);

            // Vibrate
            if (onoffv)
                butVibrateon.paint(g);
            else
                butVibrateoff.paint(g);

            // highlight the option selected by key
            if (optionIndex == 0) {
                // Only the variant matching the current flag is highlighted, the same one drawn
                // just above.
                if (onoffs) {
                    if (butSoundon.buttonState == 0) {
                        butSoundon.buttonState = 1;
                        butSoundon.paint(g);
                        butSoundon.buttonState = 0;
                    }
                } else {
                    if (butSoundoff.buttonState == 0) {
                        butSoundoff.buttonState = 1;
                        butSoundoff.paint(g);
                        butSoundoff.buttonState = 0;
                    }
                }
            } else if (optionIndex == 1) {
                if (onoffv) {
                    if (butVibrateon.buttonState == 0) {
                        butVibrateon.buttonState = 1;
                        butVibrateon.paint(g);
                        butVibrateon.buttonState = 0;
                    }
                } else {
                    if (butVibrateoff.buttonState == 0) {
                        butVibrateoff.buttonState = 1;
                        butVibrateoff.paint(g);
                        butVibrateoff.buttonState = 0;
                    }
                }
            }
            buttonHome.paint(g);

            break;

        case HELP:
            g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
             g.drawImage(imgbgband, 30, 30, Graphics.TOP | Graphics.LEFT);
             g.setClip(0, 0, WIDTH, HEIGHT);
             // Centred 7 pixels left of the middle and 15 pixels above vertical centre: with
             // HEIGHT 320 and a 200-high image, the top is ((320 - 200) >> 1) - 15 = 45.
             g.drawImage(imgHelpTxt, (WIDTH >> 1)-7, (HEIGHT - imgHelpTxt.getHeight() >> 1) -15, Graphics.TOP | Graphics.HCENTER);
             g.setClip(0, 0, WIDTH, HEIGHT);
            buttonHome.paint(g);
            break;

        case ABOUT:
            g.drawImage(imgSplash, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(imgbgband, 30, 30, Graphics.TOP | Graphics.LEFT);
            // Drawn only when resetSplash() managed to load it.
            if(imgAboutLogo !=null){
            g.drawImage(imgAboutLogo, WIDTH -imgAboutLogo.getWidth() >> 1, HEIGHT- imgAboutLogo.getHeight() >> 1, Graphics.TOP | Graphics.LEFT);
            }
            buttonHome.paint(g);

            break;

        case EXIT:
            break;
        }
    }
}
