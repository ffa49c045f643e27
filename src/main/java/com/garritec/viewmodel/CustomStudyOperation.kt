/*
 * Three fixed enum constants, with ordinals 0 to 2 in declaration order.
 */
package com.garritec.viewmodel

enum class CustomStudyOperation {
    CREATE_CUSTOM_STUDY,
    REBUILD,
    EMPTY
}
