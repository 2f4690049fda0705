/*
 * Holds one string, set once in the constructor and read back through getMsg.
 */
package todo.plan.tomatotime.activity.widget.rxbus;

/**
 * Event of the everyday-task dialog, posted through RxBus; msg names the action.
 */
public class EverydayEvent {
    private String msg;

    public EverydayEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
