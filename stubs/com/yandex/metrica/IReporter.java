package com.yandex.metrica;

import java.util.Map;
import com.yandex.metrica.ecommerce.ECommerceEvent;

/* Stand-in for the AppMetrica (Yandex) analytics SDK's reporter: the app's analytics key was taken out of the
   first commit, and the served library rejects the placeholder; this plain stand-in keeps the calls and
   sends nothing. */
public interface IReporter {
    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportECommerce(ECommerceEvent event);
}
