package app.progress.state;

/**
 * Mutable holder for a percent, a timestamp, a count and an enabled flag.
 */
public class ProgressState {
    private int percent;
    private long timestamp;
    private int count;
    private boolean enabled;

    /**
     * Arguments come in the order timestamp, count, enabled, percent. Percent is stored without
     * clamping, so any int is kept.
     */
    public ProgressState(long timestamp, final int count, final boolean enabled, final int percent) {
        this.timestamp = timestamp;
        this.percent = percent;
        this.enabled = enabled;
        this.count = count;
    }

    public int getPercent() {
        return percent;
    }


    public long getTimestamp() {
        return timestamp;
    }


    public int getCount() {
        return count;
    }


    public boolean isEnabled() {
        return enabled;
    }


    public void setPercent(int per) {
        percent = per;
    }

    public void setTimestamp(long time) {
        timestamp = time;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public void setCount(int co) {
        count = co;
    }
}
