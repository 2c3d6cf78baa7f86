/*
 * Bundles what a full-emission request needs: an authorization string, an EditorFragmentC card
 * selection and two optional bodies, ListOfCardsRequestBody and SdkAuthRequestBody. Equality and
 * hashing cover all four fields, so a null body matches only another null.
 */
package app.payment

import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody

class GetFullEmissionUseCaseRequestParams(
    val authorization: String,
    val cardSelectionData: EditorFragmentC,
    val listOfCardsRequestBody: ListOfCardsRequestBody?,
    val sdkAuthRequestBody: SdkAuthRequestBody?,
) {
    override fun toString(): String {
        return "GetFullEmissionUseCaseRequestParams(authorization=$authorization, cardSelectionData=$cardSelectionData, listOfCardsRequestBody=$listOfCardsRequestBody, sdkAuthRequestBody=$sdkAuthRequestBody)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFullEmissionUseCaseRequestParams) return false

        if (authorization != other.authorization) return false
        if (cardSelectionData != other.cardSelectionData) return false
        if (listOfCardsRequestBody != other.listOfCardsRequestBody) return false
        if (sdkAuthRequestBody != other.sdkAuthRequestBody) return false

        return true
    }

    override fun hashCode(): Int {
        var result = authorization.hashCode()
        result = 31 * result + cardSelectionData.hashCode()
        // A null body adds 0, so with both bodies null the hash is 961*(31*a + c), where a and c
        // are the first two hashes.
        result = 31 * result + (listOfCardsRequestBody?.hashCode() ?: 0)
        result = 31 * result + (sdkAuthRequestBody?.hashCode() ?: 0)
        return result
    }

}
