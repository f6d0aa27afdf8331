/*
 * Base for a local Binder object that registers itself under an interface descriptor and passes
 * each incoming transaction to an overridable dispatch method.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface{

    protected BinderStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Codes above the user range are handled by Binder itself first.
        if (code > LAST_CALL_TRANSACTION) {
            // When Binder's own handler declines a system code, the call falls through to dispatch
            // with no token check.
            if (super.onTransact(code, in, out, flags)) {
                return true;
            }
        } else {
            // Checks the token that RemoteProxy.obtainRequestParcel writes; a mismatch throws
            // SecurityException before dispatch runs.
            in.enforceInterface(getInterfaceDescriptor());
        }
        return dispatch(code, in, out, flags);
    }

    protected boolean dispatch(int code, Parcel in, Parcel out, int flags) {
        throw null;
    }
}
