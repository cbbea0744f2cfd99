/*
 * Compound view offering negative, optional neutral and positive vote buttons under a question
 * text, all inflated from one layout. Tapping a button disables all three, animates that option's
 * ring and overlay from their current progress to full, and only then notifies the VoteListener.
 * Each setXProgress method shows one option and zeroes the other two, so at most one ring and
 * overlay is filled; reset re-enables the buttons and clears every ring through
 * setNegativeProgress(0). Buttons stay disabled after a vote until reset is called.
 */
package com.galririo.trailervotesdk.coreui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.galririo.trailervotesdk.R;

public class VoteDialogView extends FrameLayout {

  /**
   * Package-private; while null, votes still animate but nobody is notified.
   */
  VoteListener voteListener;

  private CircleProgressView negativeProgressBar;
  private View negativeButton;
  private View negativeOverlay;
  private CircleProgressView neutralProgressBar;
  private View neutralButton;
  private View neutralOverlay;
  private CircleProgressView positiveProgressBar;
  private View positiveButton;
  private View positiveOverlay;

  public VoteDialogView(Context context) {
    this(context, null, 0);
  }

  public VoteDialogView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VoteDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating with this as root attaches the layout's children directly, so the findViewById
    // calls below search inside it.
    inflate(context, R.layout.tv_vote_dialog, this);

