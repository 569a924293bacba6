/*
 * Exposes a shared SharedStore through a holder class; SharedStore itself declares no fields.
 */
package app.ads;

public class SharedStore {
    public static class InstanceHolder {
        public static final SharedStore instance = new SharedStore();
    }
}
