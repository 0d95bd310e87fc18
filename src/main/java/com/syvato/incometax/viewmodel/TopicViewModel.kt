/*
 * Loads a Topic through TopicRepository using the string held in data. getTopicRepository returns
 * the resulting LiveData, or null before a fetch has started.
 */
package com.syvato.incometax.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvato.incometax.model.chapter.unit.Topic
import com.syvato.incometax.repositories.TopicRepository

class TopicViewModel : ViewModel() {

    lateinit var context: Context
    private var topicRepository : TopicRepository? = null
    private var mutableLiveData : MutableLiveData<Topic>? = null
    val data = MutableLiveData<String>()

    fun init(context: Context) {
        this.context = context
        if (mutableLiveData!=null)
            return
        topicRepository = TopicRepository().getInstance()
        // With data still empty, no request is made and mutableLiveData stays null, so a later
        // init call tries again.
        mutableLiveData = data.value?.let { topicRepository!!.getTopics(context, it) }

    }

    fun getTopicRepository() : LiveData<Topic>? {
        return mutableLiveData
    }
}
