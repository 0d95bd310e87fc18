package com.syvato.incometax.repositories

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syvato.incometax.api.ApiClient
import com.syvato.incometax.model.chapter.detail.Detail
import com.syvato.incometax.retrofit.RetrofitService
import com.syvato.incometax.utils.CustomProgressBar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the full detail of one topic id asynchronously through Retrofit while a progress dialog is
 * on screen. The returned LiveData starts empty and is filled by the enqueue callback, which also
 * closes the dialog, so the UI should observe it.
 */
class DetailRepository {

    private var apiClient: ApiClient?=null
    private var detailRepository: DetailRepository?=null
    private val progressBar=CustomProgressBar()

    /**
     * The cached instance lives in a per-object field, so every DetailRepository holds its own.
     * Only repeated calls on one receiver return the same object.
     */
    fun getInstance():DetailRepository{
        if(detailRepository==null){
            detailRepository= DetailRepository()
        }
        return detailRepository as DetailRepository
    }

    fun getDetail(context: Context, topicId: String): MutableLiveData<Detail>{
        progressBar.show(context,"Please wait while loading..")
        //create Retrofit
        apiClient = RetrofitService.createService(ApiClient::class.java)
        val liveData = MutableLiveData<Detail>()
        apiClient?.getDetail(topicId)?.enqueue(object : Callback<Detail> {
            // When the status is not successful the value is never set, so observers see no
            // change. By contrast, onFailure pushes null, and the dialog is dismissed either way.
            override fun onResponse(call: Call<Detail>, response: Response<Detail>) {
                if(response.isSuccessful){
                    liveData.value=response.body()
                }
                progressBar.dialog?.dismiss()

            }
            override fun onFailure(call: Call<Detail>, t: Throwable) {
                liveData.value=null
                progressBar.dialog?.dismiss()

            }
        })
        return liveData
    }
}