    boolean neutralOptionEnabled;
    String questionText;
    TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VoteDialogView, 0, 0);
    try {
      questionText = styledAttrs.getString(R.styleable.VoteDialogView_question);
      // The neutral option is on unless the attribute says otherwise; the question is null when
      // the attribute is not set.
      neutralOptionEnabled = styledAttrs.getBoolean(R.styleable.VoteDialogView_neutral_option_enabled, true);
    } finally {
      styledAttrs.recycle();
    }

    negativeProgressBar = (CircleProgressView) findViewById(R.id.negative_button_progress_bar);
    negativeButton = findViewById(R.id.vote_negative_button);
    negativeOverlay = findViewById(R.id.vote_negative_button_overlay);
    InstrumentationCallbacks.setOnClickListenerCalled(negativeButton, new OnClickListener() {
      @Override
      public void onClick(View v) {
        animateNegativeVote();
      }
    });

    neutralProgressBar = (CircleProgressView) findViewById(R.id.neutral_button_progress_bar);
    neutralButton = findViewById(R.id.vote_neutral_button);
    neutralOverlay = findViewById(R.id.vote_neutral_button_overlay);
    InstrumentationCallbacks.setOnClickListenerCalled(neutralButton, new OnClickListener() {
      @Override
      public void onClick(View v) {
        animateNeutralVote();
      }
    });
    // Only the neutral button is hidden; its ring and overlay views keep their own visibility.
    neutralButton.setVisibility(neutralOptionEnabled ? View.VISIBLE : View.GONE);

    positiveProgressBar = (CircleProgressView) findViewById(R.id.positive_button_progress_bar);
    positiveButton = findViewById(R.id.vote_positive_button);
    positiveOverlay = findViewById(R.id.vote_positive_button_overlay);
    InstrumentationCallbacks.setOnClickListenerCalled(positiveButton, new OnClickListener() {
      @Override
      public void onClick(View v) {
        animatePositiveVote();
      }
    });

    TextView questionTextView = (TextView) findViewById(R.id.vote_question);
    questionTextView.setText(questionText);
  }

  /**
   * Disabling all three keeps a second tap from starting another animation while one runs.
   */
  private void setButtonsEnabled(boolean enabled){
    negativeButton.setEnabled(enabled);
    neutralButton.setEnabled(enabled);
    positiveButton.setEnabled(enabled);
  }

  public void reset() {
    setButtonsEnabled(true);
    setNegativeProgress(0.0f);
  }

  public void animateNegativeVote() {
    // Progress up to 1 animates; a value above 1 goes straight to the listener.
    setButtonsEnabled(false);
    float progress = this.negativeProgressBar.getProgress();
    if (progress <= 1.0f) {
      ValueAnimator progressAnimator = ValueAnimator.ofFloat(progress, 1.0f);
      progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      // Duration scales with the remaining distance: from 0 it takes 500 ms, from 0.4 it takes 300
      // ms, and from exactly 1 it is 0 ms, yet the end listener still fires.
      progressAnimator.setDuration((long) ((1.0f - progress) * 500.0f));
      progressAnimator.addUpdateListener(new AnimatorUpdateListener() {
        public void onAnimationUpdate(ValueAnimator animation) {
          // Each frame goes through setNegativeProgress, which also zeroes the other two options.
          setNegativeProgress(((Float) animation.getAnimatedValue()).floatValue());
        }
      });
      progressAnimator.addListener(new AnimatorListenerAdapter() {
        // Reporting from the end callback means the ring is full before the vote is passed on.
        public void onAnimationEnd(Animator animator) {
          if (voteListener != null) {
            voteListener.onNegativeVote();
          }
        }
      });
      progressAnimator.start();
    } else if (voteListener != null) {
      voteListener.onNegativeVote();
    }
  }

  /**
   * Same flow as animateNegativeVote, but drives the neutral ring and reports onNeutralVote.
   */
  public void animateNeutralVote() {
    setButtonsEnabled(false);
    float progress = this.neutralProgressBar.getProgress();
    if (progress <= 1.0f) {
      ValueAnimator progressAnimator = ValueAnimator.ofFloat(progress, 1.0f);
      progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      progressAnimator.setDuration((long) ((1.0f - progress) * 500.0f));
      progressAnimator.addUpdateListener(new AnimatorUpdateListener() {
        public void onAnimationUpdate(ValueAnimator animation) {
          setNeutralProgress(((Float) animation.getAnimatedValue()).floatValue());
        }
      });
      progressAnimator.addListener(new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animator) {
          if (voteListener != null) {
            voteListener.onNeutralVote();
          }
        }
      });
      progressAnimator.start();
    } else if (voteListener != null) {
      voteListener.onNeutralVote();
    }
  }

  /**
   * Same flow as animateNegativeVote, but drives the positive ring and reports onPositiveVote.
   */
  public void animatePositiveVote() {
    setButtonsEnabled(false);
    float progress = this.positiveProgressBar.getProgress();
    if (progress <= 1.0f) {
      ValueAnimator progressAnimator = ValueAnimator.ofFloat(progress, 1.0f);
      progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      progressAnimator.setDuration((long) ((1.0f - progress) * 500.0f));
      progressAnimator.addUpdateListener(new AnimatorUpdateListener() {
        public void onAnimationUpdate(ValueAnimator animation) {
          setPositiveProgress(((Float) animation.getAnimatedValue()).floatValue());
        }
      });
      progressAnimator.addListener(new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animator) {
          if (voteListener != null) {
            voteListener.onPositiveVote();
          }
        }
      });
      progressAnimator.start();
    } else if (voteListener != null) {
      voteListener.onPositiveVote();
    }
  }

  /**
   * Progress sets both the ring sweep and the overlay alpha, e.g. 0.5 draws a half ring over a
   * half-opaque overlay.
   */
  public void setNegativeProgress(@FloatRange(from = 0.0f, to = 1.0f) float progress) {
    this.negativeProgressBar.setProgress(progress);
    this.negativeOverlay.setAlpha(progress);
    this.neutralProgressBar.setProgress(0.0f);
    this.neutralOverlay.setAlpha(0.0f);
    this.positiveProgressBar.setProgress(0.0f);
    this.positiveOverlay.setAlpha(0.0f);
  }

  public void setNeutralProgress(@FloatRange(from = 0.0f, to = 1.0f) float progress) {
    this.negativeProgressBar.setProgress(0.0f);
    this.negativeOverlay.setAlpha(0.0f);
    this.neutralProgressBar.setProgress(progress);
    this.neutralOverlay.setAlpha(progress);
    this.positiveProgressBar.setProgress(0.0f);
    this.positiveOverlay.setAlpha(0.0f);
  }

  /**
   * Replaces any previous listener; null stops notifications, since every call site checks for it.
   */
  public void setOnVoteListener(VoteListener voteListener) {
    this.voteListener = voteListener;
  }

  public void setPositiveProgress(@FloatRange(from = 0.0f, to = 1.0f) float progress) {
    this.negativeProgressBar.setProgress(0.0f);
    this.negativeOverlay.setAlpha(0.0f);
    this.neutralProgressBar.setProgress(0.0f);
    this.neutralOverlay.setAlpha(0.0f);
    this.positiveProgressBar.setProgress(progress);
    this.positiveOverlay.setAlpha(progress);
  }

  /**
   * One of these is called when a vote animation ends, matching the tapped option.
   */
  public interface VoteListener {
    void onNeutralVote();

    void onPositiveVote();

    void onNegativeVote();
  }

}
