/*
 * Tests the web tabs of the first main screen and the link pages they open. The fetched HTML is
 * cut down and passed to the WebView through loadDataWithBaseURL; cleaned() reads it back and
 * checks what was removed and added. Link taps are made by calling the WebView's client directly,
 * and the intent recorded by started() shows what opened. The last test points callelor.host at a
 * gated server so that a page arrives only after the activity is destroyed.
 */
package com.callelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.callelor.jishi2.JiShi2Fragment;
import com.callelor.jishi2.WebJiShi2Activity;
import com.callelor.server.Launch;
import com.callelor.server.StandInServer;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The site's pages: the 足球/篮球/专栏 tabs of 即时 and the link pages they open. */
public class WebPagesTest extends AppTestBase {

    /** Waits for the cleaned page and checks that the site's dress is gone and the app's name is in. */
    private static String cleaned(WebView web) throws InterruptedException {
        // Waits for loadDataWithBaseURL rather than a URL load, since that call carries the
        // cut-down HTML.
        ShadowWebView shadow = shadowOf(web);
        until(() -> shadow.getLastLoadDataWithBaseURL() != null);
        String html = shadow.getLastLoadDataWithBaseURL().data;
        // The tags are matched without the closing bracket, so a tag with attributes is caught
        // too; the HTML is the failure message.
        assertFalse(html, html.contains("<header") || html.contains("<footer") || html.contains("<nav") || html.contains(StandInServer.SITE));
        assertTrue(html, html.contains("Callelor"));
        return html;
    }

    @Test
    public void sectionTabsShowTheCleanedSiteAndOpenLinks() throws Exception {
        Fragment screen = tab(launch().get(), 0);
        // Inner tabs 1 to 3 hold these sections; tab 0 is the home page that HomeTest covers.
        String[] sections = {"/football", "/basketball", "/column"};
        for (int i = 0; i < sections.length; i++) {
            Fragment page = innerTab(screen, R.id.SmartTabLayout_js, R.id.ViewPager_js, i + 1);
            WebView web = page.getView().findViewById(R.id.webPage);
            assertTrue(cleaned(web).contains(sections[i] + " 栏目内容"));
            // Calling the client directly, as a link tap in the WebView would, must start
            // WebJiShi2Activity with the tapped address as its "url" extra.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/column/1");
            Intent intent = started();
            assertEquals(WebJiShi2Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(server.url() + "/column/1", intent.getStringExtra("url"));
        }
    }

    @Test
    public void linkPageHidesTheBarOnColumnsAndClosesOnSectionLinks() throws Exception {
        // Inner tab 3 is the /column section.
        Fragment page = innerTab(tab(launch().get(), 0), R.id.SmartTabLayout_js, R.id.ViewPager_js, 3);
        WebView section = page.getView().findViewById(R.id.webPage);
        shadowOf(section).getWebViewClient().shouldOverrideUrlLoading(section, server.url() + "/column/1");
        WebJiShi2Activity column = open(started());
        // A /column/ page hides its top bar; the /news/ page below must show it.
        assertEquals(View.GONE, column.findViewById(R.id.topbar).getVisibility());
        WebView web = column.findViewById(R.id.webPage);
        String html = cleaned(web);
        // Body text is kept while the site's navigation text is removed.
        assertTrue(html.contains("正文内容") && !html.contains("导航栏"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/news/3");
        // A link to another article opens a new page and leaves this one open; a section address
        // such as /football finishes the page instead.
        assertFalse(column.isFinishing());
        WebJiShi2Activity news = open(started());
        assertEquals(server.url() + "/news/3", news.getIntent().getStringExtra("url"));
        assertEquals(View.VISIBLE, news.findViewById(R.id.topbar).getVisibility());
        WebView newsWeb = news.findViewById(R.id.webPage);
        shadowOf(newsWeb).getWebViewClient().shouldOverrideUrlLoading(newsWeb, server.url() + "/football");
        assertTrue(news.isFinishing());
    }

    /** A section page that arrives after the app was closed is shown to no one and breaks nothing. */
    @Test
    public void sectionPageArrivingAfterTheAppClosed() throws Exception {
        // Records exceptions from any thread, including the one that receives the answer. The list
        // is copy-on-write because the recording thread and the test thread both touch it.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // A latch of one holds every answer until countDown(); answering() also points
        // callelor.host at this server, so the launch's requests wait here.
        CountDownLatch gate = new CountDownLatch(1);
        HttpServer slow = answering("<html><body><p>" + StandInServer.SITE + "</p></body></html>", gate);
        try {
            ActivityController<? extends Activity> main = Launch.start();
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = screen((MainActivity) main.get(), JiShi2Fragment.class)
                    .getView().findViewById(R.id.ViewPager_js);
            // Item 1 is the football section; its view may appear only after queued work runs, so
            // the test waits for it.
            Fragment football = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
            until(() -> football.getView() != null);
            WebView web = football.getView().findViewById(R.id.webPage);
            // The activity is destroyed before the gate opens, so the page lands after it is gone.
            main.pause().stop().destroy();
            gate.countDown();
            // The wait ends only on a crash or on data reaching the detached WebView, so the page
            // must still be loaded into it rather than dropped.
            until(() -> !crashes.isEmpty() || shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Restores the old handler so later tests do not have their crashes recorded into this
            // list.
            Thread.setDefaultUncaughtExceptionHandler(before);
            slow.stop(0);
        }
    }
}
