/*
 * Binds a hint item by formatting its text with the view's context and wiring the close button to
 * a click listener built from the item.
 */
package app.payment

import app.payment.MessageSender

class HintViewHolder(
    val hintBinding: SpayRvItemHintHelperBinding,
    hintCloseActionListener: Function1<*, *>
) : BindingViewHolder(hintBinding) {

    val hintCloseActionListener: Function1<*, *>

    init {
        this.hintCloseActionListener = hintCloseActionListener
    }

    public override fun bind(o: Any?) {
        // Any item that is not a HintHelperItem makes this cast throw.
        val item = o as HintHelperItem
        this.hintBinding.hintText.text = MessageSender.format(item.text, binding.root.context)
        val view = this.hintBinding.closeButton
        // Each bind creates a new LongRef, so a previously bound item's click state is not carried
        // over.
        val clickRef = kotlin.jvm.internal.Ref.LongRef()
        view.setOnClickListener(DebouncedClickListener2(clickRef, this, item, 2))
    }
}
