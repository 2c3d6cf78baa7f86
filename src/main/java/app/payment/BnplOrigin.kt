package app.payment

/** The screen the BNPL (pay in parts) screen is reopened from, as the SDK's reducer is told. */
enum class BnplOrigin { V2_PAYMENT_RESULT }

/** The request to open the BNPL screen again, from [origin]. */
data class OpenBnpl(val origin: BnplOrigin)

/** A screen opens the BNPL screen again: its view model hands the request to the SDK's reducer. */
fun BaseBindingFragment2<*, *>.openBnplFrom(origin: BnplOrigin) = viewModel.dispatch(OpenBnpl(origin))
