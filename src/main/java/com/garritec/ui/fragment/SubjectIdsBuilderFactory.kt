/*
 * Each call supplies a new, empty StringBuilder, never a shared instance.
 */
package com.garritec.ui.fragment

internal object SubjectIdsBuilderFactory : () -> StringBuilder {
    override fun invoke(): StringBuilder {
        return StringBuilder()
    }
}
