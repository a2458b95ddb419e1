/*
 * Drives the first page of the first main tab against the per-test server, then checks what the
 * app shows and what it opens. home() launches and picks that page; loaded() waits for its three
 * blocks, which arrive off the main thread; opens() taps a view and checks the intent it starts.
 * Each tap is followed by started(), which takes the next recorded intent, so every tap must start
 * exactly one activity. Two tests stop the server or point callelor.host at another server to see
 * how a failed or malformed answer is handled.
 */
package com.callelor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.callelor.jishi.JingCaiActivity;
import com.callelor.jishi.WebActivity;
import com.callelor.jishi.WebActivity3;
import com.callelor.jishi.WebActivity_jiangcai;
import com.callelor.server.StandInServer;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 要点 home page of the 即时 tab and the pages it opens. */
public class HomeTest extends AppTestBase {

    /**
     * Does no waiting: the page is whatever ViewPager_js shows right after launch, which is its
     * first item, and its fields may still be empty until loaded() is called.
     */
    private Fragment home() throws Exception {
        Fragment screen = tab(launch().get(), 0);
        return page((ViewPager) screen.getView().findViewById(R.id.ViewPager_js));
    }

    /** Waits until the matches, the predictions and the news have all arrived. */
    private static Fragment loaded(Fragment home) throws InterruptedException {
        // The three blocks come from separate requests that can finish in any order, so all three
        // are checked. The counts 3 and 4 are the rows the server returns; with other data this
        // loop runs out after 500 rounds and fails.
        until(() -> !text(home, R.id.ls_zd_name_2).isEmpty()
                && ((RecyclerView) home.getView().findViewById(R.id.RecyclerView_jingcai)).getChildCount() == 3
                && ((RecyclerView) home.getView().findViewById(R.id.RecyclerView_xinwen)).getChildCount() == 4);
        return home;
    }

    /**
     * Casts without a check, so an id that is not a TextView throws ClassCastException instead of
     * failing an assertion.
     */
    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** Taps a view and checks the page that opens: its class and that it shows the address. */
    private String opens(View view, Class<?> page) throws Exception {
        // The click only records a start request; started() takes it back, and open() builds that
        // activity. The page must load the "url" extra exactly as given, so any rewriting of the
        // address fails the last check.
        view.performClick();
        Intent intent = started();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertEquals(url, shadowOf((WebView) open(intent).findViewById(R.id.webPage)).getLastLoadedUrl());
        return url;
    }

    @Test
    public void homeShowsTodaysMatchesPredictionsAndNews() throws Exception {
        Fragment home = loaded(home());
        assertEquals(Arrays.asList("中超", "上海海港", "北京国安", "2 : 0"), Arrays.asList(text(home, R.id.ls_name_1),
                text(home, R.id.ls_zd_name_1), text(home, R.id.ls_kd_name_1), text(home, R.id.ls_bs_1)));
        assertEquals(Arrays.asList("川崎前锋", "横滨水手", "1 : 3"), Arrays.asList(text(home, R.id.ls_zd_name_2),
                text(home, R.id.ls_kd_name_2), text(home, R.id.ls_bs_2)));
        assertEquals(Arrays.asList("老马识途", "足球小诸葛", "篮坛观察员"),
                column(home.getView().findViewById(R.id.RecyclerView_jingcai), R.id.itme_jc_tuijian));
        assertEquals("国际米兰与尤文图斯战平，积分榜胶着",
                column(home.getView().findViewById(R.id.RecyclerView_xinwen), R.id.itme_xw_title).get(0));
    }

    @Test
    public void homeTapsOpenTheirPages() throws Exception {
        Fragment home = loaded(home());
        View root = home.getView();
        String first = opens(root.findViewById(R.id.ls_click_1), WebActivity3.class);
        // Lets the main thread run its queued work, including re-enabling taps as noted in the
        // base class; without it the second click may start nothing and started() fails.
        settle();
        String second = opens(root.findViewById(R.id.ls_click_2), WebActivity3.class);
        // Both matches open under /live/football/, and the differing URLs show that each slot
        // carries its own match.
        assertTrue(first.startsWith(server.url() + "/live/football/"));
        assertNotEquals(first, second);
        assertTrue(opens(((RecyclerView) root.findViewById(R.id.RecyclerView_jingcai)).getChildAt(0), WebActivity_jiangcai.class)
                .startsWith(server.url() + "/jingcai/"));
        String news = opens(((RecyclerView) root.findViewById(R.id.RecyclerView_xinwen)).getChildAt(0), WebActivity.class);
        assertTrue(news.startsWith(server.url() + "/news/"));
        // The banner's first child is its inner ViewPager; three banner pages are expected, and
        // the first one must open the same URL as the first news row.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.home_play_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(news, opens(banner.getChildAt(0), WebActivity.class));
    }

    @Test
    public void pullToRefreshReloadsTheHomePage() throws Exception {
        // Stopping the server before launch makes the first load fail, so the fields stay as the
        // empty string rather than holding stale text.
        server.stop();
        Fragment home = home();
        assertEquals("", text(home, R.id.ls_zd_name_1));
        // The new server listens on a new port, so the refresh succeeds only if the app reads
        // callelor.host when it sends the request rather than once at launch.
        server = new StandInServer(0);
        System.setProperty("callelor.host", server.url());
        pull(home.getView().findViewById(R.id.refreshLayout), true);
        assertEquals("上海海港", text(loaded(home), R.id.ls_zd_name_1));
    }

    @Test
    public void hotPredictionsListOpensAPrediction() throws Exception {
        // js_ganuo opens the full list; after three rows arrive, row 1 must show its name, record,
        // rate and title, and its tap opens the detail page with the "url" extra under /jingcai/.
        home().getView().findViewById(R.id.js_ganuo).performClick();
        Intent intent = started();
        assertEquals(JingCaiActivity.class.getName(), intent.getComponent().getClassName());
        JingCaiActivity list = open(intent);
        RecyclerView rows = list.findViewById(R.id.RecyclerView_jingcai);
        until(() -> rows.getChildCount() == 3);
        assertTrue(texts(rows.getChildAt(1)).containsAll(Arrays.asList("足球小诸葛", "近10中7", "70%", "法甲豪门主场分析")));
        rows.getChildAt(1).performClick();
        Intent prediction = started();
        assertEquals(WebActivity_jiangcai.class.getName(), prediction.getComponent().getClassName());
        WebActivity_jiangcai page = open(prediction);
        assertTrue(prediction.getStringExtra("url").startsWith(server.url() + "/jingcai/"));
        assertEquals(prediction.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webPage)).getLastLoadedUrl());
        assertTrue(texts(page.findViewById(R.id.topbar)).contains("竞猜详情"));
    }

    /** An answer without its list empties the rows on show, so none is left that the list lost. */
    @Test
    public void brokenPredictionsAnswerEmptiesTheList() throws Exception {
        // The controller is kept so the activity can be paused and resumed, which the test expects
        // to send the request again.
        home().getView().findViewById(R.id.js_ganuo).performClick();
        ActivityController<JingCaiActivity> list = Robolectric.buildActivity(JingCaiActivity.class, started()).setup();
        RecyclerView rows = list.get().findViewById(R.id.RecyclerView_jingcai);
        until(() -> rows.getChildCount() == 3);
        // A latch of zero lets this server answer at once; the body has a model with no list, and
        // the three rows on show must drop to zero.
        HttpServer broken = answering("{\"model\":{}}", new CountDownLatch(0));
        list.pause().resume();
        until(() -> rows.getChildCount() == 0);
        broken.stop(0);
    }
}
