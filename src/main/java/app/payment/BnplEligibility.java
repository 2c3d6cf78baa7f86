/*
 * Checks whether any card tool can cover the first BNPL payment: each tool that has amount data
 * and whose amount is at least that payment's amount is gathered, and the answer is whether one or
 * more were found. A null tools list or a null payments list gives false.
 */
package app.payment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import spay.sdk.domain.model.response.bnpl.BnplPayment;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public abstract class BnplEligibility {
    public static final boolean hasAffordableTool(List tools, List payments) {
        ArrayList arrayList;
        if (tools != null) {
            arrayList = new ArrayList();
            Iterator it = tools.iterator();
            while (it.hasNext()) {
                ListOfCardsResponseBody.PaymentToolInfo.Tool tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) it.next();
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
                if (amountData != null) {
                    long amount = amountData.getAmount();
                    if (payments != null) {
                        // Only the first payment counts, and it is read again for every tool; an
                        // empty payments list makes get(0) throw once a tool has amount data.
                        BnplPayment bnplPayment = (BnplPayment) payments.get(0);
                        // The comparison is inclusive: a tool amount of 5000 against a payment of
                        // 5000 qualifies, and 4999 does not.
                        if (bnplPayment != null && amount >= bnplPayment.getAmount()) {
                            arrayList.add(tool);
                        }
                    }
                }
            }
        } else {
            arrayList = null;
        }
        return (arrayList == null || arrayList.isEmpty()) ? false : true;
    }
}
