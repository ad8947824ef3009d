package com.lornerix.wealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.lornerix.wealth.R;

/**
 * 专辑评价dialog: 星级评分, 两个按钮(一般 / 好评提交), 点击后的处理交给调用方
 */
public class EvaluationDialog extends Dialog {

    private RatingBar ratingBar;
    private OnGeneralClickListener onGeneralClickListener;
    private OnGoodClickListener onGoodClickListener;
    private OnEvaluationChangeListener onEvaluationChangeListener;

    public EvaluationDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_evaluation);
        ratingBar = (RatingBar) findViewById(R.id.rb_evaluation);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (onEvaluationChangeListener != null) {
                    onEvaluationChangeListener.onRatingChanged(ratingBar, rating, fromUser);
                }
            }
        });
        findViewById(R.id.tv_general).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGeneralClickListener != null) {
                    onGeneralClickListener.onClick();
                }
            }
        });
        findViewById(R.id.tv_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodClickListener != null) {
                    onGoodClickListener.onClick();
                }
            }
        });
    }

    /**
     * 显示已有的评分(星数)
     */
    public void setNumStatrs(float stars) {
        ratingBar.setRating(stars);
    }

    public void setOnGeneralClickListener(OnGeneralClickListener onGeneralClickListener) {
        this.onGeneralClickListener = onGeneralClickListener;
    }

    public void setOnGoodClickListener(OnGoodClickListener onGoodClickListener) {
        this.onGoodClickListener = onGoodClickListener;
    }

    public void setOnEvaluationChangeListener(OnEvaluationChangeListener onEvaluationChangeListener) {
        this.onEvaluationChangeListener = onEvaluationChangeListener;
    }

    public interface OnGeneralClickListener {
        void onClick();
    }

    public interface OnGoodClickListener {
        void onClick();
    }

    public interface OnEvaluationChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }
}
