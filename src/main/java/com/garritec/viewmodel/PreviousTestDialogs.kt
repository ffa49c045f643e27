/*
 * A closed set of two dialog states, each a singleton data object.
 */
package com.garritec.viewmodel

sealed interface PreviousTestDialogs {
    data object EditTestModeConfirm : PreviousTestDialogs
    data object SimGotoNextBlock : PreviousTestDialogs
}
