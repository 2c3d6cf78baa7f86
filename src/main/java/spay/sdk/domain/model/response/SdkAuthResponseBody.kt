/*
 * The domain form of the SDK's auth response; it carries no fields.
 */
package spay.sdk.domain.model.response

class SdkAuthResponseBody
