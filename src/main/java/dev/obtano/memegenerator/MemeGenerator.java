/*
 * Reads template definitions from a CSV into a name-keyed map, then draws given text onto a chosen
 * template image. loadSources fills the map that getMeme reads, so it must be called first.
 * generate draws the same text at every listed point and writes the result as a new PNG.
 */
package dev.obtano.memegenerator;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

public class MemeGenerator {

    private final HashMap<String, Meme> memes = new HashMap<>();

    public void loadSources() throws IOException {

        File textSource = new File("meme_source/text_source.csv");
        List<String> lines = Files.readAllLines(textSource.toPath());
        for (String line : lines) {
            // Each line is name,fontSize,color followed by zero or more x:y points. For example,
            // doge,40,#FFFFFF,100:50,100:300 gives two points. Splitting on plain commas means no
            // field may contain a comma, and a line with fewer than three fields throws.
            String[] csv = line.split(",");

            List<Location> textLocations = new ArrayList<>();

            String memeName = csv[0];
            int fontSize = Integer.parseInt(csv[1]);
            String color = csv[2];

            System.out.println(memeName + " - " + fontSize);

            for (int i = 3; i < csv.length; i++) {
                String[] loc = csv[i].split(":");
                int x = Integer.parseInt(loc[0]);
                int y = Integer.parseInt(loc[1]);

                System.out.println("	" + x + ", " + y);

                textLocations.add(new Location(x, y));
            }

            // The image path comes from the name, so a row named doge needs meme_source/doge.png.
            // A repeated name replaces the earlier entry.
            Meme meme = new Meme(new File("meme_source/" + memeName + ".png"), textLocations, fontSize, color);
            memes.put(memeName, meme);
        }
    }

    public Meme getMeme(String name) {
        // An unknown name is refused here rather than handed to generate as null.
        if (!memes.containsKey(name)) {
            throw new IllegalArgumentException("unknown template: " + name);
        }
        return memes.get(name);
    }

    public String generate(Meme meme, String text) throws IOException {

        System.out.println("Trying to load " + meme.getSource().getAbsolutePath());

        BufferedImage image = ImageIO.read(meme.getSource());
        Graphics2D g2 = (Graphics2D) image.getGraphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2.setFont(new Font("Comic Sans MS", Font.BOLD, meme.getFontSize()));
        g2.setColor(Color.decode(meme.getColor()));

        // center text X: - ((FontMetrics.stringWidth(str)) / 2))

        int width = g2.getFontMetrics().stringWidth(text);

        for (Location loc : meme.getTextLocations()) {
            g2.drawString(text, loc.getX() - width / 2, loc.getY());
        }

        // A random UUID file name keeps successive outputs from overwriting each other.
        File outputFile = new File("imgs/" + UUID.randomUUID() + ".png");
        ImageIO.write(image, "PNG", outputFile);

        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return outputFile.getAbsolutePath();
    }
}
