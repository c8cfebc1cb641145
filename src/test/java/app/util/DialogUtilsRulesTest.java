/*
 * Pins the results of DialogUtils' static helpers with fixed inputs and outputs. The hash table
 * check builds a two-entry table by hand with the same helpers that findEntry reads, then removes
 * the entries through findEntry.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Rules of the helpers in DialogUtils: margin trimming, duration rounding, the hash table's
 * slot width and chain unlinking, capacity growth and the currency sign fallback.
 */
public class DialogUtilsRulesTest {

    @Test
    public void marginIsTrimmedAndBlankEdgeLinesDropped() {
        assertEquals("a\nb", DialogUtils.trimMargin("\n   |a\n   |b\n"));
        // A line without the margin character stays as it is.
        assertEquals("x\n  y", DialogUtils.trimMargin("|x\n  y"));
    }

    @Test
    public void durationsRoundHalfAwayFromZeroIntoSixCharacters() {
        // 1,499,999 ns is 1.499999 ms, which rounds down to 1. The number is right-aligned in
        // three characters, followed by a space and a two-character unit.
        assertEquals("  1 ms", DialogUtils.formatDuration(1_499_999L));
        // 999,600 ns rounds up to 1 and is still shown in ms.
        assertEquals("  1 ms", DialogUtils.formatDuration(999_600L));
        assertEquals("  2 s ", DialogUtils.formatDuration(1_500_000_000L));
        // -999,500 ns is -0.9995 ms; the half rounds away from zero to -1, not up to 0.
        assertEquals(" -1 ms", DialogUtils.formatDuration(-999_500L));
    }

    @Test
    public void tableSlotsWidenWithSizeAndAnEntryIsUnlinkedFromItsChain() {
        // The slot type widens with the table size: 8 slots fit bytes, 512 need shorts and 131072
        // need ints.
        assertTrue(DialogUtils.createTable(8) instanceof byte[]);
        assertTrue(DialogUtils.createTable(512) instanceof short[]);
        assertTrue(DialogUtils.createTable(131072) instanceof int[]);

        int mask = 7;
        Object table = DialogUtils.createTable(8);
        Object[] keys = {"a", "b"};
        int[] next = new int[2];
        // Both keys are chained in their buckets, 1-based, with the hash prefix above the mask.
        for (int i = 0; i < keys.length; i++) {
            int hash = DialogUtils.hashOf(keys[i]);
            int bucket = hash & mask;
            int head = DialogUtils.readEntry(bucket, table);
            // The next entry keeps the hash bits above the mask in its high part and the bucket's
            // previous head in the bits under the mask.
            next[i] = DialogUtils.replaceBits(hash & ~mask, head, mask);
            DialogUtils.writeEntry(bucket, i + 1, table);
        }
        // findEntry returns the 0-based index of the entry it unlinks, 1 for b. The second call
        // returns -1, which shows the first call removed b from its chain.
        assertEquals(1, DialogUtils.findEntry("b", null, mask, table, next, keys, null));
        assertEquals(-1, DialogUtils.findEntry("b", null, mask, table, next, keys, null));
        assertEquals(0, DialogUtils.findEntry("a", null, mask, table, next, keys, null));
    }

    @Test
    public void capacityKeepsLoadUnderThreeQuartersAndUnknownCurrencyIsEuro() {
        // 12 entries need capacity 17, since 12/16 is exactly three quarters but 12/17 is about
        // 0.71. In the same way 2/3 is about 0.67, and 1 << 30 is capped at Integer.MAX_VALUE.
        assertEquals(17, DialogUtils.growCapacity(12));
        assertEquals(3, DialogUtils.growCapacity(2));
        assertEquals(Integer.MAX_VALUE, DialogUtils.growCapacity(1 << 30));
        // USD maps to $, and CHF gets the fallback euro sign.
        assertArrayEquals(new String[]{"$", "€"}, new String[]{DialogUtils.getCurrencySymbol("USD"), DialogUtils.getCurrencySymbol("CHF")});
    }
}
