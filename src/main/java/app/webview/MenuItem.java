/*
 * Decodes one menu entry with three optional string keys: title, icon and url. The nested
 * serializer reads them in any order until the decoder reports the end, and sets bit 1, 2 or 4 of
 * a mask for each one read. The constructor then keeps only the fields whose bits are set. A click
 * on a bar label loads this entry's url into the web view.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * A menu entry: its title, an optional icon path inside the app's assets and the url it opens.
 */
public final class MenuItem {
    /**
     * Null when the key is absent or written as null.
     */
    public final String title;
    /**
     * Null means the entry has no icon.
     */
    public final String icon;
    /**
     * The address the web view loads when the entry is clicked.
     */
    public final String url;

    /**
     * Built once in the static block below, before its descriptor.
     */
    public static final class MenuItemSerializer implements GeneratedSerializer<MenuItem> {
        public static final MenuItemSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MenuItemSerializer serializer = new MenuItemSerializer();
            INSTANCE = serializer;

            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                    "com.web2native.MenuItem", serializer, 3);
            // Index order title 0, icon 1, url 2; true makes each key optional.
            desc.addElement("title", true);
            desc.addElement("icon", true);
            desc.addElement("url", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MenuItem deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            String title = null;
            String icon = null;
            String url = null;
            int i = 0;
            // The result is not used; the loop reads keys in the order the decoder gives them.
            beginStructure.decodeSequentially();
            // Loops until index -1; bit (1 << index) of i marks each field that was read.
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }
                switch (decodeElementIndex) {
                    case 0:
                        // The previous title goes in as the old value; a null in the input gives
                        // null.
                        title = beginStructure.decodeNullableSerializableElement(
                                desc, 0, StringSerializer.INSTANCE, title);
                        i |= 1;
                        break;
                    case 1:
                        icon = beginStructure.decodeNullableSerializableElement(
                                desc, 1, StringSerializer.INSTANCE, icon);
                        i |= 2;
                        break;
                    case 2:
                        url = beginStructure.decodeNullableSerializableElement(
                                desc, 2, StringSerializer.INSTANCE, url);
                        i |= 4;
                        break;
                    default:
                        // An index other than 0 to 2 stops decoding with an exception.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            // For {"title":"Home","url":"/"}, i is 1 | 4 = 5, so icon stays null.
            return new MenuItem(i, title, icon, url);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One nullable string serializer for each element, in descriptor order.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public void serialize(Encoder encoder, MenuItem value) {
        }
    }

    /**
     * A field whose bit in i is clear stays null.
     */
    public MenuItem(int i, String title, String icon, String url) {
        // Bits 0, 1 and 2 stand for title, icon and url.
        this.title = (i & 1) == 0 ? null : title;
        this.icon = (i & 2) == 0 ? null : icon;
        this.url = (i & 4) == 0 ? null : url;
    }
}
