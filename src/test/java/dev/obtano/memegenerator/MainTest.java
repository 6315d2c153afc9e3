/*
 * Runs Main end to end. A successful run must add exactly one image to imgs with the template's
 * colour near every text point. A missing -text must throw before any file appears. A run from a
 * folder without meme_source must print a message and create nothing. New outputs are found by
 * comparing imgs listings taken before and after a run.
 */
package dev.obtano.memegenerator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    private static Set<String> images() {
        String[] names = new File("imgs").list();
        // File.list returns null when imgs does not exist, which is read as an empty set so the
        // before and after comparison still works.
        return names == null ? new HashSet<>() : new HashSet<>(List.of(names));
    }

    @Test
    void generatesPngWithTemplateColourAtEachPoint() throws Exception {
        Set<String> before = images();
        Main.main(new String[] {"-source", "blank", "-text", "Hello"});
        Set<String> added = images();
        added.removeAll(before);
        assertEquals(1, added.size());

        File output = new File("imgs", added.iterator().next());
        BufferedImage image = ImageIO.read(output);
        MemeGenerator generator = new MemeGenerator();
        generator.loadSources();
        Meme meme = generator.getMeme("blank");
        int colour = Color.decode(meme.getColor()).getRGB();
        for (Location loc : meme.getTextLocations()) {
            boolean found = false;
            // Searches a box 41 pixels wide centred on x, from the baseline up by the font size;
            // for example, a point at 250:200 with size 48 gives x 230..270 and y 152..200.
            for (int x = loc.getX() - 20; x <= loc.getX() + 20; x++) {
                for (int y = loc.getY() - meme.getFontSize(); y <= loc.getY(); y++) {
                    found |= image.getRGB(x, y) == colour;
                }
            }
            assertTrue(found, "no text colour near " + loc.getX() + ":" + loc.getY());
        }
        output.delete();
    }

    @Test
    void missingTextIsRefusedBeforeAnythingIsWritten() {
        Set<String> before = images();
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> Main.main(new String[] {"-source", "blank"}));
        assertTrue(refused.getMessage().contains("-text"));
        assertEquals(before, images());
    }

    @Test
    void folderWithoutMemeSourceIsToldAndLeftEmpty(@TempDir Path dir) throws Exception {
        // Runs Main in a separate JVM whose working directory is the empty temp folder, so
        // relative paths find no meme_source; output streams are merged so the message is caught
        // from either.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName(), "-source", "blank", "-text", "Hi")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        assertTrue(printed.contains("meme_source folder does not exist!!!"), printed);
        assertArrayEquals(new String[0], dir.toFile().list());
    }
}
