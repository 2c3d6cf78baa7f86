package spay.sdk.data.dto.response.listOfCards

/**
 * The body of the SDK's listCardsV3 and listPaymentAccounts response (SdkApi); nothing in the tree reads its fields.
 */
class ListOfCardsResponseBodyDto
