/*
 * Displays one topic: the title extra becomes the action bar title, and the topic_id extra is
 * handed to DetailViewModel, whose repository LiveData delivers the content. The description of
 * the first product in each result is rendered as HTML in the WebView with zoom enabled.
 */
package com.syvato.incometax

import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.syvato.incometax.viewmodel.DetailViewModel

class DetailActivity : AppCompatActivity() {
    var webView: WebView? = null
    var detailViewModel: DetailViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        val title = intent.getStringExtra("title")
        val topic_id = intent.getStringExtra("topic_id")
        webView = findViewById(R.id.webView)
        supportActionBar?.title = title
        detailViewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        // The topic id is placed in the view model's data before init is called.
        detailViewModel?.data?.value = topic_id
        detailViewModel?.init(this)
        detailViewModel?.getDetailRepository()?.observe(this, Observer{ detail ->
            val body = detail?.products?.get(0)?.description
            Log.i("Detail", body.toString())
            webView?.settings?.setSupportZoom(true)
            webView?.settings?.builtInZoomControls = true
            webView?.settings?.displayZoomControls = true
            // With a null base URL, the description is loaded as HTML text in UTF-8, and the zoom
            // settings above are applied again on every emission.
            webView?.loadDataWithBaseURL(null,body,"text/html", "utf-8", null)})
    }
}
