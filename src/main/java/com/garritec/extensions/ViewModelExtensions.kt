package com.garritec.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import kotlin.reflect.KClass

/**
 * Returns a [ViewModel] that was retrieved using the class's canonical name as key.
 */
fun <T : ViewModel> KClass<T>.getViewModelByClassKey(activity: FragmentActivity): T {
    val viewModelProvider = ViewModelProviders.of(activity)
    // Keying by canonical name gives one shared instance per class within the owner; classes with
    // no canonical name, such as anonymous ones, all share the empty key.
    return viewModelProvider[java.canonicalName ?: "", java]
}

/**
 * Returns a [ViewModel] that was retrieved using the class's canonical name as key.
 */
fun <T : ViewModel> KClass<T>.getViewModelByClassKey(fragment: Fragment): T {
    val viewModelProvider = ViewModelProviders.of(fragment)
    return viewModelProvider[java.canonicalName ?: "", java]
}
