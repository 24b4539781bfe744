/*
 * Holds an optional URL string and an optional ButtonAction, decoded from JSON by the nested
 * serializer, with value-based equals, hashCode and toString. The serializer's descriptor declares
 * two optional elements. deserialize reads whichever elements the decoder reports, sets one bit of
 * a mask for each element seen, and hands the mask to the mask-taking constructor. That
 * constructor keeps a decoded value only when its bit is set. The element indices 0 and 1 tie the
 * descriptor names, the decode branches and the constructor bits together, so all three must
 * change in step.
 */
package app.webview;

import app.internal.NullChecks;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class Action {
    /**
     * Callers reach the single serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    public final String url;
    public final ButtonAction button;

    /**
     * Leaves both fields null, the same result as decoding an empty JSON object.
     */
    public Action() {
        this.url = null;
        this.button = null;
    }

    public static final class ActionSerializer implements GeneratedSerializer {
        public static final ActionSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serializer is created before the descriptor because the descriptor constructor
            // takes it as its generated serializer.
            ActionSerializer action = new ActionSerializer();
            INSTANCE = action;

            // The 2 is the element count. It must match the names added below and the indices
            // handled in deserialize.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.web2native.Action", action, 2);
            // The true flag marks the element optional, so an object without this key decodes
            // without a missing-field error.
            desc.addElement("url", true);
            desc.addElement("button", true);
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
            String str;
            ButtonAction buttonAction;
            int i;

            // The result is not used, so decoding always runs the index loop below, which accepts
            // keys in any order.
            beginStructure.decodeSequentially();
            str = null;
            buttonAction = null;
            i = 0;
            // Each pass asks for the next element index until -1 ends the object. For example,
            // {"button":{...}} yields index 1 and then -1, which leaves the mask at 2 and url
            // null.
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }
                if (decodeElementIndex == 0) {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // Bit 1 records that the key appeared, even when its JSON value was null.
                    str = beginStructure.decodeNullableSerializableElement(desc, 0, stringSerializer, str);
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    // An index outside 0 and 1 means the decoder reported an element that this
                    // descriptor does not have.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    buttonAction = beginStructure.decodeNullableSerializableElement(desc, 1, ButtonAction.ButtonActionSerializer.INSTANCE, buttonAction);
                    i |= 2;
                }
            }
            // Closes the structure the decoder opened in beginStructure; it must come after the
            // loop.
            beginStructure.endStructure(desc);
            // When both keys are present the mask is 3, so the constructor keeps both values.
            return new Action(i, str, buttonAction);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The serializers are listed in element-index order and wrapped as nullable, matching
            // the optional, nullable fields.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(ButtonAction.ButtonActionSerializer.INSTANCE)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
        }

        public ActionSerializer() {
        }

    }

    /**
     * Bit 1 guards url and bit 2 guards button; a clear bit forces the field to null whatever
     * argument was passed. For example, i = 2 gives url null and button set to buttonAction.
     */
    public Action(int i, String url, ButtonAction buttonAction) {
        // Required-field check; no field of this class is required
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, ActionSerializer.descriptor);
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

    /**
     * Compares both fields with null-tolerant equality, url first.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Action)) {
            return false;
        } else {
            Action action = (Action) other;
            if (!NullChecks.areEqual(this.url, action.url)) {
                return false;
            } else {
                return NullChecks.areEqual(this.button, action.button);
            }
        }
    }

    /**
     * Computes url hash × 31 + button hash, with a null field counting as 0, so an instance with
     * both fields null hashes to 0.
     */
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

    /**
     * The only shown member is serializer(), which returns ActionSerializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer<Action> serializer() {
            return ActionSerializer.INSTANCE;
        }

        public Companion() {
        }

    }
}
