/*
 * Keeps a reference to the splash activity and implements c_2 without adding any methods.
 */
package app.splash;

import c.d.b.b.a.u.c_2;

import com.velrinix.katalkanalysis.intro.SplashActivity;

public class SplashHolder implements c_2 {
    public final SplashActivity activity;

    public SplashHolder(SplashActivity activity) {
        this.activity = activity;
    }
}
