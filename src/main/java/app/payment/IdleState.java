/*
 * BaseState subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class IdleState extends BaseState {
    public static final IdleState INSTANCE = new IdleState();
}
