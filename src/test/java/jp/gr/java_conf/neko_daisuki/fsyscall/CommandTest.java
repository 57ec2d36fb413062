/*
 * Checks the Command table as a whole: each number maps back to its own command, each CALL_ number
 * is even with its RET_ partner one higher, and the numbers fill 42 through 99 exactly.
 */
package jp.gr.java_conf.neko_daisuki.fsyscall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CommandTest {

    @Test
    public void everyCommandRoundTripsInEvenCallOddRetPairsCovering42To99Once() {
        Set<Integer> numbers = new HashSet<>();
        for (Command command : Command.values()) {
            int number = command.toInteger();
            assertSame(command, Command.fromInteger(number));
            assertTrue(command + " reuses " + number, numbers.add(number));
            String name = command.name();
            if (name.startsWith("CALL_")) {
                assertEquals(name, 0, number % 2);
                String ret = "RET_" + name.substring("CALL_".length());
                // valueOf throws if a CALL_ command has no RET_ partner, so an unpaired call fails
                // the test.
                assertEquals(ret, number + 1, Command.valueOf(ret).toInteger());
            }
        }
        for (int number = 42; number <= 99; number++) {
            assertTrue("missing " + number, numbers.contains(number));
        }
        // With no duplicates and all of 42 to 99 present, a size of 58 rules out any extra number.
        assertEquals(99 - 42 + 1, numbers.size());
    }

    @Test
    public void fromIntegerGivesNullJustOutsideTheTable() {
        assertNull(Command.fromInteger(41));
        assertNull(Command.fromInteger(100));
    }
}
