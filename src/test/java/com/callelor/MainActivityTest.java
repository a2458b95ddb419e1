/*
 * Checks the shape of MainActivity: the six main tabs and the screen class behind each, and that
 * nested pagers stay correct. Screens are found by class with screen(), which searches the
 * activity's support fragment manager, and views are looked up inside each screen's own view
 * because several layouts reuse one pager id. The last two tests rebuild views with detach/attach
 * and rebuild the whole activity with recreate(), then count tabs and check that every restored
 * page loads content.
 */
package com.callelor;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.callelor.jishi2.JiShi2Fragment;
import com.callelor.jishi2.WebFragment;
import com.callelor.my.MyFragment;
import com.callelor.saicheng.ListFragment;
import com.callelor.saicheng.List_LanQiuFragment;
import com.callelor.saicheng.SaiChengFragment;
import com.callelor.saicheng.SaiCheng_LanQiuFragment;
import com.callelor.saicheng2.LanQiuListFragment;
import com.callelor.saicheng2.SaiChengLanQiu2Fragment;
import com.callelor.saicheng2.SaiChengZuqiu2Fragment;
import com.callelor.saicheng2.ZuQiuListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void launcherShowsSixTabsAndSwitchesToEach() throws Exception {
        Activity main = launch().get();
        assertTrue(main instanceof MainActivity);
        // texts() walks visible views depth-first, so the order must match the tabs left to right,
        // and any other visible text in the tab bar breaks this equality.
        assertEquals(Arrays.asList("即时", "足球赛程", "篮球赛程", "足球比分", "篮球比分", "我的"), texts(main.findViewById(R.id.main_tab)));
        // The array order is the tab index, so screens[i] is what tab(main, i) must return.
        Class<?>[] screens = {JiShi2Fragment.class, SaiChengZuqiu2Fragment.class, SaiChengLanQiu2Fragment.class,
                SaiChengFragment.class, SaiCheng_LanQiuFragment.class, MyFragment.class};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(screens[i].isInstance(tab(main, i)));
            assertEquals(i, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        }
    }

    /** Screens whose layouts share a pager id must still each fill their own pager. */
    @Test
    public void eachScreenFillsItsOwnPager() throws Exception {
        MainActivity main = (MainActivity) launch().get();
        // SaiChengFragment and SaiChengZuqiu2Fragment both use SFviewpager, and both basketball
        // screens use SFviewpager_lanqiu, so an activity-wide lookup would find only the first of
        // each pair. Each page's view must have its own screen's pager as parent; getItem must
        // return the page already shown, since a new fragment has no view and getView() would be
        // null.
        Fragment[] screens = {screen(main, SaiChengFragment.class), screen(main, SaiChengZuqiu2Fragment.class),
                screen(main, SaiCheng_LanQiuFragment.class), screen(main, SaiChengLanQiu2Fragment.class)};
        int[] pagers = {R.id.SFviewpager, R.id.SFviewpager, R.id.SFviewpager_lanqiu, R.id.SFviewpager_lanqiu};
        for (int i = 0; i < screens.length; i++) {
            ViewPager pager = screens[i].getView().findViewById(pagers[i]);
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
            for (int p = 0; p < adapter.getCount(); p++) {
                assertSame(pager, adapter.getItem(p).getView().getParent());
            }
        }
    }

    /** A screen whose view is made again, as when it comes back from the back stack, keeps one set of tabs. */
    @Test
    public void rebuiltScreensKeepOneSetOfTabs() throws Exception {
        MainActivity main = (MainActivity) launch().get();
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment[] screens = {screen(main, JiShi2Fragment.class), screen(main, SaiChengZuqiu2Fragment.class),
                screen(main, SaiChengLanQiu2Fragment.class), screen(main, SaiChengFragment.class), screen(main, SaiCheng_LanQiuFragment.class)};
        int[] pagers = {R.id.ViewPager_js, R.id.SFviewpager, R.id.SFviewpager_lanqiu, R.id.SFviewpager, R.id.SFviewpager_lanqiu};
        // Expected counts: 4 for the first screen (home plus three web sections), 2 for each
        // upcoming/finished screen, 3 for each by-day screen.
        int[] tabs = {4, 2, 2, 3, 3};
        for (int i = 0; i < screens.length; i++) {
            // commitNow runs each step at once, so the view is rebuilt before the lookup. If a
            // rebuilt view added its tabs again, the counts would double, for example 3 becoming
            // 6.
            manager.beginTransaction().detach(screens[i]).commitNow();
            manager.beginTransaction().attach(screens[i]).commitNow();
            ViewPager pager = screens[i].getView().findViewById(pagers[i]);
            assertEquals(tabs[i], pager.getAdapter().getCount());
        }
    }

    /** After the system rebuilds the app (rotation, restore), each page comes back with its own section or day. */
    @Test
    public void recreatedAppRestoresEveryPage() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        // recreate() rebuilds the activity from saved state, so the pages come back through the
        // fragment managers rather than from a fresh adapter.
        controller.recreate();
        settle();
        List<Fragment> pages = new ArrayList<>();
        // Restored pager pages live in each screen's child fragment manager, not in the
        // activity's.
        for (Fragment screen : ((MainActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            pages.addAll(screen.getChildFragmentManager().getFragments());
        }
        int lists = 0;
        for (Fragment page : pages) {
            // Web pages receive their content through loadDataWithBaseURL, so each one waits for
            // that call and must contain the football section's text.
            if (page instanceof WebFragment) {
                WebView web = page.getView().findViewById(R.id.webPage);
                until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
                assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("/football 栏目内容"));
            }
            if (page instanceof ListFragment || page instanceof List_LanQiuFragment || page instanceof ZuQiuListFragment || page instanceof LanQiuListFragment) {
                // ListFragment and LanQiuListFragment hold dataList; the other two hold
                // dataList_lanqiu, matching the ids ScheduleTest uses for each screen.
                RecyclerView list = page.getView().findViewById(page instanceof ListFragment || page instanceof LanQiuListFragment ? R.id.dataList : R.id.dataList_lanqiu);
                until(() -> list.getChildCount() > 0);
                lists++;
            }
        }
        // 10 = 3 day pages on each of the two by-day screens plus 2 pages on each of the two
        // upcoming/finished screens.
        assertEquals(10, lists);
    }
}
