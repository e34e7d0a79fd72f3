// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves: a plain empty
// view of the banner's size. It fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View, where the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
  private String adUnitId;
  private AdSize adSize;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
    float density = getResources().getDisplayMetrics().density;
    setMinimumWidth((int) (adSize.width * density));
    setMinimumHeight((int) (adSize.height * density));
  }

  public void loadAd(AdRequest request) {}

  public void pause() {}

  public void resume() {}

  public void destroy() {}
}
