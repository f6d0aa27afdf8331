/*
 * Client-side counterpart of BinderStub: it wraps a remote IBinder, builds request parcels stamped
 * with the interface descriptor, and sends them either one-way or with a reply whose exception is
 * rethrown.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    private final IBinder remote;

    private final String descriptor;

    protected RemoteProxy(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        this.descriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    // Sends the given transaction code one-way, with no reply parcel.
    protected final void transactOneway(int code, Parcel in) {
        try {
            remote.transact(code, in, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            // Both send helpers recycle the request parcel in finally, so callers hand it over and
            // must not use it afterwards.
            in.recycle();
        }
    }

    protected final void transactForResult(int code, Parcel in) throws RemoteException {
        Parcel out = Parcel.obtain();
        try {
            remote.transact(code, in, out, 0);
            // Rethrows any exception the remote side wrote; the reply is then recycled, so no
            // result is returned.
            out.readException();
        } finally {
            in.recycle();
            out.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception escapes
        // undeclared; this never returns normally.
        throw (T) thrown;
    }
}
