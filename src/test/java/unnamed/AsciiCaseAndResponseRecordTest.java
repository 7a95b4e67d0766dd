/*
 * Tests AsciiCase, which changes only the letters A to Z and a to z and returns the same string
 * object when nothing changes. Also tests ResponseRecord, which sorts a status code into a retry
 * tier and derives times from its timestamps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AsciiCaseAndResponseRecordTest {

    @Test
    public void asciiLettersChangeCaseAndOthersStay() {
        assertEquals("abc-ÄÖ1z", AsciiCase.toLowerCase("AbC-ÄÖ1Z"));
        assertEquals("ABC-äö1Z", AsciiCase.toUpperCase("aBc-äö1z"));
        String unchanged = "no-caps 42";
        assertSame(unchanged, AsciiCase.toLowerCase(unchanged));
        assertEquals('Q', AsciiCase.toUpperCase('q'));
        assertEquals('?', AsciiCase.toUpperCase('?'));
    }

    @Test
    public void retryTierFollowsTheStatusCode() {
        ResponseRecord record = new ResponseRecord();
        // 501 to 504, 506 and 507 give tier 1. 500, 505 and 509 give tier 2. 1000 and 4321 give
        // tier 3. 404 and 508 give tier 4. Each update also stores the code itself.
        int[][] tiers = {{501, 1}, {502, 1}, {503, 1}, {504, 1}, {506, 1}, {507, 1},
                {500, 2}, {505, 2}, {509, 2}, {1000, 3}, {4321, 3}, {404, 4}, {508, 4}};
        for (int[] tier : tiers) {
            record.updateRetryTier(tier[0]);
            assertEquals("code " + tier[0], tier[1], record.retryTier);
            assertEquals(tier[0], record.statusCode);
        }
    }

    @Test
    public void timesAndCodeText() {
        ResponseRecord record = new ResponseRecord();
        record.startTime = 1000L;
        record.endTime = 1750L;
        // Time left is -1 until expiresAt is set, then expiresAt minus startTime: 5000 - 1000 =
        // 4000. Duration is endTime minus startTime: 1750 - 1000 = 750.
        assertEquals(-1L, record.getTimeLeft());
        record.expiresAt = 5000L;
        assertEquals(4000L, record.getTimeLeft());
        assertEquals(750L, record.getDuration());
        assertEquals(TextHelper.decode(""), record.formatCode(-2));
        // Codes of -1 and above are written as plain decimals.
        assertEquals("-1", record.formatCode(-1));
        assertEquals("200", record.formatCode(200));
    }
}
