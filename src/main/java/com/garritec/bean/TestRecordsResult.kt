/*
 * Holds test records grouped in a map whose keys, lists and list entries may all be null.
 */
package com.garritec.bean

class TestRecordsResult {
    var testRecordMap: Map<Int?, List<TestRecordKotlin?>?>? = null
}
