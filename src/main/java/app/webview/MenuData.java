/*
 * Decodes the menu object, whose one optional key, groups, is a list of nullable MenuGroup
 * entries. The outer class's static block builds the list serializer once. The nested serializer's
 * decode loop uses that serializer and marks in a bitmask whether groups was read. The constructor
 * clears any field whose bit is not set.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The menu's groups. A group may be null; positions match BottomSheetMenu's group indices.
 */
public final class MenuData {
    /**
     * The list serializers, built once; the entries of the other fields stay null.
     */
    public static final KSerializer<Object>[] childSerializers;
    /**
     * Null both when the key is missing and when it is written as null, so callers must check it
     * before use.
     */
    public final List<MenuGroup> groups;

    /**
     * Created in its own static block, apart from the outer class's list serializer, which it
     * reads while decoding.
     */
    public static final class MenuDataSerializer implements GeneratedSerializer<MenuData> {
        public static final MenuDataSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MenuDataSerializer serializer = new MenuDataSerializer();
            INSTANCE = serializer;

            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                    "com.web2native.MenuData", serializer, 1);
            // Index 0, optional, so a menu without "groups" still decodes.
            desc.addElement("groups", true);
            descriptor = desc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MenuData deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            List<MenuGroup> groups = null;
            int i = 0;
            beginStructure.decodeSequentially();
            // Loops until index -1; bit (1 << index) of i marks each field that was read.
            while (true) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    break;
                }
                switch (decodeElementIndex) {
                    case 0:
                        // The cast is unchecked; the list serializer at index 0 builds an
                        // ArrayList of MenuGroup or null entries.
                        groups = (List<MenuGroup>) beginStructure.decodeNullableSerializableElement(
                                desc, 0, childSerializers[0], groups);
                        i |= 1;
                        break;
                    default:
                        // An index this descriptor does not name stops decoding with an exception.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(desc);
            // {"groups": []} sets i to 1 and keeps an empty list; {} leaves i at 0 and groups
            // null.
            return new MenuData(i, groups);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The list itself is nullable here, on top of its entries.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(childSerializers[0])};
        }

        @Override
        public void serialize(Encoder encoder, MenuData value) {
        }
    }

    static {
        // Index 0 holds the groups list, its entries wrapped as nullable.
        childSerializers = new KSerializer[]{
                new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(MenuGroup.MenuGroupSerializer.INSTANCE))};
    }

    /**
     * A field whose bit in i is clear stays null.
     */
    public MenuData(int i, List<MenuGroup> groups) {
        // Bit 0 stands for groups.
        this.groups = (i & 1) == 0 ? null : groups;
    }
}
