/*
 * Checks how MainActivity answers the page's file requests. onShowFileChooser is called on the
 * WebView's chrome client with a callback that records each answer, and it shows a fragment tagged
 * "chooser" with files, camera and video buttons. Each button starts an activity for result, which
 * the test answers. The page must then get exactly one answer: a one-element Uri array, or null.
 * The answers list lives for the whole test, so its indices count answers in the order they
 * arrived.
 */
package app.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;

import com.skillonelms.com.R;
import com.web2native.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {
    private final Uri picked = Uri.parse("content://files/photo.jpg");
    /**
     * One entry per answer given to the page's callback; a null entry means the page was told
     * nothing was chosen.
     */
    private final List<Uri[]> answers = new ArrayList<>();
    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The page asks for a file of the accept types; the chooser sheet is returned once shown.
    private View open(String... acceptTypes) {
        shadowOf(MainActivity.webView).getWebChromeClient().onShowFileChooser(MainActivity.webView,
                answers::add, new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return acceptTypes; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return null; }
                });
        // The sheet arrives through a fragment transaction, so pending transactions are run and
        // the looper idled before its view is looked up.
        main.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getFragmentManager().findFragmentByTag("chooser").getView();
    }

    // Clicks a sheet button and answers the intent that it starts; returns that intent.
    private Intent choose(int button, int resultCode, Uri uri) {
        // With no accept types, open() shows every button, so any button id can be clicked.
        open().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The data always carries the given uri, whatever the result code, so it is the code alone
        // that decides between a uri and null.
        shadowOf(main).receiveResult(started.intent, resultCode, new Intent().setData(uri));
        return started.intent;
    }

    @Test
    public void filesPickAnswersThePageWithItsUri() {
        View sheet = open("image/*");
        sheet.findViewById(R.id.filesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Picking closes the sheet straight away, yet the page gets no answer until the result
        // comes back.
        assertNull(main.getFragmentManager().findFragmentByTag("chooser"));
        assertEquals(0, answers.size());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{picked}, answers.get(0));
        // After answering, the activity's static filePathCallback is left null.
        assertNull(MainActivity.filePathCallback);
    }

    @Test
    public void closingUnchosenOrCancellingAnswersNullOnce() {
        open();
        ((ChooserBottomSheet) main.getFragmentManager().findFragmentByTag("chooser")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // A cancelled capture answers null even though the returned intent holds a uri.
        Intent capture = choose(R.id.cameraButton, Activity.RESULT_CANCELED, picked);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(2, answers.size());
        assertNull(answers.get(1));

        Intent video = choose(R.id.videoCamButton, Activity.RESULT_OK, picked);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.getAction());
        // An OK result from the video camera gives the uri as the third answer.
        assertArrayEquals(new Uri[]{picked}, answers.get(2));
    }

    @Test
    public void acceptTypesHideTheButtons() {
        // Both types are images, so only the video button is hidden.
        View imagesOnly = open("image/*", "image/png");
        assertEquals(View.GONE, imagesOnly.findViewById(R.id.videoCamButton).getVisibility());
        assertEquals(View.VISIBLE, imagesOnly.findViewById(R.id.cameraButton).getVisibility());
        View videosOnly = open("video/*");
        assertEquals(View.GONE, videosOnly.findViewById(R.id.cameraButton).getVisibility());
        assertEquals(View.VISIBLE, videosOnly.findViewById(R.id.videoCamButton).getVisibility());
        // An empty accept type counts as any type and leaves both capture buttons shown.
        View any = open("");
        assertEquals(View.VISIBLE, any.findViewById(R.id.cameraButton).getVisibility());
        assertEquals(View.VISIBLE, any.findViewById(R.id.videoCamButton).getVisibility());
    }
}
