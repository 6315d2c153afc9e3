/*
 * Command-line entry point that reads the -source and -text options, checks the working-directory
 * layout, loads the templates and renders one image. It then prints where the image was written.
 */
package dev.obtano.memegenerator;

import java.io.File;
import java.io.IOException;

public class Main {
    public static void main(String[] args) throws IOException {

        ArgsParser.getInstance().add(ArgsParser.Argument.SOURCE, ArgsParser.Type.STRING, true, "-source");
        ArgsParser.getInstance().add(ArgsParser.Argument.TEXT, ArgsParser.Type.STRING, true, "-text");
        ArgsParser.getInstance().parse(args);

        // Both folders are resolved against the working directory. The template folder must
        // already exist, but the output folder is created when it is missing.
        if (!new File("meme_source").exists()) {
            System.err.println("meme_source folder does not exist!!!");
            System.exit(1);
        }
        File out = new File("imgs");
        if (!out.exists()) {
            out.mkdir();
        }

        MemeGenerator generator = new MemeGenerator();
        // The lookup map starts empty, so loadSources must run before getMeme.
        generator.loadSources();

        String output = generator.generate(generator.getMeme(ArgsParser.getInstance().getString(ArgsParser.Argument.SOURCE)), ArgsParser.getInstance().getString(ArgsParser.Argument.TEXT));
        System.out.println("out: " + output);
    }
}
