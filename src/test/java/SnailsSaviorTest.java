/*
 * Tests that drive the game through its menus and play, checking the results in the canvas's and
 * menu's public fields and in painted pixels. The game loop runs on its own thread, so each step
 * is followed by waitFor, which polls until the loop has reached the expected state. Tests of
 * scoring and collisions first call stopLoop and then call the canvas's methods directly, with
 * snails and rollers placed at fixed positions. start() binds midlet, c and menu afresh for each
 * MIDlet, and stop() ends that MIDlet's loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in-process in MicroEmulator, as the host does, and drives it through the
 * canvas's and the menu's own pointer and key handlers.
 */
public class SnailsSaviorTest {
    /**
     * These are rebound by every start(), so a test that ends the MIDlet and calls start() again
     * acts on the new instance.
     */
    SnailsSaviorMidlet midlet;
    SnailsSaviorCanvas c;
    MainMenu menu;

    /**
     * Lambdas passed here read canvas fields that the loop thread writes, and they are checked
     * again on every poll.
     */
    interface Condition {
        boolean holds();
    }

    @Before
    public void start() {
        // The device is 640 by 360, which matches the frame that pixel() paints and the 320, 300
        // point used to start play.
        Headless.main(new String[] { "--resizableDevice", "640", "360", "--appclassloader",
                "system", "SnailsSaviorMidlet" });
        midlet = (SnailsSaviorMidlet) MIDletBridge.getCurrentMIDlet();
        c = midlet.canvas;
        menu = c.menu;
    }

    @After
    public void stop() {
        // Clearing t1 ends the loop of this MIDlet, so it does not keep running alongside the next
        // test's MIDlet.
        c.t1 = null;
    }

