/*
 * Shows a modal progress dialog inflated from the progress_bar layout and keeps a reference to the
 * newest one in dialog so callers can dismiss it. The three shorter show overloads forward to the
 * full one with no title, not cancelable and no cancel listener.
 */
package com.syvato.incometax.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syvato.incometax.R

class CustomProgressBar {

    /**
     * Replaced on every show call; the earlier dialog isn't dismissed here.
     */
    var dialog: Dialog? = null
        private set

    fun show(
        context: Context,
        title: CharSequence? = null,
        cancelable: Boolean = false,
        cancelListener: DialogInterface.OnCancelListener? = null
    ): Dialog {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View? = inflater.inflate(R.layout.progress_bar, null)
        // With no title, the layout's own text for id_title stays as it is.
        if (title != null) view!!.findViewById<TextView>(R.id.id_title).text = title
        dialog = Dialog(context, R.style.NewDialog)
        dialog!!.setContentView(view!!)
        dialog!!.setCancelable(cancelable)
        dialog!!.setOnCancelListener(cancelListener)
        dialog!!.show()
        return dialog as Dialog
    }

    fun show(context: Context): Dialog {
        return show(context, null, false, null)
    }

    fun show(context: Context, title: CharSequence?): Dialog {
        return show(context, title, false, null)
    }

    fun show(context: Context, title: CharSequence?, cancelable: Boolean): Dialog {
        return show(context, title, cancelable, null)
    }
}
