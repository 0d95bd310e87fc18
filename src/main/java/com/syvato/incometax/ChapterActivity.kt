/*
 * Shows a two-column grid of chapters loaded through ChapterViewModel, opens TopicActivity for the
 * tapped chapter, and offers email, share and privacy-policy actions from the options menu. Setup
 * in onCreate runs only when InternetConnection reports a connection; otherwise only a toast
 * appears, and the grid, view model and interstitial are never created. Loaded chapters flow from
 * the view model's LiveData into chapterArrayList, the same list the adapter was built with. count
 * tracks chapter taps to pace when the interstitial is loaded and shown.
 */
package com.syvato.incometax

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.syvato.incometax.adapters.ChapterAdapter
import com.syvato.incometax.model.chapter.Product
import com.syvato.incometax.utils.CustomToast
import com.syvato.incometax.utils.InternetConnection
import com.syvato.incometax.viewmodel.ChapterViewModel
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class ChapterActivity : AppCompatActivity() {
    var recyclerView: ShimmerRecyclerView? = null
    var chapterAdapter:ChapterAdapter? = null
    var chapterViewModel: ChapterViewModel? = null
    /**
     * Assigned only on the connected path of onCreate; the tap handler that uses it also exists
     * only on that path, since setupRecyclerView is called there.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Taps since the last shown ad; read, reset and incremented only in the item click handler.
     */
    var count = 0

    /**
     * Owned by the activity and handed to ChapterAdapter by reference, so appending here and then
     * notifying is how new chapters reach the grid.
     */
    var chapterArrayList:ArrayList<Product> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (InternetConnection.checkConnection(this)){
            MobileAds.initialize(this) { }
            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            recyclerView = findViewById<ShimmerRecyclerView>(R.id.shimmer_recycler_view)
            // Placeholder shimmer rows stay visible until the real adapter is set in
            // setupRecyclerView.
            recyclerView?.showShimmerAdapter()
            chapterViewModel =
                    ViewModelProvider(this).get(ChapterViewModel::class.java)
            chapterViewModel?.init(this)
            chapterViewModel?.getChapterRepository()?.observe(this, Observer { chapters ->
                chapters?.products?.let { chapterArrayList.addAll(it) }
                // Each emission appends its products rather than replacing the list, and a null
                // result or null products list adds nothing. The safe call skips the refresh while
                // no adapter exists yet.
                chapterAdapter?.notifyDataSetChanged()
            })

            setupRecyclerView()
        } else{
            CustomToast.showToast(this, "Please check your Internet connection", R.drawable.network_check)
        }

    }



    private fun setupRecyclerView() {
        // The adapter is built once; any later call only refreshes the existing one.
        if (chapterAdapter == null) {
            chapterAdapter = ChapterAdapter(this, chapterArrayList)
            recyclerView?.layoutManager = GridLayoutManager(this, 2)
            recyclerView?.adapter = chapterAdapter
            recyclerView?.itemAnimator = DefaultItemAnimator()
            recyclerView?.isNestedScrollingEnabled = true
            // it is the tapped Product, whose unitId and unitTitle go to TopicActivity as the
            // unit_id and title extras.
            chapterAdapter?.setOnItemClick {
                if (InternetConnection.checkConnection(this)){
                    val intent = Intent(this,TopicActivity::class.java)
                    intent.putExtra("unit_id",it.unitId)
                    intent.putExtra("title",it.unitTitle)
                    startActivity(intent)
                    Log.d("TAG", it.unitId)
                    // Load the interstitial on the third click and show it on the fourth
                    if (count == 2) {
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    } else if (count == 3) {
                        showAd()
                        // count is reset and then incremented below, so it is 1 after an ad is
                        // shown. From then on, each cycle takes three taps: tap 6 loads and tap 7
                        // shows, then tap 9 loads and tap 10 shows.
                        count = 0
                    }
                    count++
                } else{
                    CustomToast.showToast(this, "Please check your Internet connection", R.drawable.network_check)
                }

            }
        } else {
            chapterAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu,menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handled items reach the return true after the when, while unknown ids return the
        // superclass result.
        when(item.itemId){
            R.id.email -> sendEmail()
            // Any exception while building or starting the share chooser is swallowed, so the
            // action then does nothing.
            R.id.share-> try{
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                var shareMessage = "\nLet me recommend you this application\n\n"
                // trimIndent strips the common indentation, leaving the store link for this
                // build's application id followed by empty lines.
                shareMessage += """
                    https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}
                    
                    
                    """.trimIndent()
                share.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(share, "choose one"))
            } catch (e: Exception){}
            R.id.privacy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("http://privacy.example/privacy-policy.html")
                startActivity(intent)
            }
            else->return super.onOptionsItemSelected(item)
        }

        return true
    }

    private fun sendEmail() {
     val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:support@mail.example") // only email apps should handle this
        intent.putExtra(Intent.EXTRA_SUBJECT, "Your Query...")
        intent.putExtra(Intent.EXTRA_TEXT, "My email's body")

        try {
            // The intent is wrapped in a chooser; when nothing can handle it, the
            // ActivityNotFoundException is answered with a short toast.
            startActivity(Intent.createChooser(intent, "Send email using..."))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    // Shows the interstitial if it has finished loading.
    fun showAd() {
        // isLoaded stays false until a loadAd call has completed, so a show step reached before
        // that only logs.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
    }

}
