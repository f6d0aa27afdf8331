/*
 * Robolectric tests for several helpers of the app, run with native graphics so that drawing
 * produces real pixels that can be read back. They cover a binder stub and proxy pair driven
 * through an in-process counter service, and when an overlay activity delegate finishes its
 * activity and which callbacks it passes to a controller. Further tests check the alpha gradients
 * a shadow renderer paints and the drawable states a shape draws in. The rest check color
 * arithmetic and theme lookup, DetailException's message check, styleable index fields and the
 * layout-to-binding mapper. Each test builds its own objects, so the tests share no state.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.gardato.instastorysaver.DataBinderMapperImpl;
import com.gardato.instastorysaver.R;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.exception.DetailException;
import app.ipc.BinderStub;
import app.ipc.RemoteProxy;
import app.overlay.OverlayActivityDelegate;
import app.overlay.f_2;
import app.overlay.q_2;
import app.res.ResourceIds;
import app.shadow.ShadowRenderer;
import app.shape.StatefulShapeDrawable;
import app.theme.ColorUtils;
import databinding.ActivityMainBindingImpl;
import databinding.ActivitySettingsBinding;
import databinding.LayoutDrawerBinding;
import databinding.LayoutHeaderBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    /**
     * Interface token that the proxy writes and the stub expects; a transaction carrying another
     * token is refused without changing the total.
     */
    static final String DESCRIPTOR = "app.test.ICounter";

    /** A service that adds to a total; code 3 fails on the service side. */
    static class Counter extends BinderStub {
        int total;
        /**
         * Codes in the order dispatch received them, used to check that both the two-way and the
         * one-way call arrived.
         */
        final List<Integer> codes = new ArrayList<>();

        Counter() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean dispatch(int code, Parcel in, Parcel out, int flags) {
            codes.add(code);
            // Code 3 writes the exception into the reply instead of throwing, so it travels back
            // to the caller.
            if (code == 3) {
                out.writeException(new IllegalStateException("counter is closed"));
                return true;
            }
            total += in.readInt();
            if (out != null) {
                out.writeNoException();
            }
            return true;
        }
    }

    static class CounterProxy extends RemoteProxy {
        CounterProxy(Counter counter) {
            super(counter, DESCRIPTOR);
        }

        /**
         * Writes the amount after the header that obtainRequestParcel supplies and waits for the
         * reply; the test shows an exception written by the service is rethrown here.
         */
        void add(int code, int amount) throws RemoteException {
            Parcel in = obtainRequestParcel();
            in.writeInt(amount);
            transactForResult(code, in);
        }

        void addOneway(int code, int amount) {
            Parcel in = obtainRequestParcel();
            in.writeInt(amount);
            transactOneway(code, in);
        }
    }

    @Test
    public void ipcProxyAndStubTransact() throws RemoteException {
        Counter counter = new Counter();
        CounterProxy proxy = new CounterProxy(counter);
        proxy.add(1, 5);
        proxy.addOneway(2, 4);
        // 5 from the two-way call plus 4 from the one-way call gives 9, so the one-way transaction
        // had already been dispatched when addOneway returned.
        assertEquals(9, counter.total);
        assertEquals(List.of(1, 2), counter.codes);

        try {
            proxy.add(3, 1);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("counter is closed", e.getMessage());
        }

        Parcel foreign = Parcel.obtain();
        foreign.writeInterfaceToken("other.Interface");
        foreign.writeInt(1);
        Parcel reply = Parcel.obtain();
        // A hand-built request with a different interface token goes straight to the stub's
        // transact.
        counter.transact(1, foreign, reply, 0);
        reply.setDataPosition(0);
        try {
            // The reply carries a SecurityException, and the unchanged total of 9 shows the amount
            // 1 was never added.
            reply.readException();
            fail();
        } catch (SecurityException e) {
            assertEquals(9, counter.total);
        }
    }

    /**
     * Records each callback by name so the test can check which ones the delegate made and in what
     * order.
     */
    static class Controller implements q_2 {
        final List<String> calls = new ArrayList<>();

        public void a() { calls.add("opened"); }
        public void c() { calls.add("resumed"); }
        public void D(int reason) { calls.add("close " + reason); }
        public void N4() { calls.add("back"); }
        public void l3() { calls.add("paused"); }
    }

    @Test
    public void overlayDelegateFollowsTheActivity() {
        Activity bare = Robolectric.buildActivity(Activity.class).create().get();
        // With no overlay info, c4 finishes the activity at once.
        new OverlayActivityDelegate(bare, null).c4(null);
        assertTrue(bare.isFinishing());

        Bundle resumed = new Bundle();
        resumed.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", true);
        Activity again = Robolectric.buildActivity(Activity.class).create().get();
        // A saved state marked as already resumed also makes c4 finish the activity.
        new OverlayActivityDelegate(again, new AdOverlayInfoParcel()).c4(resumed);
        assertTrue(again.isFinishing());

        Controller controller = new Controller();
        AdOverlayInfoParcel info = new AdOverlayInfoParcel();
        info.n = controller;
        info.l = new f_2();
        info.l.t = new Intent(Intent.ACTION_VIEW);
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        OverlayActivityDelegate delegate = new OverlayActivityDelegate(host, info);
        // With info carrying a controller and an intent in l, c4 leaves the activity running.
        delegate.c4(null);
        assertFalse(host.isFinishing());
        delegate.l();
        assertFalse(host.isFinishing());
        // The first call to l does not finish the activity; the second does.
        delegate.l();
        assertTrue(host.isFinishing());
        delegate.k();
        delegate.m();
        delegate.p();
        // Across c4, l twice, k, m and p, the controller must receive exactly these four callbacks
        // in this order.
        assertEquals(List.of("opened", "back", "close 4", "paused"), controller.calls);
    }

    @Test
    public void shadowRendererDrawsItsAlphaSteps() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ShadowRenderer renderer = new ShadowRenderer(Color.BLACK);
        assertEquals(68, Color.alpha(renderer.getPaint().getColor()));
        renderer.drawEdge(canvas, new Matrix(), new RectF(0, 0, 10, 40), 0);
        // Along the 40 px tall edge the alpha rises from about 0 at the top to about 20 in the
        // middle and 68 at the last row, each within 3.
        assertEquals(0, Color.alpha(bitmap.getPixel(5, 0)), 3);
        assertEquals(20, Color.alpha(bitmap.getPixel(5, 20)), 3);
        assertEquals(68, Color.alpha(bitmap.getPixel(5, 39)), 3);

        // Corner over the square 40..80 with the other arguments 10, 0 and 90: a pixel inside the
        // square stays clear, while one just past its right side gets an alpha above 20 and at
        // most 68.
        renderer.drawCorner(canvas, new Matrix(), new RectF(40, 40, 80, 80), 10, 0, 90);
        assertEquals(0, Color.alpha(bitmap.getPixel(62, 62)));
        int ring = Color.alpha(bitmap.getPixel(81, 61));
        assertTrue(ring > 20 && ring <= 68);
    }

    @Test
    public void shapeDrawsOnlyForInteractedEnabledStates() {
        StatefulShapeDrawable shape = new StatefulShapeDrawable(ShapeAppearanceModel.builder().build());
        shape.setTint(Color.RED);
        shape.setBounds(0, 0, 20, 20);
        // Enabled alone, pressed alone, and both together; only the last should paint the tint.
        int[][] states = {
                {android.R.attr.state_enabled},
                {android.R.attr.state_pressed},
                {android.R.attr.state_enabled, android.R.attr.state_pressed},
        };
        boolean[] drawn = new boolean[states.length];
        for (int i = 0; i < states.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            shape.setState(states[i]);
            shape.draw(new Canvas(bitmap));
            drawn[i] = bitmap.getPixel(10, 10) == Color.RED;
        }
        assertFalse(drawn[0]);
        assertFalse(drawn[1]);
        assertTrue(drawn[2]);
    }

    @Test
    public void colorUtilsScaleCompositeAndResolve() {
        // withAlpha scales the existing alpha rather than replacing it: 0x80 with 128 gives 0x40,
        // color channels unchanged.
        assertEquals(0x40FF0000, ColorUtils.withAlpha(0x80FF0000, 128));
        assertEquals(androidx.core.graphics.ColorUtils.compositeColors(Color.BLUE, 0x80FF0000),
                ColorUtils.compositeOver(0x80FF0000, Color.BLUE));
        assertEquals(androidx.core.graphics.ColorUtils.compositeColors(0x40FF0000, Color.WHITE),
                ColorUtils.blendColors(Color.WHITE, 0x80FF0000, 0.5f));
        assertTrue(ColorUtils.isLightColor(Color.WHITE));
        assertFalse(ColorUtils.isLightColor(Color.BLACK));
        assertFalse(ColorUtils.isLightColor(0));

        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int primary = themed.getColor(R.color.colorPrimary);
        // An attribute the theme defines resolves to its color; one it leaves unset falls back to
        // the given default, here green.
        assertEquals(primary, ColorUtils.resolveColor(themed, androidx.appcompat.R.attr.colorPrimary, Color.GREEN));
        assertEquals(Color.GREEN, ColorUtils.resolveColor(themed, com.google.android.material.R.attr.chipIconTint, Color.GREEN));
    }

    @Test
    public void detailExceptionRefusesAnEmptyMessage() {
        assertEquals("lost", new DetailException("lost").getMessage());
        try {
            new DetailException("");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Detail message must not be empty", e.getMessage());
        }
    }

    @Test
    public void resourcePositionsLieInsideTheirArrays() throws Exception {
        int checked = 0;
        for (Field field : ResourceIds.class.getFields()) {
            String name = field.getName();
            // Only fields named like styleable<n>_<m> are checked; the part before the underscore
            // names the array field, the part after is the expected index.
            if (name.matches("styleable\\d+_\\d+")) {
                int position = field.getInt(null);
                int[] array = (int[]) ResourceIds.class.getField(name.substring(0, name.indexOf('_'))).get(null);
                // The field's value must equal the number in its name and be a valid index into
                // that array.
                assertEquals(name, Integer.parseInt(name.substring(name.indexOf('_') + 1)), position);
                assertTrue(name, position < array.length);
                checked++;
            }
        }
        // Requiring more than 100 matches keeps the test from passing when the pattern matches
        // nothing.
        assertTrue(checked > 100);
    }

    @Test
    public void dataBinderMapperBindsItsLayoutsAndRefusesWrongTags() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int[] layouts = {R.layout.activity_main, R.layout.activity_settings, R.layout.layout_drawer, R.layout.layout_header};
        Class<?>[] bindings = {ActivityMainBindingImpl.class, ActivitySettingsBinding.class, LayoutDrawerBinding.class, LayoutHeaderBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            View root = inflater.inflate(layouts[i], null);
            assertEquals(bindings[i], mapper.getDataBinder(null, root, layouts[i]).getClass());
        }
        View drawer = inflater.inflate(R.layout.layout_drawer, null);
        try {
            // A drawer view passed with the header layout id fails the tag check.
            mapper.getDataBinder(null, drawer, R.layout.layout_header);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("The tag for layout_header is invalid"));
        }
        // A layout id the mapper does not bind, here activity_login, gives null rather than an
        // exception.
        assertNull(mapper.getDataBinder(null, drawer, R.layout.activity_login));
        // The array-of-views form also gives null for layout_drawer.
        assertNull(mapper.getDataBinder(null, new View[]{drawer}, R.layout.layout_drawer));
    }
}
