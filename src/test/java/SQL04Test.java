/*
 * Runs SQL04.main twenty times with standard output captured and checks that each run prints ten
 * integers in strictly rising order, so none repeats.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class SQL04Test {
    @Test
    public void printsTenDistinctOrderedValues() throws Exception {
        PrintStream out = System.out;
        for (int run = 0; run < 20; run++) { // each run drops the last run's database
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            try {
                System.setOut(new PrintStream(printed, true));
                SQL04.main(null);
            } finally {
                System.setOut(out);
            }
            String values = printed.toString();
            // Each of the ten lines must hold an optional minus sign and one or two digits, then a
            // line break.
            assertTrue(values, values.matches("(-?\\d\\d?\\R){10}"));
            String[] lines = values.split("\\R");
            for (int i = 1; i < 10; i++)
                assertTrue(values, Integer.parseInt(lines[i - 1]) < Integer.parseInt(lines[i]));
        }
    }
}
