package listener;

/**
 * Holder R8 merged under this name. The role its callers show: a screen callback that keeps the
 * fragment it belongs to (ViewRegistrar's tooltip reads the host's activity).
 */
public class ResponseListener {
    public Object host;
}
