/*
 * Gson-mapped record of one topic with its description, view count, like count and favourite and
 * like flags. Every field, counts and flags included, is a nullable String exactly as received in
 * the JSON.
 */
package com.syvato.incometax.model.chapter.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {

    @SerializedName("topic_id")
    @Expose
    var topicId: String? = null

    @SerializedName("topic_title")
    @Expose
    var topicTitle: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("view_count")
    @Expose
    var viewCount: String? = null

    @SerializedName("fav_flag")
    @Expose
    var favFlag: String? = null

    @SerializedName("like_flag")
    @Expose
    var likeFlag: String? = null

    @SerializedName("likes")
    @Expose
    var likes: String? = null
}
