package app.payment;

import app.audio.AudioUtils;

public final class ScreenState extends AudioUtils
{
    /**
     * Seven distinct instances told apart only by identity, since this class adds no fields.
     */
    public static final ScreenState initial = new ScreenState();
    public static final ScreenState loading = new ScreenState();
    public static final ScreenState success = new ScreenState();
    public static final ScreenState failure = new ScreenState();
    public static final ScreenState empty = new ScreenState();
    public static final ScreenState retry = new ScreenState();
    public static final ScreenState completed = new ScreenState();
}
