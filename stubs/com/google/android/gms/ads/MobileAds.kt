// Stand-in for the Google Mobile Ads SDK, which no registry serves: no network and no real ads.
// loadAd marks the interstitial loaded at once; show() opens a plain dialog that says "Ad".
package com.google.android.gms.ads

import android.app.Dialog
import android.content.Context
import android.widget.TextView

object MobileAds {
    /**
     * Calls back at once; the SDK calls back later.
     */
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class InterstitialAd(private val context: Context) {
    var adUnitId: String? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
        isLoaded = false
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(TextView(context).apply { text = "Ad"; textSize = 48f })
        dialog.show()
    }
}
