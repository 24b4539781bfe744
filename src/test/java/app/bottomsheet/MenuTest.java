/*
 * Drives the bottom-sheet menu of a Robolectric MainActivity by feeding page-finished events to
 * the WebView client, then inspects the bar, the expanded sheet and its cards through the menu's
 * fields. Most tests use the activity's own menu for example.com. menuWith builds a separate menu
 * from an inline one-group config, so item counts and titles can vary. The helpers reduce views to
 * labels or walk the cards by fixed child indices, so they depend on the exact view nesting the
 * menu builds.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.graphics.ColorBlend;
import app.webview.AppConfig;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.skillonelms.com.R;
import com.web2native.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MainActivity main;
    private BottomSheetMenu menu;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so bottomSheetMenu already
        // exists when it is read on the next line.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu = main.bottomSheetMenu;
    }

    private void pageFinished(String url) {
        // Calling the registered client's onPageFinished directly gives the menu a URL to react to
        // without a real page load.
        shadowOf(MainActivity.webView).getWebViewClient().onPageFinished(MainActivity.webView, url);
    }

    private static List<String> labels(ViewGroup bar) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // Any child that is not a TextView is reported as "chevron", so titles and "|"
            // separators appear as their text, while the expand button becomes that word.
            labels.add(child instanceof TextView ? ((TextView) child).getText().toString() : "chevron");
        }
        return labels;
    }

    private static View card(BottomSheetMenu menu, int column, int row) {
        // menusLayout holds one ViewGroup per column, and each column holds its cards in row
        // order.
        return ((ViewGroup) menu.menusLayout.getChildAt(column)).getChildAt(row);
    }

    // The top view of the card's icon tile: an ImageView, or a TextView with the title's letter.
    private static View icon(View card) {
        ViewGroup content = (ViewGroup) ((ViewGroup) card).getChildAt(0);
        ViewGroup tile = (ViewGroup) content.getChildAt(0);
        // Taking the last child relies on later children drawing over earlier ones. Card, content
        // and tile are all cast to ViewGroup, so a changed card layout fails here with
        // ClassCastException.
        return tile.getChildAt(tile.getChildCount() - 1);
    }

    private BottomSheetMenu menuWith(String items) {
        AppConfig config = MainActivity.json.decodeFromString(AppConfig.AppConfigSerializer.INSTANCE,
                "{\"menu\":{\"groups\":[{\"url\":\"https://example.com/\",\"textColor\":\"#222222\","
                        + "\"backgroundColor\":\"#FFFFFF\",\"items\":[" + items + "]}]}}");
        BottomSheetMenu custom = new BottomSheetMenu(main, config);
        // Selecting the group's own URL is what fills the bar; the tests read that bar straight
        // from rootLayout.
        custom.updateForUrl("https://example.com/", 0);
        return custom;
    }

    private static String items(int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Produces titles "Item 0", "Item 1", ... and URLs "u0", "u1", ...; a comma comes
            // before every item but the first, so items(2) gives two objects joined by one comma.
            items.append(i > 0 ? "," : "").append("{\"title\":\"Item " + i + "\",\"url\":\"u" + i + "\"}");
        }
        return items.toString();
    }

    @Test
    public void groupPageShowsTheBarAtTheBottomCentre() {
        pageFinished("https://example.com/");
        ViewGroup bar = menu.rootLayout;
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertSame(main.findViewById(R.id.swipe_container), bar.getParent());
        // Titles alternate with "|" and the chevron closes the row. With three items, a long title
        // is cut to 11 characters plus "..", as "My Certific.." shows.
        assertEquals(Arrays.asList("Home", "|", "Courses", "|", "My Certific..", "chevron"), labels(bar));
        assertEquals(Color.parseColor("#F2F2F2"),
                ((GradientDrawable) bar.getBackground()).getColor().getDefaultColor());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bar.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // Both parts use the menu's own dpToPx, 10 dp plus 53 dp, so the check holds at any screen
        // density.
        assertEquals(menu.dpToPx(10) + menu.dpToPx(53), params.bottomMargin);
    }

    @Test
    public void chevronOpensTheExpandedSheetAndAnotherGroupRebuildsIt() {
        pageFinished("https://example.com/");
        // Child 5 is the chevron, the last of the six children of this bar.
        menu.rootLayout.getChildAt(5).performClick();
        assertTrue(menu.dialog.isShowing());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, menu.dialog.getBehavior().state);
        // Five items: three columns, item i in column i % 3.
        assertEquals(3, menu.menusLayout.getChildCount());
        // Items 0 to 4 go to columns 0,1,2,0,1, so column 2 holds only item 2 and has one card.
        assertEquals(1, ((ViewGroup) menu.menusLayout.getChildAt(2)).getChildCount());
        // The first card's icon loads as an image, while the second falls back to a letter tile,
        // "C" from Courses.
        assertTrue(((ImageView) icon(card(menu, 0, 0))).getDrawable() != null);
        assertEquals("C", ((TextView) icon(card(menu, 1, 0))).getText().toString());
        menu.dialog.dismiss();
        // Idling the main looper lets queued dismissal work run before rowIds is checked to be
        // cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.rowIds.isEmpty());

        // A page of another group must rebuild the sheet with that group's black background, two
        // columns and a fullscreen dialog window.
        pageFinished("https://example.com/courses");
        menu.rootLayout.getChildAt(5).performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) menu.bottomSheetLayout.getBackground()).getColor());
        assertEquals(2, menu.menusLayout.getChildCount());
        int flags = menu.dialog.getWindow().getAttributes().flags;
        // Only the fullscreen bit is masked out, so any other window flags the dialog carries do
        // not affect the check.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void barLabelAndSheetCardLoadTheirUrls() {
        pageFinished("https://example.com/");
        // Child 2 is the "Courses" label; a bar label loads its URL in the WebView directly, with
        // no sheet opened.
        menu.rootLayout.getChildAt(2).performClick();
        assertEquals("https://example.com/courses", shadowOf(MainActivity.webView).getLastLoadedUrl());
        menu.rootLayout.getChildAt(5).performClick();
        // Column 2, row 0 is the third item. Its click loads its URL, and the sheet is closed once
        // the looper runs.
        card(menu, 2, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/certificates", shadowOf(MainActivity.webView).getLastLoadedUrl());
        assertFalse(menu.dialog.isShowing());
    }

    @Test
    public void columnsFollowPopulateRowsRule() {
        // Each pair is an item count and its expected number of columns: 6 gives 3, 4 gives 2, 5
        // gives 3 and 13 gives 2.
        int[][] countToColumns = {{6, 3}, {4, 2}, {5, 3}, {13, 2}};
        for (int[] pair : countToColumns) {
            BottomSheetMenu custom = menuWith(items(pair[0]));
            BottomSheetMenu.showDialog(custom);
            assertEquals("items " + pair[0], pair[1], custom.menusLayout.getChildCount());
        }
    }

    @Test
    public void longTitlesAreCutOnlyWhenTheGroupHasMoreThanTwoItems() {
        String longItem = "{\"title\":\"A Very Long Menu Title\",\"url\":\"u\"}";
        // Two items keep the long title whole. With three items it becomes the first 11
        // characters, "A Very Long", followed by "..".
        assertEquals(Arrays.asList("A Very Long Menu Title", "|", "Item 0"),
                labels(menuWith(longItem + "," + items(1)).rootLayout));
        assertEquals(Arrays.asList("A Very Long..", "|", "Item 0", "|", "Item 1"),
                labels(menuWith(longItem + "," + items(2)).rootLayout));
    }

    @Test
    public void pageOfNoGroupHidesTheBarAndKeepsTheSection() {
        pageFinished("https://example.com/");
        // A URL outside every group hides the bar, but currentSection still points at the last
        // group that matched.
        pageFinished("https://example.com/elsewhere");
        assertEquals(View.GONE, menu.rootLayout.getVisibility());
        assertEquals("https://example.com/", menu.currentSection.url);
    }

    @Test
    public void iconThatDoesNotLoadShowsTheLetterTile() {
        // The icon is expected not to load, so the card falls back to the title's first letter in
        // white.
        BottomSheetMenu custom = menuWith("{\"title\":\"Quiz\",\"icon\":\"icons/none.png\",\"url\":\"u\"}");
        BottomSheetMenu.showDialog(custom);
        TextView tile = (TextView) icon(card(custom, 0, 0));
        assertEquals("Q", tile.getText().toString());
        assertEquals(Color.WHITE, tile.getCurrentTextColor());
    }

    @Test
    public void colorBlendMixesEachChannel() {
        assertEquals(Color.BLACK, ColorBlend.blend(Color.BLACK, Color.WHITE, 0f));
        assertEquals(Color.WHITE, ColorBlend.blend(Color.BLACK, Color.WHITE, 1f));
        // 255 times 0.5 is 127.5, and the expected 127 shows that each channel is truncated rather
        // than rounded.
        assertEquals(Color.argb(255, 127, 127, 127), ColorBlend.blend(Color.BLACK, Color.WHITE, 0.5f));
    }
}
