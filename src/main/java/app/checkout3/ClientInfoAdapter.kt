/*
 * Holds the client form's last known name, email and phone in data, and each edit in any of the
 * three fields rebuilds data from the views and emits it on formState. Binding writes data into
 * the fields and remembers the holder, so the getters read the live, trimmed text while a row is
 * bound and fall back to data otherwise.
 */
package app.checkout3

import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Client
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.MutableSharedFlow

/** The client's name, email and phone as the checkout form holds them. */
data class ClientFormData(val name: String, val email: String, val phone: String?)

/**
 * The checkout's client form. [setData] refills it (after recreation), [setClient] fills the
 * empty fields from the signed-in client, and every edit goes out on [formState].
 */
class ClientInfoAdapter : BannerView() {

    private var data = ClientFormData("", "", null)

    private var holder: RecyclerView.ViewHolder? = null

    /**
     * tryEmit never suspends: the one buffer slot holds an edit for a busy collector, and a
     * further edit sent before that one is taken is not emitted.
     */
    val formState = MutableSharedFlow<ClientFormData>(extraBufferCapacity = 1)

    override fun allowsNullItem(): Boolean = true

    override fun getLayoutId(viewType: Int): Int = R.layout.item_checkout_client_info

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        val holder = object : RecyclerView.ViewHolder(view) {}
        // All three fields share one listener, which reads every field, so any edit sends the
        // whole form.
        for (id in intArrayOf(R.id.client_name_input, R.id.client_email_input, R.id.client_phone_input)) {
            view.findViewById<EditText>(id).doAfterTextChanged {
                data = ClientFormData(clientName(), clientEmail(), clientPhone())
                formState.tryEmit(data)
            }
        }
        return holder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // Snapshot first, because each setText below fires the text watchers, which overwrite data
        // from the fields.
        val form = data
        this.holder = holder
        holder.itemView.findViewById<EditText>(R.id.client_name_input).setText(form.name)
        holder.itemView.findViewById<EditText>(R.id.client_email_input).setText(form.email)
        holder.itemView.findViewById<EditText>(R.id.client_phone_input).setText(form.phone)
    }

    fun setData(data: ClientFormData) {
        this.data = data
        update()
    }

    /** Only empty fields take the client's values, so what was typed stays. */
    fun setClient(client: Client?) {
        if (client == null) return
        // A phone that is null or empty takes the client's; a phone "" becomes client.phone.
        setData(ClientFormData(data.name.ifEmpty { client.name.orEmpty() }, data.email.ifEmpty { client.email.orEmpty() }, data.phone?.takeIf { it.isNotEmpty() } ?: client.phone))
    }

    /**
     * Null while no row has been bound, so callers fall back to data.
     */
    private fun field(id: Int): String? = holder?.itemView?.findViewById<EditText>(id)?.text?.toString()?.trim()

    fun clientName(): String = field(R.id.client_name_input) ?: data.name

    fun clientEmail(): String = field(R.id.client_email_input) ?: data.email

    fun clientPhone(): String = field(R.id.client_phone_input) ?: data.phone.orEmpty()

    fun isVisible(): Boolean = isShown() && holder != null

    /** A name, an 11-digit phone and (if given) a well-formed email; each failure is marked on its field. */
    fun validate(): Boolean {
        // With no bound row, nothing is checked and the form counts as valid.
        val view = holder?.itemView ?: return true
        val context = view.context
        val nameOk = clientName().isNotEmpty()
        view.findViewById<TextInputLayout>(R.id.client_name_layout).error = if (nameOk) null else context.getString(R.string.error_checkout_name_empty)
        // Only digits are counted, so "+7 (900) 123-45-67" passes with 11.
        val phoneOk = clientPhone().count { it.isDigit() } == 11
        view.findViewById<TextInputLayout>(R.id.client_phone_layout).error = if (phoneOk) null else context.getString(R.string.error_phone_length_not_valid)
        val email = clientEmail()
        // An empty email is allowed.
        val emailOk = email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
        view.findViewById<TextInputLayout>(R.id.client_email_layout).error = if (emailOk) null else context.getString(R.string.error_email_not_valid)
        return nameOk && phoneOk && emailOk
    }
}
