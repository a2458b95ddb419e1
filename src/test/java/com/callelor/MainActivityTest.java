package com.callelor;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.callelor.jishi2.JiShi2Fragment;
import com.callelor.my.MyFragment;
import com.callelor.saicheng.SaiChengFragment;
import com.callelor.saicheng.SaiCheng_LanQiuFragment;
import com.callelor.saicheng2.SaiChengLanQiu2Fragment;
import com.callelor.saicheng2.SaiChengZuqiu2Fragment;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void launcherShowsSixTabsAndSwitchesToEach() throws Exception {
        Activity main = launch().get();
        assertTrue(main instanceof MainActivity);
        assertEquals(Arrays.asList("即时", "足球赛程", "篮球赛程", "足球比分", "篮球比分", "我的"), texts(main.findViewById(R.id.main_tab)));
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
}
