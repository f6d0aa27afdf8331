/*
 * Handles callbacks for an Activity that shows content described by an AdOverlayInfoParcel, and
 * passes them on to the controller in the parcel's field n and to its listeners. c4 finishes the
 * Activity if there is no parcel, if saved state holds a true hasResumed flag, or if the a_2.b
 * check returns false. It notifies listeners only on a fresh start. Several callbacks route
 * through closeOnce once the Activity is finishing.
 */
package app.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.h10;
import com.google.android.gms.internal.ads.oi1;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.vg0;
import com.google.android.gms.internal.ads.z00;

public final class OverlayActivityDelegate extends vg0 {

    private final AdOverlayInfoParcel overlayInfo;
    private final Activity activity;

    /**
     * The first l call sets this flag, and S saves it under the hasResumed key; c4 finishes the
     * Activity when it restores that flag as true.
     */
    private boolean backPressed = false;

    /**
     * Guarded by the synchronized closeOnce, so D(4) is sent at most once even if k, m and p all
     * find the Activity finishing.
     */
    private boolean closed = false;

    public OverlayActivityDelegate(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    private final synchronized void closeOnce() {
        if (!this.closed) {
            q_2 controller = this.overlayInfo.n;
            if (controller != null) {
                controller.D(4);
            }
            this.closed = true;
        }
    }

    @Override
    public final void S(Bundle out) {
        out.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.backPressed);
    }

    @Override
    public final void P2(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void c0(IObjectWrapper wrapper) {
    }

    @Override
    public final void c4(Bundle savedInstanceState) {
        z00<Boolean> featureFlag = h10.y6;
        if (pw.c().b(featureFlag).booleanValue()) {
            this.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        boolean hasResumed = false;
        if (savedInstanceState != null) {
            hasResumed = savedInstanceState.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        }
        AdOverlayInfoParcel info = this.overlayInfo;
        if (info == null) {
            this.activity.finish();
        } else if (hasResumed) {
            this.activity.finish();
        } else {
            // Listeners and the controller's a() run only without saved state; the intent extra
            // defaults to true, so a missing extra still triggers a().
            if (savedInstanceState == null) {
                uu adListener = info.m;
                if (adListener != null) {
                    adListener.A0();
                }
                oi1 eventListener = this.overlayInfo.J;
                if (eventListener != null) {
                    eventListener.t();
                }
                if (this.activity.getIntent() != null && this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                    q_2 controller = this.overlayInfo.n;
                    if (controller != null) {
                        controller.a();
                    }
                }
            }
            v5.t_2.j();
            f_2 launchInfo = this.overlayInfo.l;
            // Runs on both fresh and restored starts; a false result finishes the Activity.
            if (!a_2.b(this.activity, launchInfo, this.overlayInfo.t, launchInfo.t)) {
                this.activity.finish();
            }
        }
    }

    @Override
    public final void g() {
    }

    @Override
    public final boolean H() {
        return false;
    }

    @Override
    public final void k() {
        if (this.activity.isFinishing()) {
            closeOnce();
        }
    }

    @Override
    public final void l() {
        // On a second call the flag is already set, so the Activity finishes without notifying the
        // controller again.
        if (this.backPressed) {
            this.activity.finish();
            return;
        }
        this.backPressed = true;
        q_2 controller = this.overlayInfo.n;
        if (controller != null) {
            controller.N4();
        }
    }

    @Override
    public final void m() {
        q_2 controller = this.overlayInfo.n;
        if (controller != null) {
            controller.l3();
        }
        // m calls l3 every time and then closes only if finishing, while k and p do only the close
        // check.
        if (this.activity.isFinishing()) {
            closeOnce();
        }
    }

    @Override
    public final void n() {
    }

    @Override
    public final void p() {
        if (this.activity.isFinishing()) {
            closeOnce();
        }
    }

    @Override
    public final void q() {
        q_2 controller = this.overlayInfo.n;
        if (controller != null) {
            controller.c();
        }
    }

    @Override
    public final void s() {
    }

    @Override
    public final void v() {
    }
}
