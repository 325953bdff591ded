/**
 * Holds the state of one snail: position, animation frame, score-label position and flags for
 * visibility, score display, slashing and direction, all set by the constructor and read as
 * package-visible fields.
 */
public class Snails {
    int[] insectValuse = { 20, 28, 35, 45 };
    int x, y;
    int snailFrameno;
    int scoreX, scoreY;
    boolean visible = false;
    boolean scoreVisible = false;
    boolean isSlashed = false;
    boolean isDirection = false;

    public Snails(int x, int y, int scoreX, int scoreY, int snailFrameno,
            boolean scoreVisible, boolean isSlashed, boolean visible, boolean isDirection) {
        this.x = x;
        this.y = y;
        this.scoreX = scoreX;
        this.scoreY = scoreY;
        this.snailFrameno = snailFrameno;
        this.scoreVisible = scoreVisible;
        this.isSlashed = isSlashed;
        this.visible = visible;
        this.isDirection = isDirection;
    }

}
