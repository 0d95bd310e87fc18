/*
 * Holds app-wide settings; API_URL joins the two URL parts once, when the class loads.
 */
package com.syvato.incometax.utils

class AppConstants {
    companion object {
        var APP_ID:String = "212"
        var BASE_URL = "http://notes-host.example/"
        var SUB_URL = "notes/individual/"

        var API_URL: String = BASE_URL + SUB_URL
    }

}
