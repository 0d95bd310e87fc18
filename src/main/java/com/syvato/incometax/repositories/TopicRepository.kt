package com.syvato.incometax.repositories

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syvato.incometax.api.ApiClient
import com.syvato.incometax.model.chapter.unit.Topic
import com.syvato.incometax.retrofit.RetrofitService
import com.syvato.incometax.utils.CustomProgressBar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Requests the topic list of a unit id through Retrofit while a progress dialog is shown.
 * getTopics hands back a LiveData immediately, and the asynchronous callback later sets its value
 * and dismisses the dialog, so data arrives only through observers.
 */
class TopicRepository {

    private var apiClient: ApiClient? = null
    private var topicRepository: TopicRepository? = null
    private val progressBar = CustomProgressBar()

    /**
     * Stores a newly built TopicRepository in this object's field on first use. Further calls on
     * the same object return that stored instance, separate from the receiver.
     */
    fun getInstance(): TopicRepository {
        if (topicRepository == null) {
            topicRepository = TopicRepository()
        }
        return topicRepository as TopicRepository
    }

    fun getTopics(context: Context, unitId: String): MutableLiveData<Topic> {
        // The dialog is opened before the service exists, so it stays visible until a callback
        // dismisses it.
        progressBar.show(context, "Please wait while loading..")
        //create Retrofit
        apiClient = RetrofitService.createService(ApiClient::class.java)
        val liveData = MutableLiveData<Topic>()
        apiClient?.getTopics(unitId)?.enqueue(object : Callback<Topic> {
            // The body is set only for a success status, and other statuses leave the LiveData
            // untouched. A transport failure in onFailure sets null, and both callbacks close the
            // dialog.
            override fun onResponse(call: Call<Topic>, response: Response<Topic>) {
                if (response.isSuccessful) {
                    liveData.value = response.body()
                }
                progressBar.dialog?.dismiss()

            }

            override fun onFailure(call: Call<Topic>, t: Throwable) {
                liveData.value = null
                progressBar.dialog?.dismiss()

            }

        })
        return liveData
    }
}
