/*
 * Sets the shared filter start and end times as hour:minute strings and checks that FilterCommand
 * compares them by time of day, returning negative, zero or positive.
 */
package di.geng.inforward.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterCommandTest {
    @Test
    public void comparesTheStartTimeOfDayToTheEnd() {
        SharedInstanceCommand.SetFilterTimeStart("9:05");
        SharedInstanceCommand.SetFilterTimeEnd("18:00");
        // A plain string comparison would put "9:05" after "18:00", so a negative result shows the
        // comparison works on times.
        assertTrue(FilterCommand.CompareStartTimeToEndTime() < 0);
        SharedInstanceCommand.SetFilterTimeEnd("9:05");
        assertEquals(0, FilterCommand.CompareStartTimeToEndTime());
        // The start is still 9:05, and 8:30 is earlier, so the sign turns positive.
        SharedInstanceCommand.SetFilterTimeEnd("8:30");
        assertTrue(FilterCommand.CompareStartTimeToEndTime() > 0);
    }
}
