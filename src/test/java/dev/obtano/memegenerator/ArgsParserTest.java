/*
 * Checks the shared ArgsParser: each value is read from the word after its own flag whatever the
 * flag order, and a required flag with nothing after it is refused with a message naming it.
 */
package dev.obtano.memegenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArgsParserTest {

    /**
     * getInstance returns one shared parser, so registrations persist across tests; parse clears
     * earlier values, so each test sees only its own arguments.
     */
    private final ArgsParser parser = ArgsParser.getInstance();

    @BeforeEach
    void register() {
        parser.add(ArgsParser.Argument.SOURCE, ArgsParser.Type.STRING, true, "-source");
        parser.add(ArgsParser.Argument.TEXT, ArgsParser.Type.STRING, true, "-text");
    }

    @Test
    void eachValueIsReadFromAfterItsOwnFlagInAnyOrder() {
        parser.parse(new String[] {"-text", "hi there", "-source", "blank"});
        assertEquals("blank", parser.getString(ArgsParser.Argument.SOURCE));
        assertEquals("hi there", parser.getString(ArgsParser.Argument.TEXT));
    }

    @Test
    void requiredFlagGivenLastWithoutValueIsRefused() {
        // "-text" is the last word, so at + 1 equals args.length and parse throws.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> parser.parse(new String[] {"-source", "blank", "-text"}));
        assertTrue(refused.getMessage().contains("-text"));
    }
}
