/*
 * Accepts an ArticleSearchState and ignores it, so invoking it does nothing.
 */
package com.garritec.viewmodel

object RemovedNodeStateCallback : Function1<ArticleSearchState, Unit> {
    override fun invoke(it: ArticleSearchState) {
        // No-op.
    }
}
