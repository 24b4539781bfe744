/*
 * Function applied to a Json builder that turns on ignoreUnknownKeys, so JSON keys that a class's
 * descriptor lacks are skipped instead of raising an error.
 */
package app.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

// Configures the Json builder
public final class JsonSettings extends Lambda implements Function1 {
    public static final JsonSettings INSTANCE = new JsonSettings();

    @Override
    public Object invoke(Object p1) {
        JsonBuilder json = (JsonBuilder) p1;
        json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public JsonSettings() {
        super(1);
    }
}
