/*
 * Checks three groups of StringHandler helpers. The first builds and parses "hour:minute" time
 * strings. The second joins a type and a recipient into one string and splits them apart again.
 * The third judges whether a recipient looks like a phone number or an email address.
 */
package di.geng.inforward.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringHandlerTest {
    @Test
    public void timeStringsRoundTrip() {
        String time = StringHandler.ConstructTimeString(9, 5);
        // The hour has no leading zero while the minute is padded to two digits, so 9 and 5 give
        // "9:05".
        assertEquals("9:05", time);
        assertEquals(9, StringHandler.GetHourFromTimeString(time));
        assertEquals(5, StringHandler.GetMinFromTimeString(time));
        // A two-digit hour with zero minutes must also come back whole: 18 and 0 round-trip to
        // hour 18.
        assertEquals(18, StringHandler.GetHourFromTimeString(StringHandler.ConstructTimeString(18, 0)));
    }

    @Test
    public void combinedStringsRoundTripWithSpacesPlusAndAt() {
        // The type itself contains spaces, and the recipients contain spaces, a plus sign or an at
        // sign, yet both parts must split back exactly.
        for (String recipient : new String[]{"+1 555 0100", "me@example.com"}) {
            String combined = StringHandler.CombineString("All numbers except", recipient);
            assertEquals("All numbers except", StringHandler.GetTypeFromCombinedString(combined));
            assertEquals(recipient, StringHandler.GetRecipientFromCombinedString(combined));
        }
    }

    @Test
    public void recipientIsANumberOrAnAddress() {
        assertTrue(StringHandler.IsRecipientOK("+1 555 0100"));
        assertTrue(StringHandler.IsRecipientOK("me@example.com"));
        // Empty text, an address with nothing after the at sign, and plain words are all expected
        // to be rejected.
        assertFalse(StringHandler.IsRecipientOK(""));
        assertFalse(StringHandler.IsRecipientOK("me@"));
        assertFalse(StringHandler.IsRecipientOK("call me"));
    }
}
