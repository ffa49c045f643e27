/*
 * Returns true for any note whose level is greater than 1.
 */
package com.garritec.viewmodel

import com.garritec.bean.Notebook

internal object RemoveChildNotesFilter : (Notebook) -> Boolean {

    override fun invoke(it: Notebook): Boolean {
        return it.level > 1
    }
}
