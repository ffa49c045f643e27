/*
 * Pairs one message with a message operation type in a single value.
 */
package com.garritec.bean

import com.garritec.util.QbankEnumsKotlin

data class SingleMessageOperation(val message: Messages, val operationType: QbankEnumsKotlin.MessageOperationType)
