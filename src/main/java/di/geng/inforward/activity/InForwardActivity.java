/*
 * Runs the main screen: action-bar tabs are kept in step with a ViewPager whose pages come from
 * FragmentViewPagerAdapter. Picking a tab moves the pager and recolors that tab, and swiping the
 * pager selects the matching tab. A home text view shows a random entry from a string array,
 * picked again on each resume and on each tap. Static fields keep the most recently created
 * activity along with alarm and intent holders, and the options menu opens
 * AdvancedSettingsActivity.
 */
package di.geng.inforward.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import di.geng.inforward.R;
import di.geng.inforward.adapter.FragmentViewPagerAdapter;
import di.geng.inforward.command.SharedInstanceCommand;
import di.geng.inforward.command.ThemeCommand;
import di.geng.inforward.shared.SharedInstance;

import java.util.Random;

public class InForwardActivity extends AppCompatActivity implements ActionBar.TabListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * onCreate assigns this field, so it refers to the last activity that went through onCreate.
     */
    private static InForwardActivity instance = null;
    /**
     * Public static holders that this class never assigns; whatever sets them shares them across
     * the app.
     */
    public static AlarmManager alarmMgr = null;
    public static Intent alarmListenerIntent = null;
    public static PendingIntent alarmIntent = null;

    public static Intent SMSOutboxIntent = null;

    /**
     * Returns the activity recorded by the latest onCreate. If onCreate has not run yet, it builds
     * one with new, and that object has not gone through onCreate.
     */
    public static InForwardActivity getInstance() {
        if (instance == null) {
            instance = new InForwardActivity();
        }

        return instance;
    }

    private FragmentViewPagerAdapter mFragmentViewPagerAdapter;
    private ViewPager mViewPager;

    /**
     * A field initializer runs when the object is built, before onCreate, so it reads resources
     * through SharedInstance's context. That context must already be set, and the array must not
     * be empty, or updateTextViewHome fails.
     */
    private String[] wisdomToShare = SharedInstance.getInstance().getContext().getResources().getStringArray(R.array.shared_wisdom_array);
    private TextView tv_home_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded first, so getInstance returns this live activity from here on.
        instance = this;
        setContentView(R.layout.activity_in_forward);

        final ActionBar actionBar = getSupportActionBar();

        // Specify that tabs should be displayed in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setLogo(R.drawable.ic_app);

        mFragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mFragmentViewPagerAdapter);
        mViewPager.setOnPageChangeListener(this);

        // Builds one tab per adapter page, in page order, so a tab's position equals its page
        // index; onTabSelected and onPageSelected rely on this.
        for (int i = 0; i < mFragmentViewPagerAdapter.getCount(); i++) {
            ActionBar.Tab tab = actionBar.newTab();
            tab.setTabListener(this);

            tab.setCustomView(R.layout.tab_my);
            ImageView iv_tab_icon = tab.getCustomView().findViewById(R.id.tab_icon);
            iv_tab_icon.setImageResource(mFragmentViewPagerAdapter.getPageTitleIconId(i));
            TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tab_title);
            tv_tab_title.setText(mFragmentViewPagerAdapter.getPageTitle(i));
            // Tab titles use a fixed size of 12 rather than a shared font-size setting.
            ThemeCommand.SetViewTextFontSize(tab.getCustomView().findViewById(R.id.tab_title),12);


            // Adding the first tab selects it and calls onTabSelected, which uses mViewPager. That
            // is why the pager and adapter are set up before this loop.
            actionBar.addTab(tab);
        }

        // Looked up once here; onResume fills and styles it, and taps come back to onClick.
        tv_home_view = findViewById(R.id.tv_home_view);
        tv_home_view.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_in_forward, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here; anything else goes to the superclass.
        boolean rtn = true;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, AdvancedSettingsActivity.class));
        } else {
            rtn = super.onOptionsItemSelected(item);
        }

        return rtn;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The text is set before the theme is applied, so the styling step works on the new
        // message.
        updatePage();

        setupTheme();
    }

    private void updatePage(){
        updateTextViewHome();
    }

    private void updateTextViewHome(){
        Random r = new Random();
        // nextInt(length) returns 0 through length - 1; with 5 entries the index is 0 to 4. An
        // empty array makes nextInt throw.
        int i = r.nextInt(wisdomToShare.length);
        String msg = wisdomToShare[i];
        tv_home_view.setText(msg);
    }

    private void setupTheme(){
        ThemeCommand.SetupViewTheme(tv_home_view);
        ThemeCommand.SetViewTextFontSizeToSmall(tv_home_view);
        // Combining both flags centers the message vertically and horizontally.
        tv_home_view.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // The tab position is used directly as the page index; the creation loop guarantees they
        // match.
        mViewPager.setCurrentItem(tab.getPosition());
        // Marks the selected tab's icon and title with the switcher-on color; onTabUnselected puts
        // the default theme back.
        ThemeCommand.SetViewColor(tab.getCustomView().findViewById(R.id.tab_icon), SharedInstanceCommand.GetSwitcherOnColor());
        ThemeCommand.SetViewColor(tab.getCustomView().findViewById(R.id.tab_title), SharedInstanceCommand.GetSwitcherOnColor());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        ThemeCommand.SetupViewTheme(tab.getCustomView().findViewById(R.id.tab_icon));
        ThemeCommand.SetupViewTheme(tab.getCustomView().findViewById(R.id.tab_title));
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe selects the matching tab, which calls onTabUnselected for the old tab and
        // onTabSelected for the new one, so the colors follow the swipe.
        getSupportActionBar().setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Do nothing
    }

    @Override
    public void onClick(View v) {
        // Only the home text view registers this activity as its click listener here. A tap shows
        // a new random message and a toast.
        switch (v.getId()) {
            case R.id.tv_home_view: {
                updateTextViewHome();
                Toast.makeText(this, getResources().getString(R.string.toast_tv_home_view),
                        Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
