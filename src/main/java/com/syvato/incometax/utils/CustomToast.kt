/*
 * Builds and shows a long toast from the custom_toast layout with the given text and icon.
 */
package com.syvato.incometax.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.syvato.incometax.R

object CustomToast {

    /**
     * A long toast of the message beside the given drawable.
     */
    fun showToast(context: Context, message: String, drawableId: Int) {
        // Inflated with no parent, so the layout's root layout params are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
        view.findViewById<TextView>(R.id.toast_text).text = message
        // drawableId must be a drawable resource id.
        view.findViewById<ImageView>(R.id.toast_image).setImageResource(drawableId)
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        toast.show()
    }
}
