/*
 * Success callback for ticket creation that takes Unit and does nothing.
 */
package com.garritec.viewmodel

internal class CreateTicketSuccess : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
