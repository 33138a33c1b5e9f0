/*
 * Supplies the three main pages, with a title, an icon and a fragment for each. Three parallel
 * arrays are indexed by page position.
 */
package di.geng.inforward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import di.geng.inforward.R;
import di.geng.inforward.fragment.HistoryFragment;
import di.geng.inforward.fragment.MonitorFragment;
import di.geng.inforward.fragment.RecipientFragment;
import di.geng.inforward.shared.SharedInstance;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {


    /**
     * The titles are read from SharedInstance's context when the adapter is constructed, so that
     * context must be set before this point.
     */
    private String[] viewPagerTitles = {
            SharedInstance.getInstance().getContext().getResources().getString(R.string.action_bar_tab_monitor),
            SharedInstance.getInstance().getContext().getResources().getString(R.string.action_bar_tab_recipient),
            SharedInstance.getInstance().getContext().getResources().getString(R.string.action_bar_tab_history)
    };

    private int[] viewPagerIconIds = {
            R.drawable.ic_eye_open,
            R.drawable.ic_recipient,
            R.drawable.ic_history
    };

    /**
     * The fragments are created once with the adapter, and getItem returns the same instance for a
     * position every time.
     */
    private Fragment[] fragments = {
            new MonitorFragment(),
            new RecipientFragment(),
            new HistoryFragment()
    };


    public FragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the icon and fragment arrays must be at least
        // this long, or getItem and getPageTitleIconId go out of range.
        return viewPagerTitles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return viewPagerTitles[position];
    }

    public int getPageTitleIconId(int position) {
        return viewPagerIconIds[position];
    }
}
