/*
 * Each call supplies a fresh empty map from integer keys to mutable division lists.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Division

internal object SkillAndLengthDivisionMapFactory : () -> MutableMap<Int, MutableList<Division>> {
    override fun invoke(): MutableMap<Int, MutableList<Division>> {
        return mutableMapOf()
    }
}
