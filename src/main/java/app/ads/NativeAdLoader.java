/*
 * Requests a native ad through the Google Mobile Ads classes and shows it inside a caller-supplied
 * FrameLayout. loadNativeAd registers a success listener, ad options and a failure logger on the
 * sc2 object, then builds the request object with B1() and fires it. When an ad arrives, the
 * listener replaces the nativeAd field, inflates R.layout.ad_unified, fills it through
 * populateUnifiedNativeAdView and swaps it into the parent, so a later call on the same instance
 * replaces the earlier ad.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.d.b.b.a.i;
import c.d.b.b.a.p;
import c.d.b.b.a.r.j;
import c.d.b.b.g.a.d1;
import c.d.b.b.g.a.df2;
import c.d.b.b.g.a.hc2;
import c.d.b.b.g.a.lb2;
import c.d.b.b.g.a.lc2;
import c.d.b.b.g.a.p3;
import c.d.b.b.g.a.s9;
import c.d.b.b.g.a.sc2;
import c.d.b.b.g.a.w3;
import c.d.b.b.g.a.zb2;

import com.velrinix.katalkanalysis.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLoader {
    public AdView adView;
    /**
     * Read by FullAdListener.a(), which hands it a new d_2 object each time that callback fires;
     * nothing in this class assigns it.
     */
    public i interstitialAd; // Full
    /**
     * The ad currently on screen; replaced by each successful load and null until the first one.
     */
    public j nativeAd; // Native

    /**
     * JVM class initialisation creates this once, when InstanceHolder is first touched; the public
     * constructor still allows other instances.
     */
    public static class InstanceHolder {
        public static final NativeAdLoader instance = new NativeAdLoader();
    }

    public void loadNativeAd(Context context, final FrameLayout adParent) {
        String unit = context.getString(R.string.ad_native_real);
        c.d.b.b.d.n.o.a(context, "context cannot be null");
        zb2 loader = lc2.j.b;
        s9 adapterCreator = new s9();
        // throw null raises NullPointerException, so a missing lc2.j.b fails here before any
        // listener is registered.
        if (loader == null) throw null;
        final sc2 adLoader = new hc2(loader, context, unit, adapterCreator).a(context, false);

        final NativeAdLoader loadCurrent = this;
        final j.a_2 nativeAdListener = new j.a_2() {
            public void a(j nativeAd) { // unifiedNativeAd
                // The earlier ad, if any, gets a() called before the field is overwritten; the
                // first load skips this.
                if (loadCurrent.nativeAd != null) loadCurrent.nativeAd.a();
                loadCurrent.nativeAd = nativeAd;

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent drops the layout root's layout_ attributes, so
                // addView below gives it the FrameLayout's default params.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.ad_unified, null);
                loadCurrent.populateUnifiedNativeAdView(nativeAd, adView);
                // Clearing first keeps only the newest ad view in adParent.
                adParent.removeAllViews();
                adParent.addView(adView);
            }
        };
        // Each registration catches RemoteException and only logs it, so a failed step lets the
        // load go on without that piece.
        try {
            adLoader.a(new w3(nativeAdListener));
        } catch (RemoteException e) {
            c.d.b.b.d.n.o.d("Failed to add google native ad listener", e);
        }

        p.a_2 videoOptionsBuilder = new p.a_2();
        videoOptionsBuilder.a = false;
        p videoOptions = new p(videoOptionsBuilder, null);
        c.d.b.b.a.r.c_2.a_2 adOptionsBuilder = new c.d.b.b.a.r.c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        adOptionsBuilder.g = true;
        c.d.b.b.a.r.c_2 adOptions = adOptionsBuilder.a();
        try {
            adLoader.a(new d1(adOptions));
        } catch (RemoteException e) {
            c.d.b.b.d.n.o.d("Failed to specify native ad options", e);
        }

        c.d.b.b.a.b_2 adListener = new c.d.b.b.a.b_2() {
            @Override public void a(int errorCode) {
                Log.d("onAdFailedToLoad", "onAdFailedToLoad: " + errorCode);
            }
        };
        try {
            adLoader.b(new lb2(adListener));
        } catch (RemoteException e) {
            c.d.b.b.d.n.o.d("Failed to set AdListener.", e);
        }

        // Stays null when B1() throws, in which case no request is sent and only the log records
        // it.
        c.d.b.b.a.c_2 adLoader2 = null;
        try {
            adLoader2 = new c.d.b.b.a.c_2(context, adLoader.B1());
        } catch (RemoteException e) {
            c.d.b.b.d.n.o.c("Failed to build AdLoader.", e);
        }
        if (adLoader2 != null) {
            adLoader2.a(new c.d.b.b.a.d_2.a_2().a());
        }
    }

    /**
     * Binds each child of ad_unified to its slot on the UnifiedNativeAdView, fills it from
     * nativeAd and hides assets the ad lacks; every ID must exist in the layout, since the views
     * are used below without null checks.
     */
    private void populateUnifiedNativeAdView(j nativeAd, UnifiedNativeAdView adView) { // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        MediaView mediaView = adView.getMediaView();
        // The cast reaches p3's fields a and c_4; a j that is not a p3 throws ClassCastException.
        p3 nativeAdImpl = (p3) nativeAd;
        df2 mediaContent = null;
        try {
            // mediaContent stays null when T() returns null or throws, and that null is still
            // passed to setMediaContent.
            if (nativeAdImpl.a.T() != null) mediaContent = new df2(nativeAdImpl.a.T());
        } catch (RemoteException e) {
            c.d.b.b.d.n.o.c("", e);
        }
        mediaView.setMediaContent(mediaContent);

        // These assets may be missing, so check them before displaying.
        if (nativeAd.c() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
        else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        // The icon uses GONE so it frees its space, while the other optional assets use INVISIBLE
        // and keep theirs.
        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.f() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
        else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
        else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        c.d.b.b.a.o videoController = nativeAd.i();

        if (videoController.a()) {
            videoController.a(new NativeAdCallback(this));
        }
    }
}
