/*
 * Declares the Retrofit endpoints for the three content levels: chapters by sub_id, topics by
 * unit_id and one topic's detail by topic_id, each sent as a query parameter.
 */
package com.syvato.incometax.api

import com.syvato.incometax.model.chapter.Chapter
import com.syvato.incometax.model.chapter.detail.Detail
import com.syvato.incometax.model.chapter.unit.Topic

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiClient {

    @GET("get_edu_chapters.php")
    fun getChapters(@Query("sub_id") subId: String): Call<Chapter>
    @GET("get_edu_topics.php")
    fun getTopics(@Query("unit_id") unitId: String): Call<Topic>
    @GET("get_edu_detail.php")
    fun getDetail(@Query("topic_id") topicId: String): Call<Detail>
}
