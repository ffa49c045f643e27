/*
 * Accepts a String and ignores it; invoking it has no effect.
 */
package com.garritec.viewmodel

object RemovedNodeKeywordCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
        // No-op.
    }
}
