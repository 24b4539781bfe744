/*
 * Holds an optional Boolean and an optional list of StickyItem, decoded from JSON by the nested
 * serializer, with value-based equals, hashCode and toString. The static childSerializers array,
 * filled in the outer class's static block, supplies the list serializer at index 1. deserialize
 * and the nested serializer's childSerializers() both read it. deserialize sets bit 1 or 2 for
 * each element it sees, and the mask-taking constructor keeps a value only when its bit is set.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StickyFooterData {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 is null because the Boolean element uses BooleanSerializer directly; only index 1 is
     * read.
     */
    public static final KSerializer<Object>[] childSerializers;
    public final Boolean enable;
    public final List<StickyItem> data;

    public static final class StickyFooterDataSerializer implements GeneratedSerializer {
        public static final StickyFooterDataSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Created before the descriptor because the descriptor constructor takes the
            // serializer.
            StickyFooterDataSerializer data = new StickyFooterDataSerializer();
            INSTANCE = data;

            // Element count 2 must match the two names below and indices 0 and 1 handled in
            // deserialize.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.StickyFooterData", data, 2);
            // Both elements are optional, so a missing key leaves its field null instead of
            // failing.
            desc.addElement("enable", true);
            desc.addElement("data", true);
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
            List list;
            // Taken from the outer class's static array, which its static block fills before any
            // decoding.
            KSerializer<Object>[] childSerializers = StickyFooterData.childSerializers;
            int i;
            Boolean bool;
            boolean decodeElementIndex;
            // The result is not used, so the loop below always decodes keys in whatever order they
            // arrive.
            beginStructure.decodeSequentially();
            list = null;
            i = 0;
            bool = null;
            decodeElementIndex = true;
            // Runs until the decoder returns -1. For example, {"enable":true} yields 0 and then
            // -1, giving mask 1, enable TRUE and data null.
            while (decodeElementIndex) {
                int dec = beginStructure.decodeElementIndex(desc);
                if (dec == -1) {
                    decodeElementIndex = false;
                } else if (dec == 0) {
                    // The field is a nullable Boolean, so a JSON null decodes to null while bit 1
                    // is still set.
                    bool = beginStructure.decodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, bool);
                    i |= 1;
                } else {
                    if (dec != 1) {
                        // Any index other than 0 or 1 is not declared by the descriptor.
                        throw new UnknownFieldException(dec);
                    }

                    // The list serializer's items are nullable, so entries in the decoded list may
                    // be null.
                    list = (List) beginStructure.decodeNullableSerializableElement(desc, 1, childSerializers[1], list);
                    i |= 2;
                }
            }
            beginStructure.endStructure(desc);
            return new StickyFooterData(i, bool, list);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = StickyFooterData.childSerializers;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Index 0 is built here from BooleanSerializer because the shared array has null
            // there; both entries are wrapped as nullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(childSerializers[1])};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
        }

        public StickyFooterDataSerializer() {
        }

    }

    public static final class Companion {
        public final KSerializer<StickyFooterData> serializer() {
            return StickyFooterDataSerializer.INSTANCE;
        }

        public Companion() {
        }

    }

    static {
        // Decodes a JSON array into a list whose items may be null StickyItem values.
        childSerializers = new KSerializer[]{null, new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(StickyItem.StickyItemSerializer.INSTANCE))};
    }

    /**
     * Bit 1 guards enable and bit 2 guards data; a clear bit forces null. For example, i = 2 keeps
     * data and sets enable to null.
     */
    public StickyFooterData(int i, Boolean enable, List data) {
        // Required-field check; no field of this class is required
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, StickyFooterDataSerializer.descriptor);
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

    /**
     * Both fields null, matching the result of decoding an empty object.
     */
    public StickyFooterData() {
        this.enable = null;
        this.data = null;
    }

    /**
     * Compares enable and then data, each with null-tolerant equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StickyFooterData)) {
            return false;
        } else {
            StickyFooterData footerData = (StickyFooterData) other;
            if (!NullChecks.areEqual(this.enable, footerData.enable)) {
                return false;
            } else {
                return NullChecks.areEqual(this.data, footerData.data);
            }
        }
    }

    /**
     * Computes enable hash × 31 + data hash, with a null field counting as 0. For example, enable
     * TRUE (hash 1231) with data null gives 1231 × 31 = 38161.
     */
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

        int result = enabledHash * 31;
        List items = this.data;
        if (items != null) {
            dataHash = items.hashCode();
        }

        return result + dataHash;
    }

    /**
     * Prints the fields directly, so a null field shows as "null".
     */
    @Override
    public String toString() {
        Boolean enabled = this.enable;
        List items = this.data;
        return "StickyFooterData(enable=" + enabled + ", data=" + items + ")";
    }
}
