package country

import java.io.Serializable

/**
 * A country the user can pick for a phone number: its name, flag emoji, ISO code and dialling
 * code.
 */
data class CountryEntity(
    val name: String,
    val flag: String?,
    val code: String,
    val phoneCode: Int,
) : Serializable