    /**
     * Polls up to 400 times, 25 ms apart (about 10 s). The final check makes a timeout fail the
     * test instead of returning quietly.
     */
    void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.holds(); i++)
            Thread.sleep(25);
        assertTrue(condition.holds());
    }

    void tap(int x, int y) {
        // The press must come first, because Button.isReleased reports a hit only when isPressed
        // has already set buttonState to 1.
        c.pointerPressed(x, y);
        c.pointerReleased(x, y);
    }

    void tap(Button button) {
        // One pixel in from the corner lies inside the half-open range that isPressed checks, for
        // any button at least 2 by 2.
        tap(button.x + 1, button.y + 1);
    }

    /** Holds the key until a tick of the game loop has taken it. */
    void key(int keyCode) throws InterruptedException {
        c.keyPressed(keyCode);
        // This wait only ends while the loop is running, so tests that call stopLoop use
        // pointerPressed and direct calls instead.
        waitFor(() -> c.KEY == 0);
        c.keyReleased(keyCode);
    }

    void mainMenu() throws InterruptedException {
        waitFor(() -> menu.MENU_MODE == menu.MAIN_MENU);
    }

    void newGame() throws InterruptedException {
        mainMenu();
        tap(menu.butNewGame);
        // A tap on the touch-to-start screen begins play.
        tap(320, 300);
        waitFor(() -> c.GAME_MODE == c.GAME_PLAY);
    }

    /** Ends the game loop, puts every snail mid-field and both rollers below the screen. */
    void stopLoop() throws InterruptedException {
        c.t1 = null;
        // Lets a tick already in progress finish, so it cannot move anything after the positions
        // below are set.
        Thread.sleep(100);
        for (Snails[] row : new Snails[][] { c.Snails0, c.Snails1, c.Snails2, c.Snails4, c.Snails5 })
            row[0].x = 300;
        // Both rollers sit below the 360-pixel-high screen, so they can slash no snail.
        c.player1Y = c.player2Y = 1000;
    }

    /** The colour at x, y of a frame that the canvas paints now. */
    int pixel(int x, int y) {
        Image frame = Image.createImage(640, 360);
        // Paints into an offscreen image of the device size instead of reading the screen.
        c.paint(frame.getGraphics());
        return rgb(frame, x, y);
    }

    static int rgb(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so results compare with plain 0xRRGGBB constants.
        return rgb[0] & 0xffffff;
    }

    @Test
    public void startShowsTheLogoOnWhiteThenTheSplashThenTheMainMenu() throws Exception {
        assertEquals(menu.SPLASH, menu.MENU_MODE);
        assertEquals(0xffffff, pixel(5, 5));
        // The splash is expected once counter has passed 26.
        waitFor(() -> c.counter > 26);
        assertEquals(rgb(menu.imgSplash, 5, 5), pixel(5, 5));
        mainMenu();
        assertFalse(menu.isContinue);
        for (Button button : new Button[] { menu.butNewGame, menu.butOption, menu.butHelp,
                menu.butAbout, menu.butExit })
            assertEquals(rgb(button.images[0], 0, 0), pixel(button.x + 1, button.y + 1));
    }

    @Test
    public void playGoesThroughTouchToStartToAGameWithFiveLivesAndNoScore() throws Exception {
        mainMenu();
        tap(menu.butNewGame);
        assertEquals(c.TOUCH_TO_CONTINUE, c.GAME_MODE);
        tap(320, 300);
        waitFor(() -> c.GAME_MODE == c.GAME_PLAY);
        assertEquals(5, c.lives);
        assertEquals(0, c.score);
    }

    @Test
    public void playWalksScoresAndLetsTheRollerSlashASnail() throws Exception {
        newGame();
        Snails walker = c.Snails0[0], turner = c.Snails2[0], victim = c.Snails4[0];
        int startX = walker.x;
        // Puts this snail near its turning bound, so it scores within a few ticks. The score text
        // must then rise above the snail.
        turner.x = 54;
        turner.isDirection = false;
        waitFor(() -> c.score >= 10 && turner.scoreVisible && turner.scoreY < turner.y);
        assertTrue(walker.x < startX);
        // This offset from the snail overlaps the roller with it, as in
        // aRollerHitCostsOneLifeAndLivesStopAtZero.
        c.player1X = victim.x - 10;
        c.player1Y = victim.y - 80;
        waitFor(() -> victim.isSlashed);
        assertTrue(c.lives < 5);
    }

    @Test
    public void homeDuringPlayOffersContinueWithTheSameScoreAndLives() throws Exception {
        newGame();
        for (int way = 0; way < 3; way++) {
            // Each round sets a different score, so a value left over from an earlier round fails
            // the check.
            c.player1Frameno = c.player2Frameno = c.imgPlayer1.length - 1;
            c.player1Y = c.player2Y = 1000;
            c.score = 40 + way;
            c.lives = 3;
            // The game is left in three ways: the home button, the right soft key passed as a
            // negated code, and hideNotify.
            if (way == 0) {
                tap(c.buttonHome);
            } else if (way == 1) {
                key(-SnailsSaviorCanvas.KEY_RIGHT_SOFT);
            } else {
                c.hideNotify();
            }
            waitFor(() -> c.GAME_MODE == c.MENU);
            assertTrue(menu.isContinue);
            tap(menu.butContinue);
            assertEquals(c.TOUCH_TO_CONTINUE, c.GAME_MODE);
            tap(320, 300);
            waitFor(() -> c.GAME_MODE == c.GAME_PLAY);
            assertEquals(40 + way, c.score);
            assertEquals(3, c.lives);
        }
    }

    @Test
    public void gameOverOffersPlayAgainAndMenu() throws Exception {
        newGame();
        c.score = 30;
        c.lives = 0;
        // With no lives left, the loop switches to the end screen on its own.
        waitFor(() -> c.GAME_MODE == c.LEVEL_COMPLETE);
        tap(c.butPlayAgain);
        assertEquals(c.TOUCH_TO_CONTINUE, c.GAME_MODE);
        assertEquals(5, c.lives);
        assertEquals(0, c.score);
        tap(320, 300);
        waitFor(() -> c.GAME_MODE == c.GAME_PLAY);
        c.lives = 0;
        waitFor(() -> c.GAME_MODE == c.LEVEL_COMPLETE);
        tap(c.butMenu);
        assertEquals(c.MENU, c.GAME_MODE);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
        assertFalse(menu.isContinue);
    }

    @Test
    public void optionsToggleSoundAndVibrateByTouch() throws Exception {
        mainMenu();
        tap(menu.butOption);
        assertEquals(menu.OPTIONS, menu.MENU_MODE);
        // Each toggle flips only its own flag: the sound-on button turns sound off and leaves
        // vibrate on.
        tap(menu.butSoundon);
        assertFalse(menu.onoffs);
        assertTrue(menu.onoffv);
        tap(menu.butVibrateon);
        assertFalse(menu.onoffv);
        tap(menu.butSoundoff);
        assertTrue(menu.onoffs);
        tap(menu.buttonHome);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }

    @Test
    public void helpAndAboutGoBackByHomeOrPound() throws Exception {
        mainMenu();
        tap(menu.butHelp);
        assertEquals(menu.HELP, menu.MENU_MODE);
        tap(menu.buttonHome);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
        tap(menu.butAbout);
        assertEquals(menu.ABOUT, menu.MENU_MODE);
        key(Canvas.KEY_POUND);
        assertEquals(menu.MAIN_MENU, menu.MENU_MODE);
    }

    @Test
    public void exitByItsButtonByPoundOrByUpAnd5EndsTheMidlet() throws Exception {
        mainMenu();
        tap(menu.butExit);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        // stop() then start() gives a fresh MIDlet, because the last one has ended.
        stop();
        start();
        mainMenu();
        c.keyPressed(Canvas.KEY_POUND);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        stop();
        start();
        mainMenu();
        // From no selection, Up wraps to index 5 (Exit), and 5 then chooses it.
        key(Canvas.KEY_NUM2);
        c.keyPressed(Canvas.KEY_NUM5);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }

    @Test
    public void mainMenuKeysSkipTheHiddenContinue() throws Exception {
        mainMenu();
        key(Canvas.KEY_NUM2);
        // Up from no selection wraps to the last entry.
        assertEquals(5, menu.selectIndex);
        tap(10, 10);
        // A tap away from every button clears the selection.
        assertEquals(-1, menu.selectIndex);
        key(Canvas.KEY_NUM8);
        // Down gives 1, not 0, because Continue is hidden while isContinue is false.
        assertEquals(1, menu.selectIndex);
        key(Canvas.KEY_NUM5);
        assertEquals(c.TOUCH_TO_CONTINUE, c.GAME_MODE);
        assertNotNull(c.imgGameBg);
    }

    @Test
    public void optionsKeysKeepTheChoiceAndToggleIt() throws Exception {
        mainMenu();
        tap(menu.butOption);
        key(Canvas.KEY_NUM2);
        Thread.sleep(200);
        // Up from the options screen lands on sound (index 0).
        assertEquals(0, menu.optionIndex);
        key(Canvas.KEY_NUM5);
        assertFalse(menu.onoffs);
        assertTrue(menu.onoffv);
        key(Canvas.KEY_NUM8);
        Thread.sleep(200);
        // Down moves to vibrate, so this 5 turns vibrate off and leaves sound off.
        key(Canvas.KEY_NUM5);
        assertFalse(menu.onoffv);
        assertFalse(menu.onoffs);
    }

    @Test
    public void snailsScoreAtTheirTurningBoundsUnlessSlashed() throws Exception {
        newGame();
        stopLoop();
        Snails s0 = c.Snails0[0], s2 = c.Snails2[0], s5 = c.Snails5[0];
        c.score = 0;
        // Worked example: s0 at 102 heading left scores 20, s2 at WIDTH-92 heading right scores
        // 10, and s5 at -17 heading left scores 5, for 35 in all. Each one turns.
        s0.x = 102;
        s0.isDirection = false;
        s2.x = c.WIDTH - 92;
        s2.isDirection = true;
        s5.x = -17;
        s5.isDirection = false;
        c.snailsAnimation();
        assertEquals(20 + 10 + 5, c.score);
        assertTrue(s0.isDirection && !s2.isDirection && s5.isDirection);
        assertTrue(s0.scoreVisible && s2.scoreVisible && s5.scoreVisible);
        // Second pass: slashed s0 still turns and is cleared but scores nothing, s2 at WIDTH-96
        // has not reached its bound, and s5 is mid-field, so the score stays 35.
        s0.x = 102;
        s0.isDirection = false;
        s0.isSlashed = true;
        s2.x = c.WIDTH - 96;
        s2.isDirection = true;
        s5.x = 300;
        c.snailsAnimation();
        assertEquals(35, c.score);
        assertTrue(s0.isDirection);
        assertFalse(s0.isSlashed);
        assertTrue(s2.isDirection);
    }

    @Test
    public void aRollerHitCostsOneLifeAndLivesStopAtZero() throws Exception {
        newGame();
        stopLoop();
        Snails s = c.Snails4[0];
        c.player1X = s.x - 10;
        c.player1Y = s.y - 80;
        c.checkRollerwithSnails();
        // The first hit costs one life (5 to 4), slashes the snail and resets its frame.
        assertEquals(4, c.lives);
        assertTrue(s.isSlashed);
        assertEquals(0, s.snailFrameno);
        // A snail that is already slashed costs no further life.
        c.checkRollerwithSnails();
        assertEquals(4, c.lives);
        s.isSlashed = false;
        c.lives = 0;
        // At zero lives the count stays at zero and the game pauses.
        c.checkRollerwithSnails();
        assertEquals(0, c.lives);
        assertTrue(c.isPaused);
    }

    @Test
    public void aSnailThatReachesTheLifeGainsItOnce() throws Exception {
        newGame();
        stopLoop();
        Snails s = c.Snails0[0];
        s.isSlashed = true;
        c.islifeVisible = true;
        // Puts the life point 10 pixels inside the snail's corner so the two overlap.
        c.lifeX = s.x + 10;
        c.lifeY = s.y + 10;
        c.lifeCounter = 50;
        c.checkSnailwithLifepoint();
        assertEquals(6, c.lives);
        assertFalse(c.islifeVisible);
        assertFalse(s.isSlashed);
        assertEquals(0, c.lifeCounter);
        // The life is now hidden, so a second check gains nothing.
        c.checkSnailwithLifepoint();
        assertEquals(6, c.lives);
    }

    @Test
    public void aTapPushesAnUnslashedSnail50PixelsAhead() throws Exception {
        newGame();
        stopLoop();
        Snails s = c.Snails0[0];
        s.isDirection = false;
        // A press 10 pixels into the snail moves it 50 pixels its own way: heading left, 300
        // becomes 250.
        c.pointerPressed(310, s.y + 10);
        assertEquals(250, s.x);
        s.isDirection = true;
        c.pointerPressed(260, s.y + 10);
        assertEquals(300, s.x);
        // A press at the snail's own x leaves it in place.
        c.pointerPressed(300, s.y + 10);
        assertEquals(300, s.x);
        // Neither a slashed snail nor a game with no lives left is pushed.
        s.isSlashed = true;
        c.pointerPressed(310, s.y + 10);
        assertEquals(300, s.x);
        s.isSlashed = false;
        c.lives = 0;
        c.pointerPressed(310, s.y + 10);
        assertEquals(300, s.x);
    }

    @Test
    public void collideNeedsAnOverlapNotATouchingEdge() {
        // A one-pixel overlap counts. Each of the four touching-edge cases does not.
        assertTrue(c.collide(0, 0, 10, 10, 9, 9, 10, 10));
        assertFalse(c.collide(0, 0, 10, 10, 10, 0, 10, 10));
        assertFalse(c.collide(0, 0, 10, 10, 0, 10, 10, 10));
        assertFalse(c.collide(10, 0, 10, 10, 0, 0, 10, 10));
        assertFalse(c.collide(0, 10, 10, 10, 0, 0, 10, 10));
    }

    @Test
    public void drawStringDrawsNumbersCellByCellAndWrapsLines() {
        DrawString ds = c.ds;
        Image image = Image.createImage(200, 100);
        Graphics g = image.getGraphics();
        g.setColor(0x000000);
        g.fillRect(0, 0, 200, 100);
        int ink = rgb(ds.imgNumber, 0, 0);
        // Anchor 0: "1x2" from x 10 has ink up to 31 and none at 32.
        ds.drawNumber("1x2", g, 10, 10, 0);
        assertEquals(ink, rgb(image, 10, 11));
        assertEquals(ink, rgb(image, 31, 11));
        assertEquals(0, rgb(image, 32, 11));
        // Anchor 2: the digits lie left of x, with first ink at 89 and none at 88.
        ds.drawNumber("12", g, 100, 40, 2);
        assertEquals(ink, rgb(image, 89, 41));
        assertEquals(0, rgb(image, 88, 41));
        // The clip is back to the full image after drawing.
        assertEquals(200, g.getClipWidth());

        g.setColor(0x000000);
        g.fillRect(0, 0, 200, 100);
        ink = rgb(ds.imgFont[0], 0, 0);
        // With width 40, "CD" wraps onto a second line (ink at y 28), and nothing is drawn at x
        // 40.
        ds.drawString("AB CD", g, 0, 0, 0, 40, 0);
        assertEquals(ink, rgb(image, 1, 1));
        assertEquals(0, rgb(image, 40, 1));
        assertEquals(ink, rgb(image, 1, 28));
    }

    @Test
    public void findAngleGivesWholeDegreesRoundedUp() {
        // Angles grow clockwise on screen because y points down, so (0, 10) gives 90.
        assertEquals(0, SnailsSaviorCanvas.findAngle(0, 0, 10, 0));
        assertEquals(90, SnailsSaviorCanvas.findAngle(0, 0, 0, 10));
        assertEquals(180, SnailsSaviorCanvas.findAngle(0, 0, -10, 0));
        assertEquals(270, SnailsSaviorCanvas.findAngle(0, 0, 0, -10));
        assertEquals(45, SnailsSaviorCanvas.findAngle(0, 0, 10, 10));
        // atan(50/100) is about 26.57 degrees and comes out as 27, while 63.43 comes out as 63 and
        // 206.57 as 207.
        assertEquals(27, SnailsSaviorCanvas.findAngle(0, 0, 100, 50));
        assertEquals(63, SnailsSaviorCanvas.findAngle(0, 0, 50, 100));
        assertEquals(207, SnailsSaviorCanvas.findAngle(0, 0, -100, -50));
    }

    @Test
    public void sqrtOfZeroIsZero() {
        assertEquals(0, SnailsSaviorCanvas.sqrt(0));
        // Integer root: 10 gives 3, not 3.16.
        assertEquals(3, SnailsSaviorCanvas.sqrt(10));
        assertEquals(4, SnailsSaviorCanvas.sqrt(16));
    }
}
