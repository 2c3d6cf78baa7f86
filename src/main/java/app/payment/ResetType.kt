package app.payment

/** Which of SessionFlags' confirmation flags resetFlags clears; ALL clears the card, OTP, PIN and NFC flags. */
enum class ResetType {
    CARD,
    OTP,
    PIN,
    NFC,
    ALL,
}
