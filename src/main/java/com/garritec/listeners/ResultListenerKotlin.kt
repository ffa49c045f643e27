/*
 * Success and failure callbacks with empty defaults; only the success result may be null.
 */
package com.garritec.listeners

/**
 * @suppress
 */
interface ResultListenerKotlin {

    fun onSuccess(result : Any?) {}

    fun onFail(result : Any) {}
}
