// Stand-in for the Google Mobile Ads native ad-loader builder; it never throws RemoteException.
package c.d.b.b.g.a;

import android.os.RemoteException;

public class sc2 {
    public final String unit;
    public w3 listener;

    public sc2(String unit) { this.unit = unit; }

    public void a(w3 listener) throws RemoteException { this.listener = listener; }

    public void a(d1 options) throws RemoteException { }

    public void b(lb2 adListener) throws RemoteException { }

    /** The built loader: this builder itself. */
    public sc2 B1() throws RemoteException { return this; }
}
