/*
 * Click handler created for each bound row. It flips the captured question's expanded flag and has
 * the adapter redraw that holder and emit its position. Variant 0 (the title) and any other
 * variant (the arrow) run the same steps.
 */
package app.alerts;

import android.view.View;

import com.cyroren.pz.valueobject.FaqQuestion;

public final class FaqClickListener implements View.OnClickListener {
    public final int variant;
    public final FaqQuestion question;
    public final FaqAdapter adapter;
    public final FaqQuestionViewHolder viewHolder;

    public FaqClickListener(FaqQuestion question, FaqAdapter adapter, FaqQuestionViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.question = question;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Branch 1: expand/collapse
        switch (variant) {
            case 0: {
                boolean expanded = question.isExpanded();
                // The flag is read back after it is set, so the view follows the stored value.
                question.setExpanded(!expanded);
                boolean isExpanded = question.isExpanded();
                adapter.updateExpandedState(viewHolder, isExpanded);
                break;
            }
            // Branch 2: also expand/collapse (mirror)
            default: {
                boolean expanded = question.isExpanded();
                question.setExpanded(!expanded);
                boolean isExpanded = question.isExpanded();
                adapter.updateExpandedState(viewHolder, isExpanded);
                break;
            }
        }
    }
}
