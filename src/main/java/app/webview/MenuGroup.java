/*
 * Decodes one menu group, whose five keys are all optional. The nested serializer reads fields in
 * any order until the decoder reports the end. It gives each field one bit of a mask: url 1,
 * textColor 2, backgroundColor 4, bottomMargin 8, items 16. The items list uses the serializer
 * that the outer static block builds once at index 4 of childSerializers. The constructor keeps a
 * field only when its bit is set, so a missing key and an explicit null both leave that field
 * null.
 */
package app.webview;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A group of menu items, shown for the page whose url equals url, in its text and background
 * colours. bottomMargin, when given, is the floating bar's bottom margin in pixels.
 */
public final class MenuGroup {
    /**
     * The list serializers, built once; the entries of the other fields stay null.
     */
    public static final KSerializer<Object>[] childSerializers;
    /**
     * Null when the key is absent or written as null.
     */
    public final String url;
    /**
     * Kept as the text from the config; this class does not parse it.
     */
    public final String textColor;
    public final String backgroundColor;
    /**
     * Boxed, so that a missing value stays null rather than becoming 0.
     */
    public final Integer bottomMargin;
    /**
     * Its entries are decoded with the plain MenuItem serializer, not wrapped as nullable, unlike
     * MenuData's groups.
     */
    public final List<MenuItem> items;

    public static final class MenuGroupSerializer implements GeneratedSerializer<MenuGroup> {
        public static final MenuGroupSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MenuGroupSerializer serializer = new MenuGroupSerializer();
            INSTANCE = serializer;

            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                    "com.web2native.MenuGroup", serializer, 5);
            desc.addElement("url", true);
            desc.addElement("textColor", true);
            desc.addElement("backgroundColor", true);
            desc.addElement("bottomMargin", true);
            desc.addElement("items", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MenuGroup deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            String url = null;
            String textColor = null;
            String backgroundColor = null;
            Integer bottomMargin = null;
            List<MenuItem> items = null;
            int i = 0;
            // The result is not used; the loop reads the fields in the decoder's own order.
            beginStructure.decodeSequentially();
            // Loops until index -1; bit (1 << index) of i marks each field that was read.
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }
                switch (decodeElementIndex) {
                    case 0:
                        url = beginStructure.decodeNullableSerializableElement(
                                desc, 0, StringSerializer.INSTANCE, url);
                        i |= 1;
                        break;
                    case 1:
                        textColor = beginStructure.decodeNullableSerializableElement(
                                desc, 1, StringSerializer.INSTANCE, textColor);
                        i |= 2;
                        break;
                    case 2:
                        backgroundColor = beginStructure.decodeNullableSerializableElement(
                                desc, 2, StringSerializer.INSTANCE, backgroundColor);
                        i |= 4;
                        break;
                    case 3:
                        // IntSerializer decodes a JSON number; a null in the input gives null.
                        bottomMargin = beginStructure.decodeNullableSerializableElement(
                                desc, 3, IntSerializer.INSTANCE, bottomMargin);
                        i |= 8;
                        break;
                    case 4:
                        items = (List<MenuItem>) beginStructure.decodeNullableSerializableElement(
                                desc, 4, childSerializers[4], items);
                        i |= 16;
                        break;
                    default:
                        // Any key index other than 0 to 4 stops decoding with an exception.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            // For {"url":"/a","bottomMargin":12}, i is 1 | 8 = 9: url and bottomMargin are kept,
            // and the other three fields stay null.
            return new MenuGroup(i, url, textColor, backgroundColor, bottomMargin, items);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each entry lines up with the element of the same index in the descriptor; the list
            // at index 4 is wrapped as nullable as a whole.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(childSerializers[4])};
        }

        @Override
        public void serialize(Encoder encoder, MenuGroup value) {
        }
    }

    static {
        // Only index 4 needs a serializer built here; the nulls keep the other indices aligned.
        childSerializers = new KSerializer[]{
                null, null, null, null, new ArrayListSerializer<>(MenuItem.MenuItemSerializer.INSTANCE)};
    }

    /**
     * A field whose bit in i is clear stays null.
     */
    public MenuGroup(int i, String url, String textColor, String backgroundColor, Integer bottomMargin, List<MenuItem> items) {
        // Bits 0 to 4 stand, in order, for url, textColor, backgroundColor, bottomMargin and
        // items.
        this.url = (i & 1) == 0 ? null : url;
        this.textColor = (i & 2) == 0 ? null : textColor;
        this.backgroundColor = (i & 4) == 0 ? null : backgroundColor;
        this.bottomMargin = (i & 8) == 0 ? null : bottomMargin;
        this.items = (i & 16) == 0 ? null : items;
    }
}
