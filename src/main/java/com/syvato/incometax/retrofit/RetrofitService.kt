/*
 * Keeps one Retrofit client, built on first access, that creates Gson-decoding implementations of
 * API interfaces.
 */
package com.syvato.incometax.retrofit

import com.syvato.incometax.utils.AppConstants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitService {

    /**
     * API_URL is read once here, so later changes to it don't reach this client.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AppConstants.API_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <S> createService(
        serviceClass: Class<S>
    ): S {
        return retrofit.create(serviceClass)
    }

}
