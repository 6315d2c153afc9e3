package dev.obtano.memegenerator;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads the command line. Flags are registered with add before parse; parse takes the word after
 * each registered flag as that argument's value.
 */
public class ArgsParser {

    public enum Argument {
        SOURCE, TEXT
    }

    public enum Type {
        STRING
    }

    private static final ArgsParser INSTANCE = new ArgsParser();

    private final Map<Argument, String> flags = new EnumMap<>(Argument.class);
    private final Set<Argument> required = EnumSet.noneOf(Argument.class);
    private final Map<Argument, String> values = new EnumMap<>(Argument.class);

    public static ArgsParser getInstance() {
        return INSTANCE;
    }

    /**
     * Registering an argument again replaces its flag and its required setting, so repeated calls
     * leave a single entry.
     */
    public void add(Argument argument, Type type, boolean required, String flag) {
        flags.put(argument, flag);
        if (required) {
            this.required.add(argument);
        } else {
            this.required.remove(argument);
        }
    }

    /**
     * Starts from no values; a required flag that is missing or has no word after it is refused
     * with an IllegalArgumentException naming the flag.
     */
    public void parse(String[] args) {
        // Cleared so values from an earlier parse on the shared instance never carry over.
        values.clear();
        for (Map.Entry<Argument, String> entry : flags.entrySet()) {
            // Only the first occurrence of each flag is read.
            int at = Arrays.asList(args).indexOf(entry.getValue());
            // A flag in the last position has no word after it and counts as absent. A required
            // one is then refused, and an optional one stays unset.
            if (at >= 0 && at + 1 < args.length) {
                values.put(entry.getKey(), args[at + 1]);
            } else if (required.contains(entry.getKey())) {
                throw new IllegalArgumentException("missing required argument: " + entry.getValue());
            }
        }
    }

    /**
     * Returns null for an optional argument that was not given.
     */
    public String getString(Argument argument) {
        return values.get(argument);
    }
}
