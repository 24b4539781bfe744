package app.webview;

// Configures the Json builder
public final class JsonSettings extends ec.n_2 implements dc.l_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final JsonSettings INSTANCE = new JsonSettings();

    @Override
    public Object U(Object p1) {
        nf.d_2 json = (nf.d_2) p1;
        json.c = true;
        return qb.y_2.a;
    }

    public JsonSettings() {
        super(1);
    }
}
