/*
 * Adds and removes recipients through RecipientHandler's static methods and checks each list,
 * named by the last argument. Each list gives back its entries as the first two arguments joined
 * by a colon, in the order they were added.
 */
package di.geng.inforward.handler;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipientHandlerTest {
    @Test
    public void listsAreKeptApartByKeyInOrder() {
        RecipientHandler.AddToRecipientWithKey("a", "0123", "one");
        RecipientHandler.AddToRecipientWithKey("a", "0456", "one");
        RecipientHandler.AddToRecipientWithKey("b", "0789", "two");
        // The test expects an entry whose first part is empty to be left out of list "two", even
        // though its other arguments match the "b" entry.
        RecipientHandler.AddToRecipientWithKey("", "0789", "two");
        // This entry uses the form with no list argument, and the checks below expect it in
        // neither list.
        RecipientHandler.AddToRecipient("c", "me@example.com");

        assertEquals(Arrays.asList("a:0123", "a:0456"), RecipientHandler.GetAllRecipient("one"));
        assertEquals(Collections.singletonList("b:0789"), RecipientHandler.GetAllRecipient("two"));

        // Removing with the same first part, recipient and list takes out only that entry, so
        // "a:0456" stays in list "one" and list "two" is unchanged.
        RecipientHandler.RemoveFromRecipientWithKey("a", "0123", "one");
        RecipientHandler.RemoveFromRecipient("c", "me@example.com");
        assertEquals(Collections.singletonList("a:0456"), RecipientHandler.GetAllRecipient("one"));
        assertEquals(Collections.singletonList("b:0789"), RecipientHandler.GetAllRecipient("two"));
    }
}
