/*
 * Hosts the converter screens. It starts crash reporting, ties a navigation drawer to the action
 * bar, and adds the converter list in portrait. A back-stack listener swaps the drawer icon for an
 * up arrow while converter fragments are stacked. onBackPressed and the home button pop that stack
 * before falling back to drawer or default handling. Drawer and menu items open store pages, a
 * share chooser or a feedback email, or finish the activity, and most of them first log a custom
 * event through trackEvent. A promotion view is shown only when the promoted package is not
 * installed.
 */
package com.zendetor.allunitcon;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends AppCompatActivity {
    /**
     * Both onBackPressed and onOptionsItemSelected close the drawer before they pop fragments.
     */
    DrawerLayout drawerLayout;
    /**
     * The back-stack listener switches its indicator on and off, and onPostCreate syncs its state.
     */
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started first, before any listener below can call trackEvent, which logs through
        // Answers.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.main_no_ad);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerToggle =  new ActionBarDrawerToggle(this,drawerLayout,R.string.open,R.string.close);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // Registering the toggle as the drawer listener lets it animate the icon while the drawer
        // slides.
        drawerLayout.setDrawerListener(drawerToggle);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Items are matched by menu id. An id with no case does nothing, and feedback is
                // the only action that logs no event.
                switch (menuItem.getItemId()){
                    case R.id.drawer_menu_feedback:
                        sendFeedbackEmail(MainActivity.this);
                        break;
                    case R.id.drawer_menu_rate:
                        trackEvent("Rate App","Rate","clicked_drawer");
                        Uri uri1 = Uri.parse("market://details?id=com.zendetor.allunitcon");
                        Intent rateApp = new Intent(Intent.ACTION_VIEW).setData(uri1);
                        startActivity(rateApp);
                        break;
                    case R.id.drawer_menu_more_app:
                        trackEvent("More Apps","More Apps","clicked_drawer");
                        Uri uri2 = Uri.parse("market://search?q=pub:zendetor");
                        Intent moreApp = new Intent(Intent.ACTION_VIEW).setData(uri2);
                        startActivity(moreApp);
                        break;
                    case R.id.drawer_menu_exit:
                        trackEvent("Exit App","Exit","clicked_drawer");
                        finish();
                        break;
                    case R.id.drawer_menu_share_app:
                        trackEvent("Share App","share","app link");
                        startActivity(Intent.createChooser(createShareIntent(), "Share app using ?"));
                        break;
                }

                // Returning false keeps NavigationView from marking the tapped item as selected.
                // Nothing here closes the drawer.
                return  false;
            }
        });


        AppRater.onLaunch(this);

        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count above zero means MainListFragment pushed a converter in portrait.
                // Turning the indicator off lets the up arrow enabled above show instead of the
                // drawer icon.
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    Log.d("ToolCheck", "onBackStackChanged: If stack > 0");

                } else {
                    drawerToggle.setDrawerIndicatorEnabled(true);
                    Log.d("ToolCheck", "onBackStackChanged: Else");

                }
            }
        });


        // The list fragment is only added to main_cont in portrait, and only when the fragment
        // manager holds no list tagged MY_FRAG; one that it restored is kept, so adding again would
        // stack a duplicate.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && getFragmentManager().findFragmentByTag("MY_FRAG") == null)  {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.main_cont, new MainListFragment(), "MY_FRAG")
                    .commit();

        }

        // Clicking the promotion view logs an event and opens the other app's store page.
        final View adlinear = findViewById(R.id.ad_view);

        adlinear.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                trackEvent("Ad view","App","All math formula");
                Uri uri = Uri.parse("market://details?id=com.zendetor.mathsformulasCalc");
                Intent adlink = new Intent(Intent.ACTION_VIEW).setData(uri);
                startActivity(adlink);

            }});



        PackageManager pm = getPackageManager();
        boolean app_installed;


        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means the package is installed.
            pm.getPackageInfo("com.zendetor.mathsformulasCalc",
                    PackageManager.GET_ACTIVITIES);

            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;

        }

        if (app_installed) {

            // GONE also frees the view's space in the layout, not just its pixels.
            adlinear.setVisibility(View.GONE);

        } else {

            adlinear.setVisibility(View.VISIBLE);

        }


    }


    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem shareitem = menu.findItem(R.id.menu_item_share);
        Drawable drawable = shareitem.getIcon();
        // mutate gives this icon its own drawable state, so the white filter does not tint other
        // users of the same resource.
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
        shareitem.setIcon(drawable);
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restore makes the indicator match whether the drawer came back open.
        drawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {

        // The order matters: an open drawer is closed first, then a stacked converter is popped.
        // Only when neither applies does the default behaviour finish the activity.
        if(drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.LEFT);

        else if (getFragmentManager().getBackStackEntryCount() > 0){

            getFragmentManager().popBackStack();
        }

        else
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and rate are reported as handled; every other item returns super's result.
        boolean consumed = true;

        if (item.getItemId() == android.R.id.home) {

            // With fragments stacked, home acts as up. It closes an open drawer or pops one entry,
            // and never opens the drawer.
            if (getFragmentManager().getBackStackEntryCount() > 0){

                if(drawerLayout.isDrawerOpen(Gravity.START))
                    drawerLayout.closeDrawer(Gravity.LEFT);
                else
                    getFragmentManager().popBackStack();
            }
            else

            drawerToggle.onOptionsItemSelected(item);

        }

        else if (item.getItemId() == R.id.menu_rate) {

            Uri uri = Uri.parse("market://details?id=com.zendetor.allunitcon");
            Intent screen = new Intent(Intent.ACTION_VIEW).setData(uri);
            startActivity(screen);
        }

        else {
            // Share starts the chooser and still falls through to super, whose result is returned.
            if (item.getItemId() == R.id.menu_item_share) {

                startActivity(Intent.createChooser(createShareIntent(), "Share app using ?"));
            }

            consumed = super.onOptionsItemSelected(item);

        }

        return consumed;
    }




    /**
     * Builds a plain-text ACTION_SEND carrying the store link, for both the drawer item and the
     * share menu item.
     */
    private Intent createShareIntent() {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String shareBodyText = "Hey! just find a great unit conversion app get it from https://play.google.com/store/apps/details?id=com.zendetor.allunitcon";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);

        return shareIntent;
    }

    public void sendFeedbackEmail(Context context) {
        Intent i = new Intent(Intent.ACTION_SEND);

        String extraInfo = DeviceInfo.getDeviceDetails(context);

        // The resource may hold several addresses separated by ", ". Splitting turns them into the
        // String array that EXTRA_EMAIL takes.
        i.putExtra(Intent.EXTRA_EMAIL, context.getString(R.string.mail_support).split(", "));
        i.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.mail_subject));
        // The leading blank lines leave room for the user's message above a separator and the
        // device details.
        i.putExtra(Intent.EXTRA_TEXT, "\n\n----------\n" + extraInfo);

        // message/rfc822 narrows the chooser to apps that handle email.
        i.setType("message/rfc822");

        context.startActivity(Intent.createChooser(i, context.getString(R.string.send_email_title)));
    }

    public void trackEvent(String name, String category, String description) {
        // Each call logs one event with the given name and a single attribute, category mapped to
        // description.
        Answers.getInstance().logCustom(new CustomEvent(name)
                .putCustomAttribute(category, description));
    }

}
