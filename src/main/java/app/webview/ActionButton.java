/*
 * Decodes an ActionButton from a kotlinx.serialization decoder. The nested serializer opens the
 * object, accepts only its immediate end and returns a new ActionButton with no fields. Its
 * descriptor declares no elements, so the decoder has no field to offer and childSerializers is
 * empty. The serializer and its descriptor are created once and shared by every decode.
 */
package app.webview;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * One action button of NoInternetData. Nothing reads its fields, so it decodes as an empty object.
 */
public final class ActionButton {
    public static final class ActionButtonSerializer implements GeneratedSerializer<ActionButton> {
        /**
         * The one shared serializer; its descriptor names it as the owner.
         */
        public static final ActionButtonSerializer INSTANCE = new ActionButtonSerializer();
        /**
         * Zero elements, so no field has an index in this descriptor.
         */
        public static final PluginGeneratedSerialDescriptor descriptor =
                new PluginGeneratedSerialDescriptor("com.web2native.ActionButton", INSTANCE, 0);

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final ActionButton deserialize(Decoder decoder) {
            // Opens the object; endStructure below closes it with the same descriptor before the
            // result is returned.
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // With no elements, any index but -1 (the end of the object) is unknown.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                throw new UnknownFieldException(decodeElementIndex);
            }
            beginStructure.endStructure(descriptor);
            return new ActionButton();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Empty, matching the zero elements declared in the descriptor.
            return new KSerializer[0];
        }

        @Override
        public void serialize(Encoder encoder, ActionButton value) {
        }
    }
}
