package com.garritec.customcontrol.RxObservable

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Turns the typing in a SearchView into a stream of query texts, so callers can debounce it.
 */
object RxSearchObservable {

    /**
     * Emits the query on every change and on submit. The SearchView's query text listener is
     * replaced by this one.
     */
    @JvmStatic
    fun fromView(searchView: SearchView): Observable<String> {
        val subject = PublishSubject.create<String>()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                subject.onNext(query)
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                subject.onNext(newText)
                return true
            }
        })
        return subject
    }
}
