/*
 * Renders FAQ questions as rows whose answer can be expanded or collapsed. bindViewHolder fills a
 * recycled row from a FaqQuestion, restores the row's expanded state and installs click listeners
 * on the title and the arrow. Those listeners flip the item's flag and call updateExpandedState.
 * The expanded state is stored on the item, not the view, so it survives recycling. Every
 * expansion pushes the row's position to events, including a re-bind of a row that is already
 * expanded.
 */
package app.alerts;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.section.BannerSection;
import app.section.DiffableItem;
import app.ui.UiUtils;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.FaqQuestion;

import java.util.List;

public final class FaqAdapter extends BannerSection {

    // Emits the adapter position of each question that gets expanded
    public final MutableSharedFlow<Integer> events =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    /**
     * Every view type t uses the same question layout.
     */
    @Override
    public final int getLayoutId(int t) {
        return R.layout.item_faq_question;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(int t, View v) {
        return new FaqQuestionViewHolder(v);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DiffableItem diffableItem, int position, List<Object> payloads) {
        // Both casts assume the section holds only FaqQuestion items and holders built by
        // createViewHolder; anything else throws ClassCastException.
        FaqQuestionViewHolder holder = (FaqQuestionViewHolder) viewHolder;
        FaqQuestion item = (FaqQuestion) diffableItem;
        // Bind basic fields
        holder.getBinding().title.setText(item.getTitle());
        UiUtils.setHtmlText(holder.getBinding().answer, item.getAnswer());

        // Expand/collapse state
        boolean expanded = item.isExpanded();
        // This runs on every bind because a recycled holder may still show the previous item's
        // arrow and answer visibility.
        updateExpandedState(holder, expanded);

        // Title click
        holder.getBinding().title.setOnClickListener(new FaqClickListener(item, this, holder, 0));

        // Arrow click
        holder.getBinding().arrow.setOnClickListener(new FaqClickListener(item, this, holder, 1));
    }

    // Shows or hides the answer and reports the expanded position
    public final void updateExpandedState(FaqQuestionViewHolder h, boolean expanded) {
        if (expanded) {
            h.getBinding().arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                            h.itemView.getContext(),
                            R.drawable.ic_arrow_up
                    )
            );
            h.getBinding().answer.setVisibility(View.VISIBLE);
            // This can be RecyclerView.NO_POSITION when the holder is not bound to an adapter
            // position.
            Integer idx = h.getBindingAdapterPosition();
            // The flow has no replay and one buffer slot, so tryEmit returns false while a slow
            // collector still holds the previous value; that result is not checked.
            events.tryEmit(idx);
        } else {
            h.getBinding().arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                            h.itemView.getContext(),
                            R.drawable.ic_arrow_down
                    )
            );
            h.getBinding().answer.setVisibility(View.GONE);
        }
    }
}
