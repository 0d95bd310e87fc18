/*
 * Gson-mapped record of one entry in a unit's topic list. It has the same keys as the detail
 * record except description, and all are nullable Strings, so counts and flags need parsing before
 * numeric use.
 */
package com.syvato.incometax.model.chapter.unit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {

    @SerializedName("topic_id")
    @Expose
    var topicId: String? = null

    @SerializedName("topic_title")
    @Expose
    var topicTitle: String? = null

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
