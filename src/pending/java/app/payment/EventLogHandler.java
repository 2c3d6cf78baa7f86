/*
 * Turns each AnalyticEvent into one action object and closes it with a(). It picks the target
 * object, adds View, Event, SDKVersion, orderId and MerchLogin, then adds HttpCode, ErrorCode,
 * ParsingError, ActionParams and SessionId only when they are present, and attaches the event's
 * throwable if there is one. Merchant data is read from the settings in store.b; if it is missing,
 * MerchantDataMissingException is thrown and a() is not reached.
 */
package app.payment;

import java.util.Vector;

import spay.sdk.domain.model.MerchantData;

// Reports analytic events as manual actions with their parameters
public final class EventLogHandler implements AnalyticEventListener {
    public final yb.k_2 store;

    public EventLogHandler(yb.k_2 logStore) {
        this.store = logStore;
    }

    @Override
    public final void onEvent(AnalyticEvent event) {
        String actionName = event.action.getName();
        String tag = k7.r_2.a;
        k7.n_2 add;
        // When this flag is false, the existing k7.v_2.a becomes the target, so no new k7.o is
        // built, listed or passed to k7.j_2.a.
        if (!k7.u_2.b.get()) {
            add = k7.v_2.a;
        } else {
            String actionTag = k7.o.u;
            String paramsTag = p7.a_2.l;
            p7.a_2 params = p7.a_2.b(k7.x_2.b.a(), false);
            int counter = k7.b_2.l.c;
            k7.o add2 = new k7.o(actionName, k7.t_2.ACTION_MANUAL, 0L, params, counter, true, null);
            k7.a_2.a();
            // The new object joins the shared Vector only when its e field is false; k7.j_2.a is
            // called either way.
            if (!add2.e) {
                ((Vector) k7.a_2.b.get()).add(add2);
            }
            k7.j_2.a(actionName, 1, 0L, add2, params, counter);
            add = add2;
        }
        add.b("View", event.level.value);
        add.b("Event", event.type.value);
        add.b("SDKVersion", "3.2.3.2");
        PaymentSdkSettings settings = (PaymentSdkSettings) this.store.b;
        MerchantData merchantData = ((PaymentSdkConfig) settings).merchantData;
        if (merchantData == null) {
            throw MerchantDataMissingException.INSTANCE;
        }
        add.b("orderId", merchantData.getOrderId());
        PaymentSdkConfig config = (PaymentSdkConfig) settings;
        MerchantData merchantData1 = config.merchantData;
        if (merchantData1 == null) {
            throw MerchantDataMissingException.INSTANCE;
        }
        add.b("MerchLogin", merchantData1.getMerchantLogin());
        Integer num = event.id;
        // Example: id 404 is added as HttpCode "404"; a null id adds no HttpCode.
        String httpCode = num != null ? num.toString() : null;
        if (httpCode != null) {
            add.b("HttpCode", httpCode);
        }
        String str = event.defaultType;
        if (str != null) {
            add.b("ErrorCode", str);
        }
        String str2 = event.param;
        if (str2 != null) {
            add.b("ParsingError", str2);
        }
        String mapToString = sg.h_2.a(event.JSON);
        if (mapToString != null) {
            add.b("ActionParams", mapToString);
        }
        String sessionId = sg.d_2.d(config.sessionId());
        if (sessionId != null) {
            add.b("SessionId", sessionId);
        }
        IllegalStateException illegalStateException = event.throwable;
        if (illegalStateException != null) {
            add.c(illegalStateException);
        }
        add.a();
    }
}
