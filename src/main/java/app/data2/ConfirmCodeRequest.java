/*
 * Confirms a session by sending a parameter map with session, code and device_token to one of two
 * ApiService suspend calls, chosen by external. The repository supplies both the device id
 * provider and the api service. The call's return value, a response or COROUTINE_SUSPENDED, goes
 * back to the caller unchanged.
 */
package app.data2;

import com.cyroren.pz.api.ApiService;

import app.chat.util.MessagingUtils;
import app.ui.DeviceIdProvider;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Confirms a session with the received code and the device token, via the external or the regular endpoint.
 */
public final class ConfirmCodeRequest extends MessagingUtils {
    public final boolean external;
    public final SessionRepository repository;
    public final String session;
    public final String code;

    public ConfirmCodeRequest(String session, String code, SessionRepository repository, boolean external) {
        this.session = session;
        this.code = code;
        this.repository = repository;
        this.external = external;
    }

    @Override
    public final Object produce(Continuation continuation) {
        // LinkedHashMap keeps insertion order, so the entries go out as session, code,
        // device_token.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("session", this.session);
        params.put("code", this.code);
        DeviceIdProvider deviceIdProvider = this.repository.identifyUtils;
        ApiService apiService = this.repository.apiService;
        // The device id is read on each produce call, not at construction.
        params.put("device_token", deviceIdProvider.deviceId());
        return this.external ? apiService.confirmExternalCode(params, continuation) : apiService.confirmCode(params, continuation);
    }
}
