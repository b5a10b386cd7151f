/*
 * Carries one FeedbackBean over the default EventBus with the same members as FeedbackEvent, but
 * EventBus routes by class, so the two reach different subscribers.
 */
package app.event.feedback;

import com.s.xxsquare.base.http.bean.respone.FeedbackBean;

import org.greenrobot.eventbus.EventBus;

public class FeedbackMessage {
    private FeedbackBean feedback;

    public FeedbackMessage(FeedbackBean feedback) {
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
