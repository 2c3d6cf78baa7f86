package app.chat3

/**
 * Kind of value a contact input asks for.
 */
enum class ContactFieldType {
    NAME,
    EMAIL,
    PHONE,
    TEXT,
}
