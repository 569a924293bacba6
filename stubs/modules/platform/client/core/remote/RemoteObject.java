// Stand-in for a Play services binder interface and its Stub.asInterface.
package modules.platform.client.core.remote;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObject extends IInterface {
    String DESCRIPTOR = "modules.platform.client.core.remote.RemoteObject";

    class Stub {
        /** null for null; the binder's local interface when it has one, else a proxy on the binder. */
        public static RemoteObject asInterface(final IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteObject) return (RemoteObject) local;
            return new RemoteObject() {
                @Override public IBinder asBinder() { return binder; }
            };
        }
    }
}
