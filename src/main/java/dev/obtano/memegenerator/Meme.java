/*
 * Holds one template's settings as read from the CSV: the image file, the points where text is
 * drawn, the font size and the colour string.
 */
package dev.obtano.memegenerator;

import java.io.File;
import java.util.List;

public class Meme {

    private final File source;
    /**
     * The list passed in is stored as given, not copied.
     */
    private final List<Location> textLocations;
    private final int fontSize;
    /**
     * Handed to Color.decode in generate, so it must be a form that method accepts, such as
     * #FFFFFF.
     */
    private final String color;

    public Meme(File source, List<Location> textLocations, int fontSize, String color) {
        this.textLocations = textLocations;
        this.source = source;
        this.fontSize = fontSize;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public File getSource() {
        return source;
    }

    public List<Location> getTextLocations() {
        return textLocations;
    }

    public int getFontSize() {
        return fontSize;
    }
}
