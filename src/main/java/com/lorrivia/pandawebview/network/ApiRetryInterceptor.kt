package com.lorrivia.pandawebview.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Retries a request that fails with an I/O error or a server error, up to [MAX_RETRIES] times. */
class ApiRetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                val response = chain.proceed(chain.request())
                if (response.code < 500 || attempt >= MAX_RETRIES) return response
                response.close()
            } catch (e: IOException) {
                if (attempt >= MAX_RETRIES) throw e
            }
            attempt++
        }
    }

    companion object {
        const val MAX_RETRIES = 2
    }
}
