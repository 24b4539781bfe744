/*
 * Holds three optional values decoded from JSON: a string, a list of PageData and a list of
 * ActionButton, with value-based equals, hashCode and toString. The static childSerializers array,
 * filled in the outer class's static block, supplies the list serializers at indices 1 and 2.
 * deserialize and the nested serializer's childSerializers() both read it. deserialize sets bit 1,
 * 2 or 4 for each element it sees, and the mask-taking constructor keeps only the values whose
 * bits are set.
 */
package app.webview;

import java.util.List;

import app.internal.NullChecks;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class NoInternetData {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 is null because the string element is decoded with StringSerializer directly; only
     * indices 1 and 2 are read.
     */
    public static final KSerializer<Object>[] childSerializers;
    public final String bgColor;
    public final List<PageData> pages;
    public final List<ActionButton> actionButtons;

    public static final class NoInternetDataSerializer implements GeneratedSerializer {
        public static final NoInternetDataSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Created before the descriptor because the descriptor takes the serializer as an
            // argument.
            NoInternetDataSerializer data = new NoInternetDataSerializer();
            INSTANCE = data;

            // Element count 3 must match the three names below and indices 0 to 2 handled in
            // deserialize.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.NoInternetData", data, 3);
            // The true flag makes each element optional, so a missing key leaves its field null
            // instead of failing.
            desc.addElement("bgColor", true);
            desc.addElement("pages", true);
            desc.addElement("actionButtons", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            List pageData;
            List actionButtons;
            // Read from the outer class's static array, which its static block has already filled.
            KSerializer<Object>[] childSerializers = NoInternetData.childSerializers;
            String str;
            int i;
            boolean decodeElementIndex;
            // The result is not used, so the index loop below always runs, in whatever order the
            // keys arrive.
            beginStructure.decodeSequentially();
            pageData = null;
            actionButtons = null;
            str = null;
            i = 0;
            decodeElementIndex = true;
            // The loop runs until the decoder returns -1. For example,
            // {"pages":[...],"bgColor":"x"} yields 1, then 0, then -1, leaving the mask at 3 and
            // actionButtons null.
            while (decodeElementIndex) {
                int dec = beginStructure.decodeElementIndex(desc);
                if (dec == -1) {
                    decodeElementIndex = false;
                } else if (dec == 0) {
                    str = beginStructure.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                } else if (dec == 1) {
                    // The list's element serializer is nullable, so the decoded list may hold null
                    // entries.
                    pageData = (List) beginStructure.decodeNullableSerializableElement(desc, 1, childSerializers[1], pageData);
                    i |= 2;
                } else {
                    if (dec != 2) {
                        // Any index above 2 means the decoder reported an element that the
                        // descriptor does not declare.
                        throw new UnknownFieldException(dec);
                    }

                    actionButtons = (List) beginStructure.decodeNullableSerializableElement(desc, 2, childSerializers[2], actionButtons);
                    i |= 4;
                }
            }
            beginStructure.endStructure(desc);
            // If all three keys were present the mask is 7 and every value is kept.
            return new NoInternetData(i, str, pageData, actionButtons);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = NoInternetData.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index 0 is built here from StringSerializer because the shared array holds null at
            // that position; every entry is wrapped as nullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(childSerializers[1]), BuiltinSerializersKt.getNullable(childSerializers[2])};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
        }

        public NoInternetDataSerializer() {
        }

    }

    public static final class Companion {
        public final KSerializer<NoInternetData> serializer() {
            return NoInternetDataSerializer.INSTANCE;
        }

        public Companion() {
        }

    }

    static {
        // Each JSON array decodes into a list whose items may be null PageData or ActionButton
        // values.
        childSerializers = new KSerializer[]{null, new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(PageData.PageDataSerializer.INSTANCE)),
                new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ActionButton.ActionButtonSerializer.INSTANCE))};
    }

    /**
     * Bits 1, 2 and 4 guard bgColor, pages and actionButtons; a clear bit forces null. For
     * example, i = 5 keeps bgColor and actionButtons and sets pages to null.
     */
    public NoInternetData(int i, String bgColor, List pageData, List actionButtons) {
        // Required-field check; no field of this class is required
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, NoInternetDataSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.bgColor = null;
        } else {
            this.bgColor = bgColor;
        }
        if ((i & 2) == 0) {
            this.pages = null;
        } else {
            this.pages = pageData;
        }
        if ((i & 4) == 0) {
            this.actionButtons = null;
        } else {
            this.actionButtons = actionButtons;
        }
    }

    /**
     * All fields null, the same result as decoding an empty object.
     */
    public NoInternetData() {
        this.bgColor = null;
        this.pages = null;
        this.actionButtons = null;
    }

    /**
     * The fields are compared in order with null-tolerant equality; the lists compare by their own
     * equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NoInternetData)) {
            return false;
        } else {
            NoInternetData data = (NoInternetData) other;
            if (!NullChecks.areEqual(this.bgColor, data.bgColor)) {
                return false;
            } else if (!NullChecks.areEqual(this.pages, data.pages)) {
                return false;
            } else {
                return NullChecks.areEqual(this.actionButtons, data.actionButtons);
            }
        }
    }

    /**
     * Computes ((color × 31) + pages) × 31 + buttons, with a null field counting as 0, so an
     * instance whose fields are all null hashes to 0.
     */
    @Override
    public int hashCode() {
        String color = this.bgColor;
        int buttonsHash = 0;
        int colorHash;
        if (color == null) {
            colorHash = 0;
        } else {
            colorHash = color.hashCode();
        }

        colorHash *= 31;
        List list = this.pages;
        int pagesHash;
        if (list == null) {
            pagesHash = 0;
        } else {
            pagesHash = list.hashCode();
        }

        pagesHash = (colorHash + pagesHash) * 31;
        list = this.actionButtons;
        if (list != null) {
            buttonsHash = list.hashCode();
        }

        return pagesHash + buttonsHash;
    }

    @Override
    public String toString() {
        String color = this.bgColor;
        List pageList = this.pages;
        List buttonList = this.actionButtons;
        return "NoInternetData(bgColor=" + color + ", pages=" + pageList + ", actionButtons=" + buttonList + ")";
    }
}
