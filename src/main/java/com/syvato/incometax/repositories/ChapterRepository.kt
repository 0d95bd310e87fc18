/*
 * Fetches the chapters for a subject id through Retrofit and shows a progress dialog while the
 * request runs. getChapters returns its LiveData at once and the callback fills it later, so
 * callers must observe it rather than read its value right away.
 */
package com.syvato.incometax.repositories

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syvato.incometax.api.ApiClient
import com.syvato.incometax.model.chapter.Chapter
import com.syvato.incometax.retrofit.RetrofitService
import com.syvato.incometax.utils.CustomProgressBar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChapterRepository {

    private var apiClient: ApiClient?=null
    private var chapterRepository: ChapterRepository?=null
    private val progressBar=CustomProgressBar()

    /**
     * Creates another ChapterRepository on the first call and stores it in this object's own
     * field. Later calls on the same receiver return that stored object, not the receiver itself.
     */
    fun getInstance():ChapterRepository{
        if(chapterRepository==null){
            chapterRepository= ChapterRepository()
        }
        return chapterRepository as ChapterRepository
    }

    fun getChapters(context: Context, subId: String): MutableLiveData<Chapter>{
        // The dialog needs a Context, which is why the caller passes one in.
        progressBar.show(context,"Please wait while loading..")
        //create Retrofit
        apiClient = RetrofitService.createService(ApiClient::class.java)
        val liveData = MutableLiveData<Chapter>()
        // A response with a non-success HTTP code leaves the LiveData unset, so observers get
        // nothing. A network failure posts null instead. Both paths dismiss the dialog.
        apiClient?.getChapters(subId)?.enqueue(object : Callback<Chapter> {
            override fun onResponse(call: Call<Chapter>, response: Response<Chapter>) {
                if(response.isSuccessful){
                    liveData.value=response.body()
                }
                progressBar.dialog?.dismiss()

            }
            override fun onFailure(call: Call<Chapter>, t: Throwable) {
                liveData.value=null
                progressBar.dialog?.dismiss()

            }

        })
        return liveData
    }
}
