/*
 * Exposes chapter data to a screen. init fetches it once from ChapterRepository using
 * AppConstants.APP_ID, and getChapterRepository returns that LiveData, which is null until init
 * has run.
 */
package com.syvato.incometax.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvato.incometax.model.chapter.Chapter
import com.syvato.incometax.repositories.ChapterRepository
import com.syvato.incometax.utils.AppConstants

class ChapterViewModel : ViewModel() {

    private var context : Context? = null
    private var chapterRepository : ChapterRepository ?=null
    private var mutableLiveData : MutableLiveData<Chapter>?=null

    fun init(context: Context) {
        this.context = context
        // Later init calls only replace the stored context and reuse the LiveData from the first
        // fetch.
        if (mutableLiveData!=null)
            return
        chapterRepository = ChapterRepository().getInstance()
        mutableLiveData = chapterRepository!!.getChapters(context, AppConstants.APP_ID)

    }

    fun getChapterRepository() : LiveData<Chapter>? {
        return mutableLiveData
    }

}
