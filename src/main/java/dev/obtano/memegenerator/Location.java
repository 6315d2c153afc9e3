package dev.obtano.memegenerator;

/**
 * A point on a template image where text is drawn: x is the horizontal center, y the baseline.
 */
public class Location {

    /**
     * x is a center, not a left edge, so text spreads to both sides of it.
     */
    private final int x;
    private final int y;

    public Location(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
