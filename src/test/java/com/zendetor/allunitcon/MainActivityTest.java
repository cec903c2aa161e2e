/*
 * Checks MainActivity's navigation and outgoing intents: the drawer menu, the options menu, the
 * home button and back press on the list and on a converter, the promo view, and the
 * portrait/landscape layouts. Started intents are read one at a time from the shadow activity.
 * Analytics events are confirmed by scanning log lines under the "Answers" tag, where the event
 * logger writes each event as its name, a space and its attribute map. Fragments are found by
 * container id and the back-stack count. The main looper is idled after list clicks and pops, so
 * posted fragment transactions take effect before any assertion.
 */
package com.zendetor.allunitcon;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Each call takes the oldest intent not yet read, so calls must follow the order in which the
     * actions ran.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Share and feedback go through a chooser. The action is checked first, then the wrapped
     * intent is taken from EXTRA_INTENT.
     */
    private static Intent inside(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void assertStorePage(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /**
     * Matches the whole log message, for example "Rate App {Rate=clicked_drawer}". A different
     * attribute value or order fails.
     */
    private static void assertEventSent(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            if (item.msg.equals(event)) return;
        }
        throw new AssertionError("no event " + event);
    }

    /**
     * Runs the item's action as if it were tapped, with no flags.
     */
    private void drawerItem(int id) {
        NavigationView nav = (NavigationView) activity.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(id, 0);
    }

    private Toolbar actionBar() {
        return (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
    }

    /** Taps the action bar's home button (drawer icon or up arrow). */
    private void home() {
        // The first ImageButton child is taken as the navigation button. Either the drawer icon or
        // the up arrow is that child, depending on the screen.
        Toolbar bar = actionBar();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no home button");
    }

    /** Lets the drawer's slide run to its end, as drawing frames would. */
    private boolean drawerOpenAfterSlide() {
        // 100 steps of 10 ms give one second of simulated time. computeScroll advances the
        // drawer's scroller each step, because no frames are drawn to do it.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.START);
    }

    /** The category list: the layout's list fragment in landscape, the one in main_cont in portrait. */
    private ListView list() {
        // The landscape layout has no main_cont, so the list comes from listFrag there. In both
        // cases the fragment's root view is cast to the ListView.
        return (ListView) (activity.findViewById(R.id.main_cont) == null
                ? shownIn(R.id.listFrag) : shownIn(R.id.main_cont)).getView();
    }

    private void openConverter(int position) {
        // The click uses a null view. Idling applies the fragment change the click posts.
        list().performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    private Fragment shownIn(int container) {
        return activity.getFragmentManager().findFragmentById(container);
    }

    @Test
    public void drawerMenuItemsActAndSendTheirEvents() {
        launch();

        // The feedback chooser wraps an rfc822 mail. Its body must begin with the device details
        // in the "App version: <name> (<code>)\nAndroid: " form, here 1.0 (1).
        drawerItem(R.id.drawer_menu_feedback);
        Intent chooser = nextStarted();
        assertEquals("Send feedback", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = inside(chooser);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(Arrays.asList("support@example.com"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("All unit converter feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 1.0 (1)\nAndroid: "));

        drawerItem(R.id.drawer_menu_rate);
        assertStorePage("market://details?id=com.zendetor.allunitcon", nextStarted());
        assertEventSent("Rate App {Rate=clicked_drawer}");

        drawerItem(R.id.drawer_menu_more_app);
        assertStorePage("market://search?q=pub:zendetor", nextStarted());
        assertEventSent("More Apps {More Apps=clicked_drawer}");

        drawerItem(R.id.drawer_menu_share_app);
        Intent share = inside(nextStarted());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.zendetor.allunitcon"));
        assertEventSent("Share App {share=app link}");

        drawerItem(R.id.drawer_menu_exit);
        // Exit finishes the activity and still logs its event.
        assertTrue(activity.isFinishing());
        assertEventSent("Exit App {Exit=clicked_drawer}");
    }

    @Test
    public void optionsMenuSharesWithAWhiteIconAndRates() {
        launch();
        MenuItem share = actionBar().getMenu().findItem(R.id.menu_item_share);
        // The share icon is tinted white with an SRC_IN color filter, compared by filter equality.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN), share.getIcon().getColorFilter());

        actionBar().getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        assertEquals("text/plain", inside(nextStarted()).getType());

        // performIdentifierAction returns true only if the item was handled.
        assertTrue(actionBar().getMenu().performIdentifierAction(R.id.menu_rate, 0));
        assertStorePage("market://details?id=com.zendetor.allunitcon", nextStarted());
    }

    @Test
    public void homeTogglesTheDrawerOnTheListAndGoesUpFromAConverter() {
        launch();
        // On the list, home opens the drawer and a second tap closes it.
        home();
        assertTrue(drawerOpenAfterSlide());
        home();
        assertFalse(drawerOpenAfterSlide());

        openConverter(1);
        // In portrait a converter replaces the list in main_cont and adds one back-stack entry.
        // The drawer icon gives way to the up arrow.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        assertTrue(shownIn(R.id.main_cont) instanceof LengthFragment);
        assertFalse(activity.drawerToggle.isDrawerIndicatorEnabled());

        ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).openDrawer(Gravity.START);
        assertTrue(drawerOpenAfterSlide());
        // With the drawer open over a converter, home only closes the drawer; the back stack is
        // untouched.
        home();
        assertFalse(drawerOpenAfterSlide());
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());

        // A second home pops the converter. Idling applies the pop, and the drawer icon returns.
        home();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertTrue(shownIn(R.id.main_cont) instanceof MainListFragment);
        assertTrue(activity.drawerToggle.isDrawerIndicatorEnabled());
    }

    @Test
    public void backClosesTheDrawerThenPopsTheConverterThenLeaves() {
        launch();
        // Position 4 is Temperature. Back then undoes things in order: the drawer closes, the
        // converter is popped, and the last back finishes the activity.
        openConverter(4);
        ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).openDrawer(Gravity.START);
        assertTrue(drawerOpenAfterSlide());

        activity.onBackPressed();
        assertFalse(drawerOpenAfterSlide());
        assertTrue(shownIn(R.id.main_cont) instanceof TemperatureConverterFragment);

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shownIn(R.id.main_cont) instanceof MainListFragment);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoViewOpensTheOtherAppsStorePageUnlessItIsInstalled() {
        launch();
        View promo = activity.findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, promo.getVisibility());
        promo.performClick();
        assertStorePage("market://details?id=com.zendetor.mathsformulasCalc", nextStarted());
        assertEventSent("Ad view {App=All math formula}");

        // Registers a package under the promoted app's name. The test then launches again, and the
        // promo view must be gone.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.zendetor.mathsformulasCalc";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        launch();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void turningThePhoneKeepsTheListAndShowsTheConverterBesideIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Qualifiers are set before recreate, so the new activity is built in landscape. There a
        // converter goes into detailFrame beside the list, with no back-stack entry.
        RuntimeEnvironment.setQualifiers("land");
        activity = controller.recreate().get();
        assertEquals(10, list().getCount());
        assertTrue(list().isShown());
        openConverter(6);
        assertTrue(shownIn(R.id.detailFrame) instanceof SpeedConverterFragment);
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertTrue(list().isShown());

        // Back in portrait, main_cont shows the list again, not the speed converter that was open
        // in landscape.
        RuntimeEnvironment.setQualifiers("port");
        activity = controller.recreate().get();
        assertTrue(shownIn(R.id.main_cont) instanceof MainListFragment);
        assertEquals(10, list().getCount());
        assertTrue(list().isShown());

        // An activity first created in landscape must still show the list after turning to
        // portrait, even with no converter ever opened.
        RuntimeEnvironment.setQualifiers("land");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        RuntimeEnvironment.setQualifiers("port");
        activity = controller.recreate().get();
        assertTrue(list().isShown());
    }
}
