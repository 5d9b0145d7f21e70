/*
 * Checks how AdConfig reads one comma-separated ad line of eight fields, in the order mode,
 * interval, offset, start, count, limit, type, target, and what it falls back to for a bad line.
 */
package com.elberex.background.roadwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdConfigTest {

    @Test
    public void parsesAGoodLineRaisingACountBelowOne() {
        AdConfig line = new AdConfig("1, 3, 2000, 2, 0, 5, Face Book, 1234#video");
        assertEquals(1, line.mode);
        assertEquals(3, line.interval);
        assertEquals(2000, line.offset);
        assertEquals(2, line.start);
        // A count of 0 in the line is expected back as 1.
        assertEquals(1, line.count);
        assertEquals(5, line.limit);
        // The type is expected in lower case with its space removed.
        assertEquals("facebook", line.type);
        assertEquals("1234#video", line.target);
    }

    @Test
    public void rejectsTooFewFieldsAndAnyNonNumericNumber() {
        // The lines have seven fields, a word for mode, a word for start, and an empty limit; each
        // must leave every checked field at 0 or an empty string.
        for (String bad : new String[] {"1, 3, 0, 2, 1, 5, admob", "one, 3, 0, 2, 1, 5, admob, unit",
                "1, 3, 0, two, 1, 5, admob, unit", "1, 3, 0, 2, 1, , admob, unit"}) {
            AdConfig line = new AdConfig(bad);
            assertEquals(0, line.mode);
            assertEquals(0, line.count);
            assertEquals(0, line.start);
            assertEquals("", line.type);
            assertEquals("", line.target);
        }
    }
}
