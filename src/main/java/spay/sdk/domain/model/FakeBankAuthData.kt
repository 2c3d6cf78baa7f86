package spay.sdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the SDK's sandbox bank screen (FakeBankFragment) hands the SDK's payment screen, as the
 * bank's app would on its return: the screen starts RedirectActivity with it under
 * "FAKE_BANK_AUTH_INTENT_KEY". No code reads a field of it.
 */
@Parcelize
class FakeBankAuthData : Parcelable
