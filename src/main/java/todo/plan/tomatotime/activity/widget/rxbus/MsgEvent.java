/*
 * Holds one message string, fixed at construction and read through getMsg; there is no other
 * state.
 */
package todo.plan.tomatotime.activity.widget.rxbus;

/**
 * Event carrying only a message, posted through RxBus; subscribers compare msg with the names in
 * RxBusConstant or their own.
 */
public class MsgEvent {
    private String msg;

    public MsgEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
