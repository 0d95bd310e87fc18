/*
 * Gson-mapped record of one unit's id and title; missing JSON keys leave them null.
 */
package com.syvato.incometax.model.chapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {

    @SerializedName("unit_id")
    @Expose
    var unitId: String? = null

    @SerializedName("unit_title")
    @Expose
    var unitTitle: String? = null

}
