/*
 * Gson model of a unit's topics response; products stays null when the JSON lacks it.
 */
package com.syvato.incometax.model.chapter.unit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The topics response: {"products": [...]}.
 */
class Topic {

    @SerializedName("products")
    @Expose
    var products: List<Product>? = null

}
