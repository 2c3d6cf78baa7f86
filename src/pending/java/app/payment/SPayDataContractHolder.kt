/*
 * Wraps one SPayDataContract in an AppHelpers subclass with no other members.
 */
package app.payment

import app.imaging.AppHelpers

class SPayDataContractHolder(
    val sPayDataContract: SPayDataContract,
) : AppHelpers() {

}
