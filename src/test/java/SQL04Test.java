import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class SQL04Test {
    @Test
    public void printsTenOrderedValuesOrTheKeyViolation() throws Exception {
        PrintStream out = System.out, err = System.err;
        for (int run = 0; run < 2; run++) { // run 1 drops run 0's database
            ByteArrayOutputStream printed = new ByteArrayOutputStream(), errors = new ByteArrayOutputStream();
            try {
                System.setOut(new PrintStream(printed, true));
                System.setErr(new PrintStream(errors, true));
                SQL04.main(null);
            } finally {
                System.setOut(out);
                System.setErr(err);
            }
            String values = printed.toString();
            if (errors.toString().contains("primary key violation")) {
                assertEquals("", values);
                continue;
            }
            assertTrue(values, values.matches("(-?\\d\\d?\\R){10}"));
            String[] lines = values.split("\\R");
            for (int i = 1; i < 10; i++)
                assertTrue(values, Integer.parseInt(lines[i - 1]) < Integer.parseInt(lines[i]));
        }
    }
}
