/*
 * Draws a horizontal row of sign-in days, each with a status icon, an upper badge with a number
 * above it and a date label below it, linked by bars. setStepNum supplies the SigninBean list and
 * the day count. onSizeChanged turns the count into icon center x positions. onDraw then takes
 * either the static pass or the animated pass. startSignAnimation switches to the animated pass,
 * which grows the bar into the signed day over repeated redraws and then clears its own flag. Both
 * passes read the list by center index, so the list and the centers must agree in size.
 */
package com.lornerix.wealth.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lornerix.wealth.R;
import com.lornerix.wealth.model.bean.SigninBean;
import com.lornerix.wealth.utils.CalcUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到自定义view
 *
 */

public class SigninView extends View {

    /**
     * These are counter units, not timed milliseconds. Each animated draw adds ANINMATION_INTERVAL
     * to mCount, and the animation ends once mCount passes ANIMATION_TIME, so 300/10 gives 31
     * animated draws whose pace follows the redraw rate.
     */
    private final static int ANIMATION_TIME = 300;
    private final static int ANINMATION_INTERVAL = 10;

    private Paint mUnCompletedPaint;
    private Paint mCompletedPaint;
    /**
     * Thickness of the connecting bar, split evenly above and below mCenterY. Field initializers
     * run after View's constructor, so getContext() is already available here.
     */
    private float mCompletedHeight = CalcUtils.dp2px(getContext(), 1);
    /**
     * 默认未完成线颜色
     */
    private int mUnCompletedLineColor;
    /**
     * 默认完成线颜色
     */
    private int mCompletedLineColor;

    private Drawable mAttentionIcon;
    private Drawable mDefaultIcon;

    /**
     * 签到的天数,－1表示未签到，0表示当天，1表示完成
     */
    private List<SigninBean> list;

    /**
     * 默认图标宽高
     */
    private float mIconWeight = CalcUtils.dp2px(getContext(), 10);
    private float mIconHeight = CalcUtils.dp2px(getContext(), 10);

    /**
     * 当前图标宽高
     */
    private float mUpWeight = CalcUtils.dp2px(getContext(), 25);
    private float mUpHeight = CalcUtils.dp2px(getContext(), 25);
    /**
     * 签到天数
     */
    private int mSinginNum;

    /**
     * 上方图标
     */
    private Drawable mUpIcon;

    /**
     * 未完成文字颜色
     */
    private int mUnCompletedTextColor;

    /**
     * 当前日期文字颜色
     */
    private int mCurrentTextColor;
    /**
     * 完成进度线长度
     */
    private float mLineWeight = CalcUtils.dp2px(getContext(), 30);
    /**
     * 显示文字画笔
     */
    private Paint mTextNumberPaint;
    private Paint mTextIntegralPaint;
    /**
     * 图片中心在y坐标轴上的位置
     */
    private float mCenterY;
    /**
     * 完成进度左侧在y坐标轴上的位置
     */
    private float mLeftY;
    /**
     * 完成进度右侧在y坐标轴上的位置
     */
    private float mRightY;
    /**
     * 各图标中心点的x坐标
     */
    private List<Float> mCircleCenterPointPositionList;
    /**
     * 上方图标的绘制区域
     */
    private Rect rectUp;

    /**
     * 完成图标
     */
    private Drawable mCompleteIcon;
    /**
     * 是否有签到的动画
     */
    private boolean isAnimation = false;

    /**
     * 当前签到的位置
     */
    private int mPosition;

    private int[] mMax;

    /**
     * Per-step growth of the animated bar: mLineWeight / 300 * 10, one thirtieth of a segment per
     * draw. It depends on mLineWeight being declared above, so that mLineWeight is already
     * initialized.
     */
    private float mAnimationWeight = (mLineWeight / ANIMATION_TIME) * ANINMATION_INTERVAL;

    /**
     * Animation progress counter. It is only nonzero while isAnimation is true, because drawSign
     * resets it to 0 whenever it clears that flag.
     */
    private int mCount = 0;

    public SigninView(Context context) {
        this(context, null);
    }

