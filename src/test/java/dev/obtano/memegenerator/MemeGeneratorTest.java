/*
 * Checks that a meme's font size changes the drawn text by rendering "Hello" in black on the blank
 * template at two sizes and comparing the horizontal span of non-white pixels.
 */
package dev.obtano.memegenerator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class MemeGeneratorTest {

    private static int textWidth(int fontSize) throws Exception {
        Meme meme = new Meme(new File("meme_source/blank.png"), List.of(new Location(250, 200)), fontSize, "#000000");
        File output = new File(new MemeGenerator().generate(meme, "Hello"));
        BufferedImage image = ImageIO.read(output);
        output.delete();
        int left = image.getWidth();
        int right = -1;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // Masking off alpha compares RGB only, so any pixel that is not pure white counts
                // as text; if none is found, right - left is -1 minus the width.
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return right - left;
    }

    @Test
    void templateFontSizeIsApplied() throws Exception {
        assertTrue(textWidth(48) > textWidth(20));
    }
}
