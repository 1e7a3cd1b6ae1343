/*
 * Map key names used to look up fields in transaction maps.
 */
package com.dorvivia.fynch.ui.transactions

object TransactionConstants {
    const val KEY_ID = "id"
    const val KEY_OBJECTIVE = "objective"
}
