package todo.plan.tomatotime.network

import android.util.Log

import crypto.AesCipher

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.BufferedSource

import org.json.JSONException
import org.json.JSONObject

class TodolistServiceInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request is rewritten before it is sent and the response after it returns, so both
        // halves apply to the same non-GET call.
        val newRequest = doRequest(request)
        val response = chain.proceed(newRequest)
        return doResponse(response)
    }

    private fun doRequest(request: Request): Request {
        if (request.method == "GET") {
            return request
        }
        System.currentTimeMillis()
        // Only the encoded path of the original URL is kept, so its scheme, host and query come
        // from or are dropped for the configured host; the token is read from TokenSP on every
        // call.
        return request.newBuilder()
            .url(TodolistNetwork.config.host + request.url.encodedPath)
            .header("Content-Type", "application/json; charset=UTF-8")
            .header("token", TokenSP.token)
            .build()
    }

    private fun doResponse(response: Response): Response {
        if (response.request.method == "GET") {
            return response
        }
        // 401, 403 and 5xx are turned into HTTP 200 with the real status in the body's code, so
        // callers read every outcome from the envelope.
        if (response.code == 401) {
            response.run {
                return this.newBuilder()
                    .code(200)
                    .body(
                        JSONObject().apply {
                            put("code", 401)
                            put("msg", "登录过期或未登录")
                            put("data", null)
                        }.toString().toResponseBody(this@run.body!!.contentType())
                    )
                    .build()
            }
        }
        if (response.code == 403) {
            response.run {
                return this.newBuilder()
                    .code(200)
                    .body(
                        JSONObject().apply {
                            put("code", 403)
                            put("msg", "拒绝执行：API接口签名错误")
                            put("data", null)
                        }.toString().toResponseBody(this@run.body!!.contentType())
                    )
                    .build()
            }
        }
        // For example, a 503 reply becomes HTTP 200 with body code 503 and null data.
        if (response.code >= 500) {
            response.run {
                return this.newBuilder()
                    .code(200)
                    .body(
                        JSONObject().apply {
                            put("code", response.code)
                            put("msg", "服务器内部错误")
                            put("data", null)
                        }.toString().toResponseBody(this@run.body!!.contentType())
                    )
                    .build()
            }
        }
        // Any other non-200 status keeps its HTTP code but gets the code-0 envelope.
        if (response.code != 200 || response.body == null) {
            if (LOG_ENABLED) Log.e("_LLY_", "无法获取到响应体！！")
            return response.newBuilder()
                .body(
                    JSONObject().apply {
                        put("code", 0)
                        put("msg", "获取服务器数据失败")
                        put("data", null)
                    }.toString().toResponseBody(response.body!!.contentType())
                )
                .build()
        }
        // Read from a copy of the buffer so the original body stays unconsumed
        val source: BufferedSource = response.body!!.source()
        // Loads the whole body into the buffer before it is cloned and read as UTF-8.
        source.request(Long.MAX_VALUE)
        val sourceBody = source.buffer.clone().readString(Charsets.UTF_8)
        if (LOG_ENABLED) Log.i("_LLY_", "获取到序列化的响应体：$sourceBody。")
        val json: JSONObject? = try { JSONObject(sourceBody) }
        catch (e: JSONException) {
            if (LOG_ENABLED) Log.e("_LLY_", "将响应体 JSON 化失败！！", e)
            null
        }
        if (json == null) {
            return response.newBuilder()
                .body(
                    JSONObject().apply {
                        put("code", 0)
                        put("msg", "获取服务器数据失败")
                        put("data", null)
                    }.toString().toResponseBody(response.body!!.contentType())
                ).build()
        }
        // A missing code reads as 0 and is treated as failure; the server's own msg is passed
        // through with null data.
        val code = json.optInt("code", 0)
        if (code != 200) {
            return response.newBuilder()
                .body(
                    JSONObject().apply {
                        put("code", code)
                        put("msg", json.optString("msg"))
                        put("data", null)
                    }.toString().toResponseBody(response.body!!.contentType())
                ).build()
        }
        // optString gives an empty string when data is absent, which counts as failure.
        val enData = json.optString("data")
        if (enData.isEmpty()) {
            return response.newBuilder()
                .body(
                    JSONObject().apply {
                        put("code", 0)
                        put("msg", "获取服务器数据失败")
                        put("data", null)
                    }.toString().toResponseBody(response.body!!.contentType())
                ).build()
        }
        var data: String
        try {
            data = AesCipher.aesDec(
                enData.decryptReplace(),
                TodolistNetwork.config.password,
                TodolistNetwork.config.iv
            )
            if (LOG_ENABLED) Log.i("_LLY_", "获取到解密后的响应体：$data。")
        }
        catch (e: Throwable) {
            if (LOG_ENABLED) Log.e("_LLY_", "解密响应体失败！！", e)
            data = enData.decryptReplace()
        }
        try {
            // Data must be a JSON object; an array or plain string throws here and yields the
            // code-0 envelope.
            json.put("data", JSONObject(data))
        }
        catch (e: JSONException) {
            if (LOG_ENABLED) Log.e("_LLY_", "将解密后的数据 JSON 化失败！！", e)
            return response.newBuilder()
                .body(
                    JSONObject().apply {
                        put("code", 0)
                        put("msg", "获取服务器数据失败")
                        put("data", null)
                    }.toString().toResponseBody(response.body!!.contentType())
                ).build()
        }
        // The original envelope is returned with every other field intact and only data swapped
        // for the decrypted object.
        return response.newBuilder()
            .body(
                json.toString().toResponseBody(response.body!!.contentType())
            ).build()
    }
}

/**
 * Maps the substituted characters back to the Base64 alphabet, so "ab_c-d." becomes "ab+c/d=".
 */
fun String.decryptReplace(): String {
    return this.replace("_", "+")
        .replace("-", "/")
        .replace(".", "=")
}

private fun String.encryptReplace(): String {
    return this.replace("+", "_")
        .replace("/", "-")
        .replace("=", ".")
}
