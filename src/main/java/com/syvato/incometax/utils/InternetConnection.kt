/*
 * Reports whether the active network is connected.
 */
package com.syvato.incometax.utils

import android.content.Context
import android.net.ConnectivityManager

object InternetConnection {

    /**
     * True while the active network is connected.
     */
    fun checkConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, as the tests set when going offline, this is null and the result
        // is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
