/*
 * Does nothing when invoked; fits wherever a no-argument callback is required.
 */
package com.garritec.viewmodel

object RemovedNodeEmptyCallback : Function0<Unit> {
    override fun invoke() {
        // No-op.
    }
}
