package app.payment

/** The texts of the BNPL offer's block (BnplTextCollector): its button, acceptance and offer texts. */
data class BnplTextData(
    @JvmField val buttonText: CharSequence?,
    @JvmField val acceptText: CharSequence?,
    @JvmField val text: CharSequence?,
)