    public SigninView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SigninView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The attention and default icons load the same drawable, so days in state -1 and state 0 get
     * identical status icons.
     */
    private void init() {
        list = new ArrayList<>();
        mCircleCenterPointPositionList = new ArrayList<>();
        mUnCompletedLineColor = ContextCompat.getColor(getContext(), R.color.white);
        mUnCompletedTextColor = ContextCompat.getColor(getContext(), R.color.blue_signin);
        mCurrentTextColor = ContextCompat.getColor(getContext(), R.color.blue_signin);
        mCompletedLineColor = ContextCompat.getColor(getContext(), R.color.white);

        // 绘制默认进度线
        mUnCompletedPaint = new Paint();
        mUnCompletedPaint.setAntiAlias(true);
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mUnCompletedPaint.setStrokeWidth(2);
        mUnCompletedPaint.setStyle(Paint.Style.FILL);

        // 绘制完成进度画笔
        mCompletedPaint = new Paint();
        mCompletedPaint.setAntiAlias(true);
        mCompletedPaint.setColor(mCompletedLineColor);
        mCompletedPaint.setStrokeWidth(2);
        mCompletedPaint.setStyle(Paint.Style.FILL);

        // 绘制文字
        mTextNumberPaint = new Paint();
        mTextNumberPaint.setAntiAlias(true);
        mTextNumberPaint.setColor(mUnCompletedTextColor);
        mTextNumberPaint.setStyle(Paint.Style.FILL);
        mTextNumberPaint.setTextSize(CalcUtils.sp2px(getContext(), 12));

        mTextIntegralPaint = new Paint();
        mTextIntegralPaint.setAntiAlias(true);
        mTextIntegralPaint.setColor(mUnCompletedTextColor);
        mTextIntegralPaint.setStyle(Paint.Style.FILL);
        mTextIntegralPaint.setTextSize(CalcUtils.sp2px(getContext(), 12));

        // 完成图标
        mCompleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.signed);
        mAttentionIcon = ContextCompat.getDrawable(getContext(), R.drawable.unsigned);
        mDefaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.unsigned);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The spec sizes are used whatever the mode, so wrap_content takes all the space the
        // parent offers. The layout below uses fixed offsets, not the measured width or height.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(widthSize,heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The icon row's top edge sits dp2px(28) down, which leaves room for the badge and number
        // drawn above it. mCenterY is the icon's vertical center.
        mCenterY = CalcUtils.dp2px(getContext(), 28) + mIconHeight / 2;

        // 完成进度左侧在y坐标轴上的位置
        mLeftY = mCenterY - mCompletedHeight / 2;

        // 完成进度右侧在y坐标轴上的位置
        mRightY = mCenterY + mCompletedHeight / 2;

        // 第一个园的位置做准备
        mCircleCenterPointPositionList.clear();

        // Centers follow c0 = W/2 + dp2px(14.5), c1 = c0 + W + L, c2 = c1 + W + L, where W is the
        // icon width and L is the segment length. As a result, each bar runs from one icon's right
        // edge exactly to the next icon's left edge.
        float c = mIconWeight / 2 + CalcUtils.dp2px(getContext(), 14.5f);

        // The first center is added before the loop, so the list always holds at least one entry,
        // even when mSinginNum is 0. Centers are rebuilt only here, so a new day count takes
        // effect only after a size change.
        mCircleCenterPointPositionList.add(c);
        for (int i = 1; i < mSinginNum; i++) {
            c = c + mIconWeight + mLineWeight;
            mCircleCenterPointPositionList.add(c);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawSign keeps itself going by posting invalidates. After it clears isAnimation, later
        // draws use drawUnSign.
        if (isAnimation) {
            drawSign(canvas);
        } else {
            drawUnSign(canvas);
        }
    }


    /**
     * 带签到动画的效果
     *
     * @param canvas
     */
    @SuppressLint("DrawAllocation")
    private void drawSign(Canvas canvas) {
        // 绘制进度
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            // 画未到达状态的进度线
            float preComplectedXPosition = mCircleCenterPointPositionList.get(i) + mIconWeight / 2;
            // Every center except the last draws the bar to its right, and bar i is solid when day
            // i+1 has state 1.
            if (i != mCircleCenterPointPositionList.size() - 1) {
                if (list.get(i + 1).getState() == 1) {
                    canvas.drawRect(preComplectedXPosition, mLeftY, preComplectedXPosition + mLineWeight, mRightY, mCompletedPaint);
                } else {
                    // The bar leading into the day being signed grows, with mCount / 10 as the
                    // number of steps taken. At mCount 150 the solid part covers 15 × L/30, which
                    // is half the bar, and the rest uses the unfinished paint. At 300 the bar is
                    // full.
                    if (i == mPosition - 1) {
                        float endX = preComplectedXPosition + mAnimationWeight * (mCount / ANINMATION_INTERVAL);
                        canvas.drawRect(preComplectedXPosition, mLeftY, endX, mRightY, mCompletedPaint);
                        canvas.drawRect(endX, mLeftY, preComplectedXPosition + mLineWeight, mRightY, mUnCompletedPaint);
                    } else {
                        canvas.drawRect(preComplectedXPosition, mLeftY, preComplectedXPosition + mLineWeight, mRightY, mUnCompletedPaint);
                    }

                }
            }

            // 画未到达状态的圆
            float currentComplectedXPosition = mCircleCenterPointPositionList.get(i);
            Rect rect = new Rect((int) (currentComplectedXPosition - mIconWeight / 2), (int) (mCenterY - mIconHeight / 2), (int) (currentComplectedXPosition + mIconWeight / 2), (int) (mCenterY + mIconHeight / 2));
            // Labels use fixed offsets that are not measured. The number sits 6.5dp left of center
            // and 11dp above the icon top. The date sits 10dp left of center and 25dp below the
            // icon top.
            SigninBean signinBean = list.get(i);
            // The signed day shows the completed icon only on the frame where mCount equals 300;
            // on other frames its icon follows its own state. States other than -1, 0 and 1 draw
            // no status icon.
            if (i == mPosition && mCount == ANIMATION_TIME) {
                mCompleteIcon.setBounds(rect);
                mCompleteIcon.draw(canvas);
            } else {

                if (signinBean.getState() == -1) {
                    mDefaultIcon.setBounds(rect);
                    mDefaultIcon.draw(canvas);
                } else if (signinBean.getState() == 0) {
                    mAttentionIcon.setBounds(rect);
                    mAttentionIcon.draw(canvas);
                } else if (signinBean.getState() == 1) {
                    mCompleteIcon.setBounds(rect);
                    mCompleteIcon.draw(canvas);
                }

            }

            // 清算积分
            canvas.drawText(signinBean.getNumber() + "", currentComplectedXPosition - CalcUtils.dp2px(getContext(), 6.5f), mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 11), mTextIntegralPaint);

            // 签到日期
            canvas.drawText(signinBean.getShowTime(), currentComplectedXPosition - CalcUtils.dp2px(getContext(), 10), mCenterY - mIconHeight / 2 + CalcUtils.dp2px(getContext(), 25), mTextNumberPaint);

            // Days in state 1, and the signed day on the final frame, get signin_bg at 27dp, 1dp
            // above the icon. All other days get signin_n at 25dp, 3dp above. Colors set here only
            // affect later drawText calls, which means the following day's labels.
            if (!(signinBean.getState() == 1 || (i == mPosition && mCount == ANIMATION_TIME))) {
                mTextNumberPaint.setColor(mUnCompletedTextColor);
                mTextIntegralPaint.setColor(mUnCompletedTextColor);

                mUpIcon = ContextCompat.getDrawable(getContext(), R.drawable.signin_n);
                mUpWeight = CalcUtils.dp2px(getContext(), 25);
                mUpHeight = CalcUtils.dp2px(getContext(), 25);
                rectUp = new Rect((int) (currentComplectedXPosition - mUpWeight / 2), (int) (mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 3) - mUpHeight), (int) (currentComplectedXPosition + mUpWeight / 2), (int) (mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 3)));

                mUpIcon.setBounds(rectUp);
                mUpIcon.draw(canvas);
            } else {
                mTextIntegralPaint.setColor(mUnCompletedTextColor);
                mUpIcon = ContextCompat.getDrawable(getContext(), R.drawable.signin_bg);
                mUpWeight = CalcUtils.dp2px(getContext(), 27);
                mUpHeight = CalcUtils.dp2px(getContext(), 27);
                rectUp = new Rect((int) (currentComplectedXPosition - mUpWeight / 2), (int) (mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 1) - mUpHeight), (int) (currentComplectedXPosition + mUpWeight / 2), (int) (mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 1)));

                mUpIcon.setBounds(rectUp);
                mUpIcon.draw(canvas);

            }

        }
        // Redraws are requested while mCount ≤ 300. The draw after the 300 frame clears the flag
        // and resets the counter without posting, so the static pass shows only on the next
        // outside invalidate.
        mCount += ANINMATION_INTERVAL;
        if (mCount <= ANIMATION_TIME) {
            postInvalidate();
        } else {
            isAnimation = false;
            mCount = 0;
        }
    }

    /**
     * 不带动画的签到效果
     *
     * @param canvas
     */
    @SuppressLint("DrawAllocation")
    private void drawUnSign(Canvas canvas) {
        // 绘制进度
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            // 画未到达状态的进度线
            float preComplectedXPosition = mCircleCenterPointPositionList.get(i) + mIconWeight / 2;
            // Same bar rule as the animated pass, without the growing bar.
            if (i != mCircleCenterPointPositionList.size() - 1) {
                // 完成状态的进度线
                if (list.get(i + 1).getState() == 1) {
                    canvas.drawRect(preComplectedXPosition, mLeftY, preComplectedXPosition + mLineWeight, mRightY, mCompletedPaint);
                } else {
                    canvas.drawRect(preComplectedXPosition, mLeftY, preComplectedXPosition + mLineWeight, mRightY, mUnCompletedPaint);
                }
            }

            // 画未到达状态的圆
            float currentComplectedXPosition = mCircleCenterPointPositionList.get(i);
            Rect rect = new Rect((int) (currentComplectedXPosition - mIconWeight / 2), (int) (mCenterY - mIconHeight / 2), (int) (currentComplectedXPosition + mIconWeight / 2), (int) (mCenterY + mIconHeight / 2));

            SigninBean signinBean = list.get(i);
            if (signinBean.getState() == -1) {
                mDefaultIcon.setBounds(rect);
                mDefaultIcon.draw(canvas);
            } else if (signinBean.getState() == 0) {
                mAttentionIcon.setBounds(rect);
                mAttentionIcon.draw(canvas);
            } else if (signinBean.getState() == 1) {
                mCompleteIcon.setBounds(rect);
                mCompleteIcon.draw(canvas);
            }

            // 清算积分
            canvas.drawText(signinBean.getNumber() + "", currentComplectedXPosition - CalcUtils.dp2px(getContext(), 6.5f), mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 11), mTextIntegralPaint);

            // 签到日期
            canvas.drawText(signinBean.getShowTime(), currentComplectedXPosition - CalcUtils.dp2px(getContext(), 10), mCenterY - mIconHeight / 2 + CalcUtils.dp2px(getContext(), 25), mTextNumberPaint);

            // mCount is always 0 when this pass runs, so the second test never holds, and the
            // badge depends only on state 1.
            if (!(signinBean.getState() == 1 || (i == mPosition && mCount == ANIMATION_TIME))) {
                mTextNumberPaint.setColor(mUnCompletedTextColor);
                mTextIntegralPaint.setColor(mUnCompletedTextColor);

                mUpIcon = ContextCompat.getDrawable(getContext(), R.drawable.signin_n);
                mUpWeight = CalcUtils.dp2px(getContext(), 25);
                mUpHeight = CalcUtils.dp2px(getContext(), 25);
                rectUp = new Rect((int) (currentComplectedXPosition - mUpWeight / 2), (int) (mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 3) - mUpHeight), (int) (currentComplectedXPosition + mUpWeight / 2), (int) (mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 3)));

                mUpIcon.setBounds(rectUp);
                mUpIcon.draw(canvas);
            } else {
                mTextIntegralPaint.setColor(mUnCompletedTextColor);
                mUpIcon = ContextCompat.getDrawable(getContext(), R.drawable.signin_bg);
                mUpWeight = CalcUtils.dp2px(getContext(), 27);
                mUpHeight = CalcUtils.dp2px(getContext(), 27);
                rectUp = new Rect((int) (currentComplectedXPosition - mUpWeight / 2), (int) (mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 1) - mUpHeight), (int) (currentComplectedXPosition + mUpWeight / 2), (int) (mCenterY - mIconHeight / 2 - CalcUtils.dp2px(getContext(), 1)));

                mUpIcon.setBounds(rectUp);
                mUpIcon.draw(canvas);

            }

        }

    }

    /**
     * A null list is ignored. The caller's list reference is kept as is, and its size becomes the
     * day count. Centers are recomputed only in onSizeChanged, so this call should precede layout.
     */
    public void setStepNum(List<SigninBean> lists) {
        if (lists != null) {
            this.list = lists;
            mSinginNum = list.size();
            mMax = CalcUtils.findMax(lists);
            postInvalidate();
        }
    }

    /**
     * 设置当前签到时的动画
     *
     * @param position 当前签到日期所在的位置
     */
    public void startSignAnimation(int position) {
        // position is the index of the day being signed, and the bar that animates has index
        // position - 1. A position of 0 therefore animates no bar and only swaps the icon on the
        // final frame. Calling this mid-animation keeps the current mCount.
        isAnimation = true;
        mPosition = position;
        postInvalidate();
    }

}
