/*
 * Runs the app's screens under Robolectric: it starts each activity, clicks its views and checks
 * dialogs, toasts, alerts, permission requests, notifications and the activity each screen starts
 * next. launch starts whichever activity the manifest names as launcher. open first fails unless a
 * started intent names the expected class, then builds that class from it. Timed behaviour is
 * checked on the paused main looper's virtual clock: idle runs every task posted within the given
 * time, so asserts just before and at a delay fix its length. Ad loading shows up only as a
 * failure in the log.
 */
package com.solbeno.solbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Used for strings, broadcasts, granted permissions and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as Android does: the launcher intent of the manifest. */
    static Activity launch() throws ClassNotFoundException {
        // Resolves the manifest's launcher activity; with none it returns null and getComponent
        // throws.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible, so the screen's onCreate
        // and onResume work has run.
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    /**
     * Building from the intent passes its extras to the new activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity from) {
        // Takes one started intent off Robolectric's record, or returns null if there is none.
        // Tests call it once first to drop Home's own Terms1 start.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // Runs every task due within the time, including delayed dialog dismissals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static CharSequence text(Dialog dialog, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText();
    }

    /**
     * The latest dialog shows the message, and is gone after the given time, not before (starting
     * a screen moves Robolectric's clock on by a frame or so).
     */
    private static void assertShownFor(String message, long millis) {
        // The cast needs the latest shown dialog to be a ProgressDialog.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // With 16000, the dialog must still show at 15900 and be gone at 16000.
        idle(millis - 100);
        assertTrue(dialog.isShowing());
        idle(100);
        assertFalse(dialog.isShowing());
    }

    private static void assertAlert(String title, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is looked up by the AppCompat id, so a dialog without that view fails here
        // with a NullPointerException.
        assertEquals(title, text(dialog, androidx.appcompat.R.id.alertTitle).toString());
        assertEquals(message, text(dialog, android.R.id.message).toString());
    }

    private void assertShowsTerms(Activity terms) {
        ViewGroup content = terms.findViewById(android.R.id.content);
        // The terms text must be the first child of the layout's root view.
        TextView shown = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(app.getString(R.string.terms), shown.getText().toString());
    }

    // job 1
    @Test
    public void launchShowsHomeWithLoadingDialogAndOpensTerms1() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof Home);
        assertNotNull(home.findViewById(R.id.ImageView01));
        // Home's Loading... dialog lasts 16 seconds.
        assertShownFor("Loading...", 16000);
        // Home starts Terms1 by itself, with no click.
        assertEquals(Terms1.class.getName(), next(home).getComponent().getClassName());
    }

    // job 2
    @Test
    public void terms1ShowsTheTermsAndBackReturnsToHome() throws Exception {
        Activity home = launch();
        Terms1 terms = open(Terms1.class, next(home));
        assertShowsTerms(terms);
        // Back finishes Terms1 and leaves Home open under it.
        terms.onBackPressed();
        assertTrue(terms.isFinishing());
        assertFalse(home.isFinishing());
    }

    // job 3
    @Test
    public void termsLinkOpensTermsAndFinishesHome() throws Exception {
        Activity home = launch();
        // Drops the automatic Terms1 intent so the next read is the one the click starts.
        next(home);
        home.findViewById(R.id.TextView05).performClick();
        assertShowsTerms(open(Terms.class, next(home)));
        // Unlike the start button, the terms link also finishes Home.
        assertTrue(home.isFinishing());
    }

    // job 4
    @Test
    public void startOpensHome1() throws Exception {
        Activity home = launch();
        next(home);
        home.findViewById(R.id.ImageView01).performClick();
        open(Home1.class, next(home));
        assertFalse(home.isFinishing());
    }

    // job 5
    @Test
    public void eitherGenderOpensTheCallDurationScreen() {
        // Each pass builds a new Home1. Both ImageView01 and male lead to Activity6 and finish
        // Home1.
        for (int button : new int[]{R.id.ImageView01, R.id.male}) {
            Home1 home1 = Robolectric.buildActivity(Home1.class).setup().get();
            // Home1 and Activity6 each show Loading... for 6 seconds.
            assertShownFor("Loading...", 6000);
            home1.findViewById(button).performClick();
            assertTrue(home1.isFinishing());
            open(Activity6.class, next(home1));
            assertShownFor("Loading...", 6000);
        }
        boolean answered = false;
        // At least one failed ad load must be logged under the ContentValues tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ContentValues")) {
            answered |= item.msg.startsWith("No ad was loaded");
        }
        assertTrue(answered);
    }

    // job 6
    @Test
    public void callDurationOffersSixDurationsAndNextOpensHome2() {
        Activity6 screen = Robolectric.buildActivity(Activity6.class).setup().get();
        assertEquals("Select call duration of interest:",
                ((TextView) screen.findViewById(R.id.TextView05)).getText().toString());
        Spinner spinner = screen.findViewById(R.id.spinner);
        // There are six items, 1 Minute to 6 Minute, so index 2 is 3 Minute.
        assertEquals(6, spinner.getCount());
        assertEquals("1 Minute", spinner.getItemAtPosition(0));
        assertEquals("6 Minute", spinner.getItemAtPosition(5));
        spinner.setSelection(2);
        // A spinner reports its selection during layout, so layout and idle make the listener run
        // and toast the chosen text.
        spinner.layout(0, 0, 100, 100);
        idle(0);
        assertEquals("3 Minute", ShadowToast.getTextOfLatestToast());
        // male acts as Next here: it finishes the screen and starts Home2.
        screen.findViewById(R.id.male).performClick();
        assertTrue(screen.isFinishing());
        open(Home2.class, next(screen));
    }

    // job 7
    @Test
    public void matchingShowsTheMrecAfterFiveSeconds() {
        Home2 home2 = Robolectric.buildActivity(Home2.class).setup().get();
        RelativeLayout mrec = home2.findViewById(R.id.startAppMrec);
        View connected = home2.findViewById(R.id.TextView05);
        ProgressDialog matching = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Matching call wait...", shadowOf(matching).getMessage().toString());
        // At 4900 ms no MREC view has been added and the connected label is hidden. At 5000 ms one
        // view is in and the label shows.
        idle(4900);
        assertEquals(0, mrec.getChildCount());
        assertEquals(View.GONE, connected.getVisibility());
        idle(100);
        assertEquals(1, mrec.getChildCount());
        assertEquals(View.VISIBLE, connected.getVisibility());
        // The dialog stays until 16000 ms: it is still showing at 15900 (5000 + 10900) and gone
        // 100 ms later.
        idle(10900);
        assertTrue(matching.isShowing());
        idle(100);
        assertFalse(matching.isShowing());
    }

    // job 8
    @Test
    public void reportShowsUserReported() {
        Home2 home2 = Robolectric.buildActivity(Home2.class).setup().get();
        home2.findViewById(R.id.report).performClick();
        assertAlert("User reported", "You will no longer match with the current caller. We might barn the user after further investigations");
        // Report keeps Home2 open, while block shows the same message and finishes it.
        assertFalse(home2.isFinishing());
    }

    // job 9
    @Test
    public void blockShowsUserBlockedAndFinishes() {
        Home2 home2 = Robolectric.buildActivity(Home2.class).setup().get();
        home2.findViewById(R.id.block).performClick();
        assertAlert("User blocked", "You will no longer match with the current caller. We might barn the user after further investigations");
        assertTrue(home2.isFinishing());
    }

    // job 10
    @Test
    public void endCallReturnsHome() {
        Home2 home2 = Robolectric.buildActivity(Home2.class).setup().get();
        // ImageView01 ends the call here.
        home2.findViewById(R.id.ImageView01).performClick();
        assertTrue(home2.isFinishing());
        open(Home.class, next(home2));
    }

    // job 11
    @Test
    public void home2AsksForStoragePermissionsUnlessAllAreGranted() {
        Home2 home2 = Robolectric.buildActivity(Home2.class).setup().get();
        // With nothing granted, Home2 asks for both storage permissions under request code 200.
        assertEquals(200, shadowOf(home2).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(home2).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(home2).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home2).getLastRequestedPermission().requestedPermissions[1]);

        // Grants on the application hold for later activities in this test. Storage and camera
        // without audio still trigger a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Home2 withoutAudio = Robolectric.buildActivity(Home2.class).setup().get();
        assertNotNull(shadowOf(withoutAudio).getLastRequestedPermission());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Only with all four permissions granted is nothing requested.
        Home2 granted = Robolectric.buildActivity(Home2.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    // job 12
    @Test
    public void backClosesEachScreen() {
        for (Class<? extends Activity> screen : new Class[]{Home.class, Home1.class, Activity6.class, Home2.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            // The screen's name is the failure message, showing which screen did not finish.
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }

    // jobs 1, 5, 6, 7: a screen rotated while its dialog shows leaves no dialog behind
    @Test
    public void recreatingAScreenDismissesItsDialog() {
        for (Class<? extends Activity> screen : new Class[]{Home.class, Home1.class, Activity6.class, Home2.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Recreating destroys the old activity, whose dialog must be dismissed rather than
            // left showing.
            controller.recreate();
            assertFalse(screen.getName(), dialog.isShowing());
            // Sixteen seconds covers the longest dialog delay seen here, so delayed tasks of the
            // old and new screens run before the next screen is built.
            idle(16000);
        }
    }

    // job 13
    @Test
    public void incomingCallBroadcastPostsNotificationThatOpensHome() {
        // Sends an explicit broadcast to Discoverbroadcast; idling lets its receiver run on the
        // main looper.
        app.sendBroadcast(new Intent(app, Discoverbroadcast.class));
        idle(0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Incoming call...", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.gal, notification.getSmallIcon().getResId());
        // Masking keeps only the two flags, so both must be set whatever other flags are set.
        assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT,
                notification.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT));
        // Its content intent opens Home.
        assertEquals(Home.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // job 14
    @Test
    public void dialogHelpersShowTitleMessageAndInfoIcon() {
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        // Both dialog helpers show a dialog for status false and true; the info one adds the
        // information icon.
        new AlertDialogManager().showAlertDialog(home, "Title", "Message", false);
        assertAlert("Title", "Message");

        new infoDialogManager().showAlertDialog(home, "Info", "Details", true);
        assertAlert("Info", "Details");
        ImageView icon = ShadowDialog.getLatestDialog().findViewById(android.R.id.icon);
        assertEquals(R.drawable.information, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A null status shows nothing, so the latest dialog is still the one from before.
        Dialog before = ShadowDialog.getLatestDialog();
        new AlertDialogManager().showAlertDialog(home, "None", "Null status", null);
        new infoDialogManager().showAlertDialog(home, "None", "Null status", null);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    // job 15
    @Test
    public void basiccheckShowsItsLayout() {
        basiccheck screen = Robolectric.buildActivity(basiccheck.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // basiccheck's content view holds a single LinearLayout root.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }
}
