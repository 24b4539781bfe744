/*
 * Decodes a ButtonAction from a kotlinx.serialization decoder. The nested serializer opens the
 * object, expects the end at once and returns a new ButtonAction that has no fields. The
 * descriptor declares no elements, so childSerializers is empty and any field the decoder reports
 * stops decoding. The serializer and its descriptor are built once and shared.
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
 * The button of an Action. Nothing reads its fields, so it decodes as an empty object.
 */
public final class ButtonAction {
    public static final class ButtonActionSerializer implements GeneratedSerializer<ButtonAction> {
        /**
         * The single serializer instance; the descriptor below points back to it.
         */
        public static final ButtonActionSerializer INSTANCE = new ButtonActionSerializer();
        /**
         * Zero elements: the descriptor offers no index to any field.
         */
        public static final PluginGeneratedSerialDescriptor descriptor =
                new PluginGeneratedSerialDescriptor("com.web2native.ButtonAction", INSTANCE, 0);

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final ButtonAction deserialize(Decoder decoder) {
            // Begins the object; the matching endStructure uses the same descriptor.
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // With no elements, any index but -1 (the end of the object) is unknown.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                throw new UnknownFieldException(decodeElementIndex);
            }
            beginStructure.endStructure(descriptor);
            return new ButtonAction();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // No children, since the descriptor has no elements.
            return new KSerializer[0];
        }

        @Override
        public void serialize(Encoder encoder, ButtonAction value) {
        }
    }
}
