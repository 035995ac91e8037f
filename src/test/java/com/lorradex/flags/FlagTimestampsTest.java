/*
 * Checks that a flag keeps the time it was first set, that unset flags read -1, and that clear
 * resets every flag.
 */
package com.lorradex.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlagTimestampsTest {
    @Test
    public void flagsKeepTheirFirstTimeAndMatchAsSubsetOrExactly() throws Exception {
        FlagTimestamps flags = new FlagTimestamps();
        assertEquals(-1L, (long) flags.getTimestamp(2));
        flags.setFlag(1);
        long first = flags.getTimestamp(1);
        // The pause lets a rewritten timestamp on the second setFlag(1) show up.
        Thread.sleep(5);
        flags.setFlag(1);
        flags.setFlag(4);
        assertEquals(first, (long) flags.getTimestamp(1));
        assertTrue(flags.isFlagSet(4));
        assertFalse(flags.isFlagSet(2));
        // Flags 1 and 4 are set, so 5 matches; 1 fails even though flag 1 is set.
        assertFalse(flags.matchesFlags(1));
        assertTrue(flags.matchesFlags(5));
        flags.clear();
        assertFalse(flags.isFlagSet(1));
        assertEquals(-1L, (long) flags.getTimestamp(1));
    }
}
