package com.garritec.ui.fragment

import kotlin.jvm.internal.Ref

// True unless the captured check box tag is "check"; both arguments are ignored.
internal class CheckBoxTagNotCheckedPredicate(val checkBoxTag: Ref.ObjectRef<String?>) : Function2<String, Boolean, Boolean> {
    /**
     * Reads the ref at call time, so later changes to the tag affect the result; a null tag yields
     * true.
     */
    override fun invoke(t: String, u: Boolean): Boolean = checkBoxTag.element != "check"
}
