/*
 * Decodes the top-level config object, whose only optional key is menu. The nested serializer
 * reads fields until the decoder reports the end, delegates menu to MenuData's serializer and
 * records in a bitmask which fields were present. The constructor then keeps only the fields whose
 * bits are set. MainActivity decodes the config asset through this serializer.
 */
package app.webview;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The app's config asset: its menu, left null when absent.
 */
public final class AppConfig {
    /**
     * Null when the key is missing and also when it is written as null.
     */
    public final MenuData menu;

    /**
     * Created once in the static block below, together with the descriptor that names it as the
     * owner.
     */
    public static final class AppConfigSerializer implements GeneratedSerializer<AppConfig> {
        public static final AppConfigSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            AppConfigSerializer serializer = new AppConfigSerializer();
            INSTANCE = serializer;

            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                    "com.web2native.AppConfig", serializer, 1);
            // Element index 0; true marks it optional, so a config without "menu" still decodes.
            desc.addElement("menu", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final AppConfig deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            MenuData menu = null;
            int i = 0;
            // The result is not used; the loop below reads the fields in whatever order the
            // decoder gives them.
            beginStructure.decodeSequentially();
            // Loops until index -1; bit (1 << index) of i marks each field that was read.
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }
                switch (decodeElementIndex) {
                    case 0:
                        // The current menu goes in as the previous value; a null in the input
                        // gives null.
                        menu = beginStructure.decodeNullableSerializableElement(
                                desc, 0, MenuData.MenuDataSerializer.INSTANCE, menu);
                        i |= 1;
                        break;
                    default:
                        // An index outside this descriptor's elements stops decoding with an
                        // exception.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Must close the object that beginStructure opened, using the same descriptor.
            beginStructure.endStructure(desc);
            // For {"menu": null}, i is 1 and menu is null; for {} i is 0. Either way the field
            // ends up null.
            return new AppConfig(i, menu);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Wrapped as nullable to match the nullable decode of element 0 above.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(MenuData.MenuDataSerializer.INSTANCE)};
        }

        @Override
        public void serialize(Encoder encoder, AppConfig value) {
        }
    }

    /**
     * A field whose bit in i is clear stays null.
     */
    public AppConfig(int i, MenuData menu) {
        // Bit 0 stands for menu.
        this.menu = (i & 1) == 0 ? null : menu;
    }
}
