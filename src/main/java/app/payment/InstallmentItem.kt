package app.payment

/**
 * One row of the installments list (PaymentsInstallmentsAdapter): the write-off date, the amount
 * in hundredths, a note after the amount, whether the row is highlighted, and whether it is the
 * last one.
 */
data class InstallmentItem(
    val text: UiText,
    val amount: Long,
    val note: String?,
    val isHighlighted: Boolean,
    val isLast: Boolean,
)
