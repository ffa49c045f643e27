package com.garritec.ui.fragment

import com.garritec.bean.TestRecordKotlin
import com.garritec.util.QbankEnums

/**
 * A predicate that is true only for test records whose source id equals the Adaptive test source
 * id.
 */
internal object AdaptiveTestFilter : Function1<TestRecordKotlin, Boolean> {
    override fun invoke(testRecord: TestRecordKotlin): Boolean =
        testRecord.testSource == QbankEnums.TestSource.Adaptive.testSourceId
}
