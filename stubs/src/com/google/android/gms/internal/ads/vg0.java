/* Stand-in for an internal class of Google Mobile Ads (not served) under the name that app.overlay.OverlayActivityDelegate imports. */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The ad overlay's activity delegate: the host activity forwards its life cycle here. */
public abstract class vg0 {
    public abstract void S(Bundle out);

    public abstract void P2(int requestCode, int resultCode, Intent data);

    public abstract void c0(IObjectWrapper wrapper);

    public abstract void c4(Bundle savedInstanceState);

    public abstract void g();

    public abstract boolean H();

    public abstract void k();

    public abstract void l();

    public abstract void m();

    public abstract void n();

    public abstract void p();

    public abstract void q();

    public abstract void s();

    public abstract void v();
}
