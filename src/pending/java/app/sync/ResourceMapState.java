package app.sync;

/**
 * Resume frame for FieldValidator.emit. The sign bit in label marks it as being resumed.
 */
public final class ResourceMapState extends fm.c {
    public Object result;
    public int label;
    public final FieldValidator collector;

    public ResourceMapState(FieldValidator fieldValidator, dm.c frame) {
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
