package spay.sdk.data.dto.response

/**
 * The body of the SDK's createPaymentPlan response (SdkApi); nothing in the tree reads its fields.
 */
class PartsPaymentPlanBnplResponseBodyDto
