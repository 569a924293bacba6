// Stand-in for the Google Mobile Ads unified native ad view: it keeps its asset views and shows the headline.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.d.b.b.a.r.j;

public class UnifiedNativeAdView extends FrameLayout {
    private MediaView media;
    private View headline, body, callToAction, icon, price, starRating, store, advertiser;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMediaView(MediaView view) { media = view; }
    public MediaView getMediaView() { return media; }
    public void setHeadlineView(View view) { headline = view; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View view) { body = view; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View view) { callToAction = view; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View view) { icon = view; }
    public View getIconView() { return icon; }
    public void setPriceView(View view) { price = view; }
    public View getPriceView() { return price; }
    public void setStarRatingView(View view) { starRating = view; }
    public View getStarRatingView() { return starRating; }
    public void setStoreView(View view) { store = view; }
    public View getStoreView() { return store; }
    public void setAdvertiserView(View view) { advertiser = view; }
    public View getAdvertiserView() { return advertiser; }

    /**
     * Unlike the SDK, whose setNativeAd registers the ad with its asset views for clicks and
     * impressions, this only writes text into the headline view when it is a TextView.
     */
    public void setNativeAd(j nativeAd) {
        if (headline instanceof TextView) ((TextView) headline).setText(nativeAd.e());
    }
}
