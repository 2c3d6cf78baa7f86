/*
 * Holds a name, an icon number and an optional phone, with value equality over all three fields.
 */
package app.payment

public class UserData(
    public val name: UiText,
    public val icon: Int,
    public val phone: String?,
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserData) return false

        if (name != other.name) return false
        if (icon != other.icon) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + icon
        // A null phone contributes 0.
        result = 31 * result + (phone?.hashCode() ?: 0)
        // This equals folding in a fourth term whose hash is 0, matching the email=null that
        // toString prints.
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // email is printed as a literal null; the class has no email property.
        return "UserData(name=$name, icon=$icon, phone=$phone, email=null)"
    }
}
