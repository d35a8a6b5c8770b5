/*
 * Runs a two-step rating prompt. The first tap on either button picks a branch: positive shows the
 * rate prompt and negative shows the feedback prompt. The second tap on either button then
 * confirms or cancels that branch. Each ending schedules a reminder through AppRater, logs an
 * analytics event and calls finishRating, which hides two detail sections and notifies the
 * listener. initViews inflates the layout and wires the buttons; until it runs the view has no
 * children.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;

//View with two buttons to ask user to rate app.
public class AppRaterView extends LinearLayout implements View.OnClickListener {

    private TextView questionView;
    private Button positiveButton;
    private Button negativeButton;
    private LayoutInflater inflater;
    //flags to track which prompt is shown
    private boolean rateShown = false;
    /**
     * At most one of rateShown and feedbackShown ever becomes true, since each is set only while
     * both are false.
     */
    private boolean feedbackShown = false;
    /**
     * Optional; while it is null, finishRating only hides the sections.
     */
    private RateActionListener rateActionListener;

    public AppRaterView(Context context) {
        super(context);

        this.inflater = (LayoutInflater) LayoutInflater.from(context);
    }

    public AppRaterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.inflater = (LayoutInflater) LayoutInflater.from(context);
    }

    private void onPositiveClicked(Resources resources) {
        //show rate prompt upon first click of positive button. If clicked again - confirm the shown prompt.
        if (!rateShown && !feedbackShown) {
            this.showRatePrompt(resources);
            rateShown = true;
        } else {
            // A second positive tap on the rate prompt runs onRateConfirmed; on the feedback
            // prompt it runs onFeedbackRequested.
            if (rateShown) {
                onRateConfirmed();
            } else if (feedbackShown) {
                onFeedbackRequested();
            }
        }
    }

    private void showFeedbackPrompt(Resources resources) {
        questionView.setText(resources.getString(R.string.apprater_provide_feedback));
        positiveButton.setText(resources.getString(R.string.yes));
        negativeButton.setText(resources.getString(R.string.apprater_dontshow));
    }

    private void showRatePrompt(Resources resources) {
        this.questionView.setText(resources.getString(R.string.apprater_rate_app));
        this.positiveButton.setText(resources.getString(R.string.rate));
        this.negativeButton.setText(resources.getString(R.string.apprater_dontshow));
    }

    private void onRateConfirmed() {
        // scheduleRatingReminder gets true after rating and false after onRateCancelled.
        AppRater.getInstance(this.getContext(), AppServices.getInstance().getSettings()).scheduleRatingReminder(true);
        AnalyticsHelper.getInstance().logObjectEvent(this, "AppRater Rate");
        MainMenuActivity.Companion.rateApp(this.getContext());
        this.finishRating();
    }

    private void finishRating() {
        // Every ending hides the two sections addressed as (11, 1) and (11, 2).
        DetailSectionsManager.getInstance().setSectionVisible(11, 1, false);
        DetailSectionsManager.getInstance().setSectionVisible(11, 2, false);
        if (this.rateActionListener != null) {
            this.rateActionListener.onRateActionCompleted();
        }
    }

    public void initViews() {
        // With attachToRoot true, the returned view is this layout, so the lookups below search
        // its newly inflated children.
        View view = this.inflater.inflate(R.layout.app_rater_view, this, true);
        this.positiveButton = (Button) view.findViewById(R.id.btnPositive);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton = (Button) view.findViewById(R.id.btnNegative);
        this.negativeButton.setOnClickListener(this);

        this.questionView = (TextView) view.findViewById(R.id.question_tv);

        // A show event is logged each time initViews runs.
        AnalyticsHelper.getInstance().logObjectEvent(this, "AppRater Show LikeApp");
    }

    @Override
    public void onClick(View view) {
        Resources resources = this.getContext().getResources();
        if (view.getId() == R.id.btnPositive) {
            this.onPositiveClicked(resources);
        } else if (view.getId() == R.id.btnNegative) {
            this.onNegativeClicked(resources);
        }
    }

    /**
     * Mirrors onPositiveClicked: the first tap shows the feedback prompt, and later taps cancel
     * whichever prompt is showing.
     */
    private void onNegativeClicked(Resources resources) {
        if (!rateShown && !feedbackShown) {
            this.showFeedbackPrompt(resources);
            feedbackShown = true;
        } else {
            if (rateShown) {
                onRateCancelled();
            } else if (feedbackShown) {
                onFeedbackCancelled();
            }
        }
    }

    private void onFeedbackCancelled() {
        AppRater.getInstance(this.getContext(), AppServices.getInstance().getSettings()).
                scheduleLaterReminder(false);
        AnalyticsHelper.getInstance().logObjectEvent(this, "AppRater Feedback Cancel");
        this.finishRating();
    }

    private void onFeedbackRequested() {
        AppRater.getInstance(this.getContext(), AppServices.getInstance().getSettings()).
                scheduleLaterReminder(true);
        AnalyticsHelper.getInstance().logObjectEvent(this, "AppRater Feedback");
        sendFeedbackEmail(this.getContext());
        this.finishRating();
    }

    private void onRateCancelled() {
        AppRater.getInstance(this.getContext(), AppServices.getInstance().getSettings()).
                scheduleRatingReminder(false);
        AnalyticsHelper.getInstance().logObjectEvent(this, "AppRater Rate Cancel");
        this.finishRating();
    }

    /**
     * Static and needs only a Context. The subject adds "PRO " only when Settings2 reports
     * playback disabled, then the version name; the body lists the device name, SDK version and
     * locale language.
     */
    public static void sendFeedbackEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "support@mail.example", null));
        String subject = "Feedback: Piano Companion " + (Settings2.getInstance().isPlaybackEnabled() ? "" : "PRO ") + AboutDialog.getVersionName(context);
        String content = "\r\n\r\nDevice: " + VersionCheck.getDeviceName() +
                "\r\nOS: " + VersionCheck.getSdkVersion() +
                "\r\nLanguage: " + Settings2.getInstance().getLocale().getLanguage();
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mailto, and the
        // user picks one of them.
        context.startActivity(Intent.createChooser(intent, "Choose an Email client:"));
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnRateActionCompletedListener(RateActionListener listener) {
        this.rateActionListener = listener;
    }

    public interface RateActionListener {
        public void onRateActionCompleted();
    }
}
