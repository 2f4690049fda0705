package todo.plan.tomatotime.activity.widget.statistics.mpandroidchart.mikephil.charting.components;

/** A part of a chart that can be switched off. */
public abstract class ComponentBase {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
