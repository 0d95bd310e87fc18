/*
 * Loads a Detail through DetailRepository using the string held in data. getDetailRepository
 * returns the resulting LiveData, or null before a fetch has started.
 */
package com.syvato.incometax.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvato.incometax.model.chapter.detail.Detail
import com.syvato.incometax.repositories.DetailRepository

class DetailViewModel: ViewModel(){

    lateinit var context: Context
    private var detailRepository: DetailRepository? = null
    private var mutableLiveData : MutableLiveData<Detail>? = null
    val data = MutableLiveData<String>()

    fun init(context: Context) {
        this.context = context
        if (mutableLiveData!=null)
            return
        detailRepository = DetailRepository().getInstance()
        // When data has no value yet, nothing is fetched and mutableLiveData stays null, so data
        // must be set before init; a later init tries again.
        mutableLiveData = data.value?.let { detailRepository!!.getDetail(context, it) }

    }

    fun getDetailRepository() : LiveData<Detail>? {
        return mutableLiveData
    }
}
