/*
 * Robolectric unit tests that feed fixed inputs to helpers in app.shared and assert the exact
 * outputs, using Android framework classes such as Parcel, PackageManager, themes and LinearLayout
 * on the JVM. Each test builds its own input and shares no fields with the others. The only shared
 * piece is the roundTrip helper, which the parcelable test uses to write and read back values. The
 * icon tests change the application's package manager in place, so their assertions depend on the
 * order of the steps within that test.
 */
package app.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.ByteString;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

import encoding.EncoderContext;
import encoding.EncoderField;

import graphics.PathNode;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class SharedTest {

    @Test
    public void formatEncoderAddsFormatAndOthersThrow() throws Exception {
        PayloadMessage message = new PayloadMessage();
        message.format = new PayloadData();
        // Holds the last field and value handed to the context. If encode added more than one
        // field, only the last one would be checked here.
        Object[] added = new Object[2];
        FormatEncoder.INSTANCE.encode(message, (EncoderContext) (field, value) -> {
            added[0] = field;
            added[1] = value;
        });
        EncoderField field = (EncoderField) added[0];
        assertEquals("format", field.name);
        // The field must carry a Protobuf entry in its properties map, and that entry's tag must
        // be 1.
        assertEquals(1, ((Protobuf) field.properties.get(Protobuf.class)).tag());
        // assertSame requires the very PayloadData object that was set, not a copy of it.
        assertSame(message.format, added[1]);
        for (ObjectEncoder encoder : new ObjectEncoder[] {SingleFieldEncoder.INSTANCE, TwoFieldEncoder.INSTANCE,
                TwoFieldEncoderB.INSTANCE, TwoFieldEncoderC.INSTANCE, ThreeFieldEncoder.INSTANCE, FourFieldEncoder.INSTANCE,
                FiveFieldEncoder1.INSTANCE, FiveFieldEncoder2.INSTANCE, SixFieldEncoder.INSTANCE}) {
            // The context is null, so each encoder must reject the String with
            // IllegalArgumentException before using the context; a call on it would give
            // NullPointerException and fail the test.
            assertThrows(IllegalArgumentException.class, () -> encoder.encode("value", null));
        }
    }

    /**
     * Writes into a pooled Parcel, rewinds to 0 so the creator reads from the first written byte,
     * and recycles the parcel once the copy exists. Without the rewind, the read would start past
     * the end of the written data.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void parcelablesReadBackWhatTheyWrite() {
        IntBoolParcelable pair = roundTrip(new IntBoolParcelable(42, true), IntBoolParcelable.CREATOR);
        assertEquals(42, pair.value);
        assertTrue(pair.enabled);
        MultiValueParcelable values = roundTrip(new MultiValueParcelable(1, 2, 3, 4, 5000L), MultiValueParcelable.CREATOR);
        // The five fields are widened to long so that one array comparison covers them all.
        assertArrayEquals(new long[] {1, 2, 3, 4, 5000L},
                new long[] {values.major, values.minor, values.patch, values.sequence, values.timestampMillis});
        StringIntParcelable strings = new StringIntParcelable();
        strings.count = 7;
        strings.primaryText = "title";
        StringIntParcelable copy = roundTrip(strings, StringIntParcelable.CREATOR);
        assertEquals(7, copy.count);
        assertEquals("title", copy.primaryText);
        // secondaryText was never set, so null must come back as null.
        assertNull(copy.secondaryText);
    }

    @Test
    public void parsesSvgPathData() {
        // Worked split: ".5.5" gives 0.5 and 0.5 because a second dot starts a new number.
        // "1e-2-3" gives 0.01 and -3 because the first minus belongs to the exponent and the
        // second starts a number. z takes no numbers.
        PathNode[] nodes = SvgPathParser.parsePathData("M.5.5L1e-2-3z");
        assertEquals(3, nodes.length);
        assertEquals('M', nodes[0].type);
        assertArrayEquals(new float[] {0.5f, 0.5f}, nodes[0].params, 0);
        assertArrayEquals(new float[] {0.01f, -3f}, nodes[1].params, 0);
        assertEquals('z', nodes[2].type);
        assertEquals(0, nodes[2].params.length);
        RuntimeException error = assertThrows(RuntimeException.class, () -> SvgPathParser.parsePathData("M1,2L#"));
        // The message quotes the failing segment from its command letter onward, here L#.
        assertEquals("error in parsing \"L#\"", error.getMessage());
    }

    @Test
    public void comparesAndCopiesPaths() {
        PathNode[] path = SvgPathParser.parsePathData("M1,2L3,4");
        // Per these asserts, paths have the same shape when they have the same node count, the
        // same command letters in order and the same number of params per node. Coordinates may
        // differ, and null never matches.
        assertTrue(SvgPathParser.haveSameShape(path, SvgPathParser.parsePathData("M5,6L7,8")));
        assertFalse(SvgPathParser.haveSameShape(path, SvgPathParser.parsePathData("M5,6C7,8")));
        assertFalse(SvgPathParser.haveSameShape(path, SvgPathParser.parsePathData("M5,6L7")));
        assertFalse(SvgPathParser.haveSameShape(path, null));
        PathNode[] copy = SvgPathParser.deepCopyPath(path);
        // The copy must own fresh param arrays with equal contents, so editing the copy leaves
        // path as it was.
        assertNotSame(path[1].params, copy[1].params);
        assertArrayEquals(path[1].params, copy[1].params, 0);
        // A longer length pads with zeros ({1,2} to 3 gives {1,2,0}), a shorter one truncates, and
        // a negative one throws.
        assertArrayEquals(new float[] {1, 2, 0}, SvgPathParser.copyOfFloats(new float[] {1, 2}, 3), 0);
        assertArrayEquals(new float[] {1}, SvgPathParser.copyOfFloats(new float[] {1, 2}, 1), 0);
        assertThrows(IllegalArgumentException.class, () -> SvgPathParser.copyOfFloats(new float[0], -1));
    }

    @Test
    public void escapesProtoTextBytes() {
        byte[] bytes = {7, 8, 9, 10, 11, 12, 13, '"', '\'', '\\', 'a', (byte) 200, 1, 127};
        // Bytes 7 to 13 become \a \b \t \n \v \f \r; quote, apostrophe and backslash get a
        // backslash; 'a' stays. Other bytes become three octal digits read unsigned: (byte)200 is
        // 310, 1 is 001 and 127 is 177. Java doubles each backslash in the literal.
        assertEquals("\\a\\b\\t\\n\\v\\f\\r\\\"\\'\\\\a\\310\\001\\177", ProtoTextEscaper.escapeBytes(ByteString.copyFrom(bytes)));
    }

    /**
     * A non-null target makes the entry an activity-alias of that target. enabled is the manifest
     * default, which setComponentEnabledSetting can later override.
     */
    private static ActivityInfo activity(String name, String target, boolean enabled) {
        ActivityInfo info = new ActivityInfo();
        info.name = name;
        info.targetActivity = target;
        info.enabled = enabled;
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        return info;
    }

    @Test
    public void findsIconComponentsAndAliases() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        // app.Main is the only real activity; the three others are aliases of it, and IconBlue is
        // off by default.
        shadowOf(pm).getInternalMutablePackageInfo(pkg).activities = new ActivityInfo[] {
            activity("app.Main", null, true), activity("app.IconRed", "app.Main", true),
            activity("app.IconBlue", "app.Main", false), activity("app.IconGreen", "app.Main", true)};
        // Only app.Main comes back, so aliases are left out of this list even when they are
        // enabled.
        assertEquals(Collections.singletonList(new ComponentName(pkg, "app.Main")),
                IconChangerComponents.listActivityComponents(context));
        // Red and Green are both enabled, and Green, the later of the two in the list, is the one
        // expected.
        assertEquals("app.IconGreen", ActiveIconAlias.findEnabledAlias(context).name);

        assertFalse(IconChangerComponents.isComponentEnabled(pm, pkg, "app.IconBlue"));
        // A name the package does not list reads as disabled, the same as an alias that is off in
        // the manifest.
        assertFalse(IconChangerComponents.isComponentEnabled(pm, pkg, "app.Missing"));
        // Runtime settings take precedence over the manifest flag: Blue turns on and Green turns
        // off.
        pm.setComponentEnabledSetting(new ComponentName(pkg, "app.IconBlue"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        pm.setComponentEnabledSetting(new ComponentName(pkg, "app.IconGreen"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertTrue(IconChangerComponents.isComponentEnabled(pm, pkg, "app.IconBlue"));
        assertEquals("app.IconBlue", ActiveIconAlias.findEnabledAlias(context).name);
        pm.setComponentEnabledSetting(new ComponentName(pkg, "app.IconRed"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        pm.setComponentEnabledSetting(new ComponentName(pkg, "app.IconBlue"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // Once every alias is disabled, the lookup gives null rather than falling back to
        // app.Main.
        assertNull(ActiveIconAlias.findEnabledAlias(context));
    }

    @Test
    public void resolvesAnimationActivityAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ThemeAttributeResolver.resolveThemeResourceId(context, android.R.attr.activityOpenEnterAnimation) > 0);
        // -1 is what the resolver returns when the theme yields no resource id for the attribute.
        assertEquals(-1, ThemeAttributeResolver.resolveThemeResourceId(context, android.R.attr.textColor));
    }

    @Test
    public void suppressesAndRestoresLayout() {
        LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
        ViewSuppressLayout.setSuppressLayout(layout, true);
        // The state is read from the framework view itself, so the helper must change the
        // ViewGroup's own suppress flag.
        assertTrue(layout.isLayoutSuppressed());
        ViewSuppressLayout.setSuppressLayout(layout, false);
        assertFalse(layout.isLayoutSuppressed());
    }

    @Test
    public void tellsContinuationBytes() {
        // Continuation bytes are 0x80 to 0xBF. Both ends of that range and the bytes just outside
        // it are tested. As Java bytes these values are negative, so the check must handle signed
        // input.
        assertFalse(Utf8Validator.isNotContinuationByte((byte) 0x80));
        assertFalse(Utf8Validator.isNotContinuationByte((byte) 0xBF));
        assertTrue(Utf8Validator.isNotContinuationByte((byte) 0x7F));
        assertTrue(Utf8Validator.isNotContinuationByte((byte) 0xC0));
    }

    @Test
    public void swapsFieldOnlyFromTheExpectedValue() throws Exception {
        // theUnsafe is the JDK's private Unsafe singleton; reading it reflectively is the usual
        // way to get an instance.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        // This offset addresses FieldHolder.value inside holder for the compare-and-set loop.
        long offset = unsafe.objectFieldOffset(FieldHolder.class.getDeclaredField("value"));
        FieldHolder holder = new FieldHolder();
        holder.value = "old";
        // Unsafe compares references, and "old" matches because Java interns equal string literals
        // into one object.
        assertTrue(UnsafeFieldCasLoop.compareAndSetFieldLoop(unsafe, holder, offset, "old", "new"));
        assertEquals("new", holder.value);
        // The field now holds "new", so the call must return false and leave it unchanged instead
        // of retrying forever.
        assertFalse(UnsafeFieldCasLoop.compareAndSetFieldLoop(unsafe, holder, offset, "old", "other"));
        assertEquals("new", holder.value);
    }

    @Test
    public void copiesEveryConfigField() {
        ConfigBuilder builder = new ConfigBuilder();
        // Every field gets a distinct value, and false sits between two trues, so a copy from the
        // wrong source field would show up in the comparison.
        builder.title = "title";
        builder.subtitle = "subtitle";
        builder.body = "body";
        builder.url = "url";
        builder.payload = new PayloadData();
        builder.label = "label";
        builder.enabledFlag = true;
        builder.visibleFlag = false;
        builder.optionalFlag = true;
        builder.priority = 2;
        builder.timeoutSeconds = 30;
        ImmutableConfig config = new ImmutableConfig(builder);
        assertArrayEquals(new Object[] {"title", "subtitle", "body", "url", builder.payload, "label", true, false, true, 2, 30},
                new Object[] {config.title, config.subtitle, config.body, config.url, config.payload, config.label,
                    config.enabledFlag, config.visibleFlag, config.optionalFlag, config.priority, config.timeoutSeconds});
        // The builder's payload field accepts any object, and the constructor casts it. A
        // non-PayloadData value therefore fails during construction.
        builder.payload = "not a payload";
        assertThrows(ClassCastException.class, () -> new ImmutableConfig(builder));
    }
}
