/*
 * Robolectric tests for the main screen: its three action bar tabs, the pager they drive, the line
 * on the home view, the static instance and the settings menu item. Each test builds a fresh
 * resumed activity and takes the action bar and pager from it. Titles, icons and colours are read
 * through each tab's custom view.
 */
package di.geng.inforward.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import di.geng.inforward.R;
import di.geng.inforward.command.SharedInstanceCommand;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InForwardActivityTest {
    private InForwardActivity activity;
    private ActionBar actionBar;
    private ViewPager pager;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(InForwardActivity.class).setup().get();
        actionBar = activity.getSupportActionBar();
        pager = activity.findViewById(R.id.pager);
    }

    private View tabView(int position, int id) {
        // Each tab has a custom view holding tab_title and tab_icon, and this helper finds one of
        // them by id.
        return actionBar.getTabAt(position).getCustomView().findViewById(id);
    }

    @Test
    public void showsThreeTabsWithTheSelectedOneInTheSwitcherOnColor() {
        String[] titles = new String[actionBar.getTabCount()];
        for (int i = 0; i < titles.length; i++)
            titles[i] = ((TextView) tabView(i, R.id.tab_title)).getText().toString();
        assertArrayEquals(new String[]{"Monitor", "Recipient", "History"}, titles);
        // getCreatedFromResId tells which drawable resource the icon was loaded from; for tab 1
        // that is ic_recipient.
        assertEquals(R.drawable.ic_recipient,
                shadowOf(((ImageView) tabView(1, R.id.tab_icon)).getDrawable()).getCreatedFromResId());

        // Tab 0 is selected at start and shows its title in the switcher-on colour; the other tabs
        // use the plain text colour.
        int on = SharedInstanceCommand.GetSwitcherOnColor();
        assertEquals(on, ((TextView) tabView(0, R.id.tab_title)).getCurrentTextColor());
        assertEquals(SharedInstanceCommand.GetTextViewColor(), ((TextView) tabView(1, R.id.tab_title)).getCurrentTextColor());
    }

    @Test
    public void tappingATabMovesThePagerAndSwipingThePagerSelectsItsTab() {
        ((View) actionBar.getTabAt(2).getCustomView().getParent()).performClick();
        // Idling one second lets the pager's scroll finish before its position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(SharedInstanceCommand.GetSwitcherOnColor(), ((TextView) tabView(2, R.id.tab_title)).getCurrentTextColor());
        assertEquals(SharedInstanceCommand.GetTextViewColor(), ((TextView) tabView(0, R.id.tab_title)).getCurrentTextColor());

        // Moving the pager directly must select the matching tab, so the two stay in step in both
        // directions.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, actionBar.getSelectedNavigationIndex());
    }

    @Test
    public void tappingTheHomeLineShowsALineAndTheToast() {
        TextView home = activity.findViewById(R.id.tv_home_view);
        String[] lines = activity.getResources().getStringArray(R.array.shared_wisdom_array);
        // Only membership in the array is checked, since the test does not fix which line is
        // shown.
        assertTrue(Arrays.asList(lines).contains(home.getText().toString()));
        assertEquals(SharedInstanceCommand.GetTextFontSizeSmall(), home.getTextSize(), 0.01);

        // A tap puts a line from the same array on the home view and shows the toast.
        home.performClick();
        assertTrue(Arrays.asList(lines).contains(home.getText().toString()));
        assertEquals(activity.getString(R.string.toast_tv_home_view), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getInstanceReturnsTheRunningActivity() {
        // getInstance must return the activity that was set up last.
        assertSame(activity, InForwardActivity.getInstance());
    }

    @Test
    public void settingsOpensTheSettingsScreen() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvancedSettingsActivity.class.getName(), next.getComponent().getClassName());
        AdvancedSettingsActivity settings = Robolectric.buildActivity(AdvancedSettingsActivity.class, next).setup().get();
        // Six rows, the same six dialogs that AdvancedSettingsActivityTest opens by position.
        assertEquals(6, ((ListView) settings.findViewById(R.id.lv_advanced_settings)).getCount());
    }
}
