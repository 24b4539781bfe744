/*
 * Decodes small JSON strings with the app's shared Json from MainActivity, so these tests cover
 * that instance's settings as well as the serializers of Action, NoInternetData and
 * StickyFooterData. They show that unknown keys are skipped, that lists keep null elements, and
 * that every field is optional and left null when absent.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.web2native.MainActivity;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigDecodingTest {
    private final Json json = MainActivity.json;

    @Test
    public void actionDecodesAndSkipsUnknownKeys() {
        // The "color" key is expected to be skipped rather than fail the whole decode.
        Action action = json.decodeFromString(Action.Companion.serializer(),
                "{\"url\":\"https://example.com/\",\"color\":\"red\",\"button\":{\"label\":\"Go\"}}");
        assertEquals("https://example.com/", action.url);
        assertNotNull(action.button);
    }

    @Test
    public void noInternetDataDecodesItsListsKeepingNulls() {
        NoInternetData data = json.decodeFromString(NoInternetData.Companion.serializer(),
                "{\"bgColor\":\"#FFFFFF\",\"pages\":[{\"title\":\"Offline\"},null],\"retry\":3,"
                        + "\"actionButtons\":[{}]}");
        assertEquals("#FFFFFF", data.bgColor);
        assertEquals(2, data.pages.size());
        assertTrue(data.pages.get(0) instanceof PageData);
        // A null element of pages stays null, so code reading this list must check each element.
        assertNull(data.pages.get(1));
        // An empty object still decodes into an ActionButton, so none of its fields is required.
        assertTrue(data.actionButtons.get(0) instanceof ActionButton);
    }

    @Test
    public void stickyFooterDataDecodes() {
        StickyFooterData footer = json.decodeFromString(StickyFooterData.Companion.serializer(),
                "{\"enable\":true,\"height\":48,\"data\":[{\"icon\":\"home\"}]}");
        // enable is a boxed Boolean, compared with Boolean.TRUE, because it is null when the key
        // is missing.
        assertEquals(Boolean.TRUE, footer.enable);
        assertTrue(footer.data.get(0) instanceof StickyItem);
    }

    @Test
    public void emptyObjectsLeaveEveryFieldNull() {
        Action action = json.decodeFromString(Action.Companion.serializer(), "{}");
        assertNull(action.url);
        assertNull(action.button);
        NoInternetData data = json.decodeFromString(NoInternetData.Companion.serializer(), "{}");
        assertNull(data.bgColor);
        assertNull(data.pages);
        assertNull(data.actionButtons);
        StickyFooterData footer = json.decodeFromString(StickyFooterData.Companion.serializer(), "{}");
        assertNull(footer.enable);
        assertNull(footer.data);
    }
}
