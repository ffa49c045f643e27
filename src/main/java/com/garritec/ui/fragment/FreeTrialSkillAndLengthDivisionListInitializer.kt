/*
 * Each call returns a new, empty mutable map from an Int key to division lists.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Division

internal object FreeTrialSkillAndLengthDivisionListInitializer :
    Function0<MutableMap<Int, List<Division>>> {
    override fun invoke(): MutableMap<Int, List<Division>> = mutableMapOf()
}
