/*
 * Decodes a PageData from a kotlinx.serialization decoder. The nested serializer opens the object,
 * expects it to end at once and returns a new PageData with no fields. With no elements in the
 * descriptor, childSerializers is empty and any reported field stops decoding. The serializer and
 * its descriptor are created once and reused.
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
 * One page of NoInternetData. Nothing reads its fields, so it decodes as an empty object.
 */
public final class PageData {
    public static final class PageDataSerializer implements GeneratedSerializer<PageData> {
        /**
         * The shared instance; the descriptor is built with it as the owner.
         */
        public static final PageDataSerializer INSTANCE = new PageDataSerializer();
        /**
         * No elements, so the descriptor maps no key to an index.
         */
        public static final PluginGeneratedSerialDescriptor descriptor =
                new PluginGeneratedSerialDescriptor("com.web2native.PageData", INSTANCE, 0);

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final PageData deserialize(Decoder decoder) {
            // Opens the object; endStructure closes it with the same descriptor.
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // With no elements, any index but -1 (the end of the object) is unknown.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                throw new UnknownFieldException(decodeElementIndex);
            }
            beginStructure.endStructure(descriptor);
            return new PageData();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Empty, in step with the descriptor's zero elements.
            return new KSerializer[0];
        }

        @Override
        public void serialize(Encoder encoder, PageData value) {
        }
    }
}
