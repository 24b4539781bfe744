/*
 * Wraps Android's URLUtil check, which is false for null or empty input.
 */
package app.webview;

import android.webkit.URLUtil;

public final class UrlUtils {
    /**
     * True for an http or https web address.
     */
    public static boolean isUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
