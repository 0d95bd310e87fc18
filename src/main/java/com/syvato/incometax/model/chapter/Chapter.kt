/*
 * Gson model of the chapters response; products stays null when the JSON lacks it.
 */
package com.syvato.incometax.model.chapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The chapters response: {"products": [...]}.
 */
class Chapter {

    @SerializedName("products")
    @Expose
    var products: List<Product>? = null

}
