package spay.sdk.data.dto.response.spasibo

/**
 * The body of the SDK's orderSpasiboBonuses response (SdkApi); nothing in the tree reads its fields.
 */
class SpasiboBonusesResponseBodyDto
