/*
 * PaymentComponent that only keeps the Android Context given at construction.
 */
package app.payment;

import android.content.Context;

public final class ContextHolder implements PaymentComponent
{
    public final Context context;

    public ContextHolder(Context context)
    {
        this.context = context;
    }
}
