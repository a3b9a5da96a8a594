package com.lorrivia.pandawebview.network

import app.blur.render.DefaultValueProvider
import com.lorrivia.pandawebview.App
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.tools.SystemSP
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.adapters.ApiResponseCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The content API. */
interface ApiService {
    /** One ad slot; [size] items of page [page] (1-based), or all of them when [size] is 0. */
    @GET("api/ad")
    suspend fun getAd(@Query("slot") slot: String, @Query("size") size: Int, @Query("page") page: Int): ApiResponse<AdData>

    /** The system config, a Base64 body. */
    @GET("api/system/config")
    suspend fun getSystemConfig(): ResponseBody
}

object ApiServiceManager {
    /** The test or the production address of the API, by the environment switch (res/values/config.xml). */
    val baseUrl: String
        get() = App.instance.getString(
            if (SystemSP.isTestEnvironment) R.string.api_base_url_test else R.string.api_base_url_production
        )

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /** The client that DefaultValueProvider case 10 builds: timeouts, retry and authenticator. */
    val client: OkHttpClient by lazy { DefaultValueProvider(10).invoke() as OkHttpClient }

    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
