/*
 * Parses a server JSON response into a list of LabsKotlin, throwing when the response is null or
 * empty.
 */
package com.garritec.service.jsonparsers

import com.google.gson.Gson
import com.garritec.bean.LabsKotlin
import com.garritec.util.QbankEnums
import org.json.JSONObject

object GetLabValuesParserKotlin {
    @JvmStatic
    @Throws(Exception::class)
    fun parse(
        response: String?,
        topLevelProduct: QbankEnums.TopLevelProduct?,
        qbankId: QbankEnums.QBANK_ID?
    ): List<LabsKotlin> {
        if (!response.isNullOrEmpty()) {
            return Gson().fromJson(
                JSONObject(response).getJSONArray(qbankId?.toString() ?: "$topLevelProduct")
                    .toString(), Array<LabsKotlin>::class.java
            ).toList()
        } else throw Exception("Response from the server is null.")
    }
}
