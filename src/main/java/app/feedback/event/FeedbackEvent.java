/*
 * Carries one FeedbackBean over the default EventBus; it mirrors FeedbackMessage member for
 * member, but reaches subscribers registered for FeedbackEvent, not those for FeedbackMessage.
 */
package app.feedback.event;

import com.s.xxsquare.base.http.bean.respone.FeedbackBean;

import org.greenrobot.eventbus.EventBus;

public class FeedbackEvent {
    private FeedbackBean feedback;

    public FeedbackEvent(FeedbackBean feedback) {
        this.feedback = feedback;
    }

    public FeedbackBean getFeedback() {
        return feedback;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void setFeedback(FeedbackBean feedback) {
        this.feedback = feedback;
    }

}
