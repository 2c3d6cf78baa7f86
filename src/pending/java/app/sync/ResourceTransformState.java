package app.sync;

/**
 * Resume frame for FieldValidator.emit. Setting the sign bit makes emit reuse this frame on
 * re-entry.
 */
public final class ResourceTransformState extends fm.c {
    public Object result;
    public int label;
    public final FieldValidator collector;

    public ResourceTransformState(FieldValidator fieldValidator, dm.c frame) {
        super(frame);
        this.collector = fieldValidator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
