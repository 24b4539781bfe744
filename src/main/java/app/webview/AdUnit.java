package app.webview;

/**
 * An ad unit of AdManager.adUnits.
 */
public final class AdUnit {
}
