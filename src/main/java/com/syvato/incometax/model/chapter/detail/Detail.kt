/*
 * Gson model of one topic's detail response; products stays null when the JSON lacks it.
 */
package com.syvato.incometax.model.chapter.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The topic detail response: {"products": [...]}.
 */
class Detail {

    @SerializedName("products")
    @Expose
    var products: List<Product>? = null

}
