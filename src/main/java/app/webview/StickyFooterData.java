package app.webview;

import java.util.List;

/**
 * Two optional fields, enable and data, each left null when absent. The no-argument constructor
 * matches an empty object.
 */
public final class StickyFooterData {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 is null because enable uses the boolean serializer directly. Index 1 holds the
     * serializer for data.
     */
    public static final if_.b_2<Object>[] childSerializers;
    public final Boolean enable;
    public final List<StickyItem> data;

    public static final class StickyFooterDataSerializer implements mf.x_2 {
        public static final StickyFooterDataSerializer INSTANCE;
        public static final mf.s0_2 descriptor;

        static {
            StickyFooterDataSerializer data = new StickyFooterDataSerializer();
            INSTANCE = data;

            // Element count 2 must match the two names below and indices 0 and 1 handled in b.
            mf.s0_2 desc = new mf.s0_2("com.web2native.StickyFooterData", data, 2);
            desc.b("enable", true);
            desc.b("data", true);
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
            List list;
            if_.b_2<Object>[] childSerializers = StickyFooterData.childSerializers;
            int i;
            Boolean bool;
            boolean decodeElementIndex;
            beginStructure.n();
            list = null;
            i = 0;
            bool = null;
            decodeElementIndex = true;
            // Loops until index -1. Any index other than 0 or 1 throws.
            while (decodeElementIndex) {
                int dec = beginStructure.v(desc);
                if (dec == -1) {
                    decodeElementIndex = false;
                } else if (dec == 0) {
                    bool = beginStructure.o(desc, 0, mf.g_2.a, bool);
                    // Bit 1 marks enable as read and bit 2 marks data.
                    i |= 1;
                } else {
                    if (dec != 1) {
                        throw new if_.e_2(dec);
                    }

                    list = (List) beginStructure.o(desc, 1, childSerializers[1], list);
                    i |= 2;
                }
            }
            beginStructure.g(desc);
            return new StickyFooterData(i, bool, list);
        }

        @Override
        public if_.b_2<?>[] c() {
            if_.b_2<Object>[] childSerializers = StickyFooterData.childSerializers;
            mf.g_2 booleanSerializer = mf.g_2.a;
            // Order follows the element indices, enable first.
            return new if_.b_2[]{jf.a_2.a(booleanSerializer), jf.a_2.a(childSerializers[1])};
        }

        @Override
        public void d() {
        }

        public StickyFooterDataSerializer() {
        }

    }

    public static final class Companion {
        public final if_.b_2<StickyFooterData> serializer() {
            return StickyFooterDataSerializer.INSTANCE;
        }

        public Companion() {
        }

    }

    static {
        childSerializers = new if_.b_2[]{null, new mf.d_2<>(jf.a_2.a(StickyItem.StickyItemSerializer.INSTANCE))};
    }

    /**
     * A field whose bit in i is clear stays null. Example: i = 2 keeps data and drops enable.
     */
    public StickyFooterData(int i, Boolean enable, List data) {
        // Required-field check; no field of this class is required
        if ((i & 0) != 0) {
            SerializationUtil.throwMissingFieldException(i, 0, StickyFooterDataSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.enable = null;
        } else {
            this.enable = enable;
        }
        if ((i & 2) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    public StickyFooterData() {
        this.enable = null;
        this.data = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StickyFooterData)) {
            return false;
        } else {
            StickyFooterData footerData = (StickyFooterData) other;
            if (!ec.l_2.a(this.enable, footerData.enable)) {
                return false;
            } else {
                return ec.l_2.a(this.data, footerData.data);
            }
        }
    }

    @Override
    public int hashCode() {
        Boolean enabled = this.enable;
        int dataHash = 0;
        int enabledHash;
        if (enabled == null) {
            enabledHash = 0;
        } else {
            enabledHash = enabled.hashCode();
        }

        // Result is 31 * enabledHash + dataHash, with nulls as 0. Example: enable false and null
        // data gives 31 * 1237 = 38347.
        int result = enabledHash * 31;
        List items = this.data;
        if (items != null) {
            dataHash = items.hashCode();
        }

        return result + dataHash;
    }

    @Override
    public String toString() {
        Boolean enabled = this.enable;
        List items = this.data;
        return "StickyFooterData(enable=" + enabled + ", data=" + items + ")";
    }
}
