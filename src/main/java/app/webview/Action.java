package app.webview;

/**
 * Pair of optional fields, url and button; the no-argument constructor leaves both null, the same
 * as decoding an empty object.
 */
public final class Action {
    public static final Companion Companion = new Companion();
    public final String url;
    public final ButtonAction button;

    public Action() {
        this.url = null;
        this.button = null;
    }

    /**
     * Decodes Action field by field. Elements may arrive in any order and either may be absent.
     */
    public static final class ActionSerializer implements mf.x_2 {
        public static final ActionSerializer INSTANCE;
        public static final mf.s0_2 descriptor;

        static {
            ActionSerializer action = new ActionSerializer();
            INSTANCE = action;

            // The 2 is the element count. It must match the names added below and the indices
            // handled in b.
            mf.s0_2 desc = new mf.s0_2("com.web2native.Action", action, 2);
            // The true flag marks the field as optional, so a missing key leaves it null instead
            // of failing.
            desc.b("url", true);
            desc.b("button", true);
            descriptor = desc;
        }

        @Override
        public kf.e_2 a() {
            return descriptor;
        }

        @Override
        public final Object b(lf.b_2 decoder) {
            mf.s0_2 desc = descriptor;
            lf.a_2 beginStructure = decoder.y(desc);
            String str;
            ButtonAction buttonAction;
            int i;

            beginStructure.n();
            str = null;
            buttonAction = null;
            i = 0;
            while (true) {
                // Index -1 ends the object. Only 0 and 1 are accepted, and any other index throws.
                int decodeElementIndex = beginStructure.v(desc);
                if (decodeElementIndex == -1) {
                    break;
                }
                if (decodeElementIndex == 0) {
                    mf.c1_2 stringSerializer = mf.c1_2.a;
                    str = beginStructure.o(desc, 0, stringSerializer, str);
                    // Bit 1 of i records that url was read and bit 2 records button; the
                    // constructor keeps only fields whose bit is set.
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new if_.e_2(decodeElementIndex);
                } else {
                    buttonAction = beginStructure.o(desc, 1, ButtonAction.ButtonActionSerializer.INSTANCE, buttonAction);
                    i |= 2;
                }
            }
            beginStructure.g(desc);
            return new Action(i, str, buttonAction);
        }

        @Override
        public if_.b_2<?>[] c() {
            mf.c1_2 stringSerializer = mf.c1_2.a;
            // Order must follow the element indices: url first, then button.
            return new if_.b_2[]{jf.a_2.a(stringSerializer), jf.a_2.a(ButtonAction.ButtonActionSerializer.INSTANCE)};
        }

        @Override
        public void d() {
        }

        public ActionSerializer() {
        }

    }

    /**
     * Fields whose bit in i is clear stay null even if an argument is passed. Example: i = 2 keeps
     * button and drops url.
     */
    public Action(int i, String url, ButtonAction buttonAction) {
        // Required-field check; no field of this class is required
        if ((i & 0) != 0) {
            SerializationUtil.throwMissingFieldException(i, 0, ActionSerializer.descriptor);
            throw null;
        } else {
            if ((i & 1) == 0) {
                this.url = null;
            } else {
                this.url = url;
            }

            if ((i & 2) == 0) {
                this.button = null;
            } else {
                this.button = buttonAction;
            }

        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Action)) {
            return false;
        } else {
            Action action = (Action) other;
            if (!ec.l_2.a(this.url, action.url)) {
                return false;
            } else {
                return ec.l_2.a(this.button, action.button);
            }
        }
    }

    @Override
    public int hashCode() {
        String urlValue = this.url;
        int buttonHash = 0;
        int urlHash;
        if (urlValue == null) {
            urlHash = 0;
        } else {
            urlHash = urlValue.hashCode();
        }

        // Null fields count as 0, so the result is 31 * urlHash + buttonHash. Example: null url
        // with a button hash of 5 gives 5.
        int result = urlHash * 31;
        ButtonAction buttonValue = this.button;
        if (buttonValue != null) {
            buttonHash = buttonValue.hashCode();
        }

        return result + buttonHash;
    }

    @Override
    public String toString() {
        String urlValue = this.url;
        ButtonAction buttonValue = this.button;
        return "Action(url=" + urlValue + ", button=" + buttonValue + ")";
    }

    public static final class Companion {
        /**
         * Returns the one shared serializer rather than creating one per call.
         */
        public final if_.b_2<Action> serializer() {
            return ActionSerializer.INSTANCE;
        }

        public Companion() {
        }

    }
}
