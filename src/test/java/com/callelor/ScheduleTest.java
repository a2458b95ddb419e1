/*
 * Exercises the schedule screens: main tabs 3 and 4 show yesterday, today and tomorrow pages, and
 * tabs 1 and 2 show upcoming and finished lists that grow by a day on each pull up. list() waits
 * for the first rows, which load off the main thread. opensMatchPage() taps a row and checks the
 * match page it opens. The last tests stop the server, and some start a new one, to see what a
 * failed refresh or load-more leaves on screen. Row text is read with column(), which only sees
 * laid-out rows; the base class's 1600dp height keeps every row laid out.
 */
package com.callelor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.callelor.jishi.WebActivity2;
import com.callelor.server.StandInServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four schedule screens, as MainActivity shows them, against the stand-in server's data. */
public class ScheduleTest extends AppTestBase {

    /**
     * Waits only for a first row. The RecyclerView stays the same object across reloads, so later
     * waits on it see each update.
     */
    private RecyclerView list(Fragment page, int id) throws InterruptedException {
        RecyclerView list = page.getView().findViewById(id);
        until(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * The URL must start with the server's /live/<sport>/ path and end with "#/gk"; it is also the
     * failure message, so a mismatch shows the real address.
     */
    private void opensMatchPage(View row, String sport) throws Exception {
        row.performClick();
        Intent intent = started();
        assertEquals(WebActivity2.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith(server.url() + "/live/" + sport + "/") && url.endsWith("#/gk"));
        WebActivity2 page = open(intent);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webPage)).getLastLoadedUrl());
    }

    @Test
    public void footballByDayShowsTodayRefreshesAndOpensAMatch() throws Exception {
        // Tab 3 is the football by-day screen, and inner index 1 is today (0 is yesterday, 2 is
        // tomorrow).
        Fragment screen = tab(launch().get(), 3);
        Fragment today = innerTab(screen, R.id.SFviewpagertab, R.id.SFviewpager, 1);
        RecyclerView list = list(today, R.id.dataList);
        // The score is two separate texts, "2" and "0", and the half-time line has two spaces
        // before the score.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("中超", "上海海港", "北京国安", "2", "0", "完场", "半场  1 : 0")));
        assertEquals(4, list.getChildCount());
        pull(today.getView().findViewById(R.id.refreshLayout), true);
        // After a pull down the adapter must hold 4 items again: the refresh replaces rows, and
        // appending would give 8.
        until(() -> list.getAdapter().getItemCount() == 4);
        opensMatchPage(list.getChildAt(0), "football");
    }

    /** Each day's page keeps only the items of its own date. */
    @Test
    public void dayPagesKeepOnlyTheirDate() throws Exception {
        Fragment screen = tab(launch().get(), 3);
        List<String> yesterday = texts(list(innerTab(screen, R.id.SFviewpagertab, R.id.SFviewpager, 0), R.id.dataList));
        assertTrue(yesterday.containsAll(Arrays.asList("皇家马德里", "国际米兰")));
        assertFalse(yesterday.contains("上海海港"));
        List<String> tomorrow = texts(list(innerTab(screen, R.id.SFviewpagertab, R.id.SFviewpager, 2), R.id.dataList));
        assertTrue(tomorrow.containsAll(Arrays.asList("利物浦", "马德里竞技")));
        // 勒沃库森 belongs to a later day, reached only by paging the upcoming list; the tomorrow page
        // must not show it.
        assertFalse(tomorrow.contains("上海海港") || tomorrow.contains("勒沃库森"));
    }

    @Test
    public void basketballByDayShowsTodayAndOpensAMatch() throws Exception {
        Fragment screen = tab(launch().get(), 4);
        RecyclerView list = list(innerTab(screen, R.id.SFviewpagertab_lanqiu, R.id.SFviewpager_lanqiu, 1), R.id.dataList_lanqiu);
        assertEquals(Arrays.asList("掘金", "北京", "浙江"), column(list, R.id.dui_zhu_lanqiu));
        assertEquals(Arrays.asList("已结束", "第三节", "未开始"), column(list, R.id.bisaizhuangatai_lanqiu));
        opensMatchPage(list.getChildAt(1), "basketball");
    }

    @Test
    public void footballUpcomingAndFinishedPageDayByDay() throws Exception {
        // Tab 1 is the football upcoming/finished screen. Its ids carry _lanqiu, while the
        // basketball screen below uses the plain ids.
        Fragment screen = tab(launch().get(), 1);
        Fragment upcoming = innerTab(screen, R.id.SFviewpagertab, R.id.SFviewpager, 0);
        RecyclerView list = list(upcoming, R.id.dataList_lanqiu);
        assertEquals(Arrays.asList("拜仁慕尼黑", "巴黎圣日耳曼"), column(list, R.id.dui_zhu_lanqiu));
        // down=false drags from bottom to top, which loads the next day: 2 rows become 4, appended
        // after the first two.
        pull(upcoming.getView().findViewById(R.id.refreshLayout_lanqiu), false);
        until(() -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("拜仁慕尼黑", "巴黎圣日耳曼", "利物浦", "马德里竞技"), column(list, R.id.dui_zhu_lanqiu));
        assertFalse(column(list, R.id.bisaizhuangatai_lanqiu).contains("完场"));

        Fragment finished = innerTab(screen, R.id.SFviewpagertab, R.id.SFviewpager, 1);
        RecyclerView done = list(finished, R.id.dataList_lanqiu);
        assertEquals(Arrays.asList("上海海港", "川崎前锋"), column(done, R.id.dui_zhu_lanqiu));
        pull(finished.getView().findViewById(R.id.refreshLayout_lanqiu), false);
        until(() -> done.getChildCount() == 4);
        assertEquals(Arrays.asList("上海海港", "川崎前锋", "皇家马德里", "国际米兰"), column(done, R.id.dui_zhu_lanqiu));
        assertEquals(Arrays.asList("完场", "完场", "完场", "完场"), column(done, R.id.bisaizhuangatai_lanqiu));
    }

    @Test
    public void basketballUpcomingAndFinishedPageDayByDay() throws Exception {
        Fragment screen = tab(launch().get(), 2);
        Fragment upcoming = innerTab(screen, R.id.SFviewpagertab_lanqiu, R.id.SFviewpager_lanqiu, 0);
        RecyclerView list = list(upcoming, R.id.dataList);
        assertEquals(Arrays.asList("北京", "浙江"), column(list, R.id.dui_zhu));
        // One pull up adds the next upcoming day: 2 rows become 4.
        pull(upcoming.getView().findViewById(R.id.refreshLayout), false);
        until(() -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("北京", "浙江", "雄鹿", "山东"), column(list, R.id.dui_zhu));
        assertFalse(column(list, R.id.bisaizhuangatai).contains("已结束"));

        Fragment finished = innerTab(screen, R.id.SFviewpagertab_lanqiu, R.id.SFviewpager_lanqiu, 1);
        RecyclerView done = list(finished, R.id.dataList);
        // One finished day holds a single match; a pull up brings the earlier day's two, giving 3.
        assertEquals(Arrays.asList("掘金"), column(done, R.id.dui_zhu));
        pull(finished.getView().findViewById(R.id.refreshLayout), false);
        until(() -> done.getChildCount() == 3);
        assertEquals(Arrays.asList("掘金", "凯尔特人", "广东"), column(done, R.id.dui_zhu));
        assertEquals(Arrays.asList("已结束", "已结束", "已结束"), column(done, R.id.bisaizhuangatai));
    }

    /** Past the last day with matches, loading more adds nothing and breaks nothing. */
    @Test
    public void pagingPastTheLastDayKeepsTheList() throws Exception {
        Fragment upcoming = innerTab(tab(launch().get(), 1), R.id.SFviewpagertab, R.id.SFviewpager, 0);
        RecyclerView list = list(upcoming, R.id.dataList_lanqiu);
        // Row count after each pull up: 2 become 4, then 5, and the third and fourth pulls add
        // nothing. settle() lets a late answer land before the next pull, so a pull past the end
        // that adds rows fails the next wait.
        int[] rows = {4, 5, 5, 5};
        for (int day = 0; day < rows.length; day++) {
            pull(upcoming.getView().findViewById(R.id.refreshLayout_lanqiu), false);
            int expected = rows[day];
            until(() -> list.getChildCount() == expected);
            settle();
        }
        // Order and length together show that pulls past the end added no repeats.
        assertEquals(Arrays.asList("拜仁慕尼黑", "巴黎圣日耳曼", "利物浦", "马德里竞技", "勒沃库森"), column(list, R.id.dui_zhu_lanqiu));
    }

    /** With the server down, refresh and load more leave the rows as they were. */
    @Test
    public void serverDownLeavesTheListAsItWas() throws Exception {
        Fragment screen = tab(launch().get(), 1);
        Fragment upcoming = innerTab(screen, R.id.SFviewpagertab, R.id.SFviewpager, 0);
        RecyclerView list = list(upcoming, R.id.dataList_lanqiu);
        // With the server down, a failed pull up must keep the rows; a failed pull down empties
        // them (see the last test).
        server.stop();
        pull(upcoming.getView().findViewById(R.id.refreshLayout_lanqiu), false);
        settle();
        assertEquals(Arrays.asList("拜仁慕尼黑", "巴黎圣日耳曼"), column(list, R.id.dui_zhu_lanqiu));
        Fragment today = innerTab(tab(screen.getActivity(), 3), R.id.SFviewpagertab, R.id.SFviewpager, 1);
        // The server is already down, so list() only returns if this page loaded its rows earlier.
        RecyclerView byDay = list(today, R.id.dataList);
        pull(today.getView().findViewById(R.id.refreshLayout), false);
        settle();
        assertEquals(Arrays.asList("上海海港", "川崎前锋", "拜仁慕尼黑", "巴黎圣日耳曼"), column(byDay, R.id.dui_zhu));
    }

    /** A refresh that fails empties the rows on show and ends, so the next pull loads them again. */
    @Test
    public void failedRefreshEndsAndTheNextOneLoads() throws Exception {
        Activity main = launch().get();
        // main tab, inner tab strip, inner pager, inner tab, refresh layout, list
        int[][] pages = {{3, R.id.SFviewpagertab, R.id.SFviewpager, 1, R.id.refreshLayout, R.id.dataList},
                {4, R.id.SFviewpagertab_lanqiu, R.id.SFviewpager_lanqiu, 1, R.id.refreshLayout_lanqiu, R.id.dataList_lanqiu},
                {1, R.id.SFviewpagertab, R.id.SFviewpager, 0, R.id.refreshLayout_lanqiu, R.id.dataList_lanqiu},
                {2, R.id.SFviewpagertab_lanqiu, R.id.SFviewpager_lanqiu, 0, R.id.refreshLayout, R.id.dataList}};
        for (int[] p : pages) {
            Fragment page = innerTab(tab(main, p[0]), p[1], p[2], p[3]);
            RecyclerView list = list(page, p[5]);
            // Lets any late answers land first, so rows is the final count that the second refresh
            // must reach again.
            settle();
            int rows = list.getChildCount();
            server.stop();
            // A refresh that fails must clear the list to 0 rows.
            pull(page.getView().findViewById(p[4]), true);
            settle();
            assertEquals(0, list.getChildCount());
            // server is replaced so @After stops the running one. If the failed refresh never
            // ended, this pull would be ignored and the wait would time out.
            server = new StandInServer(0);
            System.setProperty("callelor.host", server.url());
            pull(page.getView().findViewById(p[4]), true);
            until(() -> list.getChildCount() == rows);
        }
    }
}
