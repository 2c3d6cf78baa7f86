package app.payment;

public final class FailingCastFlow extends ge.n_2 {
    public final Source source;

    public FailingCastFlow(Source source) {
        this.source = source;
    }

    @Override
    public final Object a(Object obj, zm.t_2 scope, dm.c continuation) {
        // A null obj fails here with NullPointerException; any other value reaches the
        // ClassCastException.
        obj.getClass();
        throw new ClassCastException();
    }
}
