// Stand-in for the map SDK engine's ru.alneria.sdk.PersonalDataCollectionConsent: whether the SDK
// may collect personal data, given to DGis.initialize.
package ru.alneria.sdk

enum class PersonalDataCollectionConsent {
    GRANTED, DENIED
}
