/*
 * Holds passage popup state: a size toggle, the listed passages and the selected tab index.
 */
package com.garritec.viewmodel

import com.garritec.bean.PassagePreviewKotlin

class PassagePreviewPopupViewModelKotlin : BaseViewModelKotlin() {
    var popUpMaxMinSize : Boolean = false
    var passageList :  List<PassagePreviewKotlin> = listOf()
    var tabPosition : Int = 0
}
