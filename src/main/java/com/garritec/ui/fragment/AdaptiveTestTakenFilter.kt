package com.garritec.ui.fragment

import com.garritec.bean.TestRecordKotlin
import com.garritec.util.QbankEnums

/**
 * A predicate that matches test records whose source id equals the Adaptive source id. It applies
 * the same check as AdaptiveTestFilter.
 */
internal object AdaptiveTestTakenFilter : Function1<TestRecordKotlin, Boolean> {
    override fun invoke(testRecord: TestRecordKotlin) =
        testRecord.testSource == QbankEnums.TestSource.Adaptive.testSourceId
}
