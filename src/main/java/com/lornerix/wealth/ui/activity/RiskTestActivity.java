/*
 * Runs a multiple-choice risk questionnaire one question at a time and submits the chosen letters.
 * onCreate binds the views, requests the questions and wires the click handlers. The reply with
 * reqType 237 is parsed into riskTestBean, whose list drives question(), and question() fills the
 * question and choice views for currentQuestion. Tapping a choice highlights it and keeps its
 * letter in answer; the next button appends that letter to answerList and advances, and the
 * previous button steps back and drops the last stored letter. When the index passes the question
 * count, question() joins the letters, sends them and sets the LOGIN_TEST preference, and the
 * reply with reqType 238 opens the result dialog.
 */
package com.lornerix.wealth.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.model.bean.RiskTestBean;
import com.lornerix.wealth.model.bean.SubmitAnswerBean;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.utils.UIHelper;
import com.lornerix.wealth.view.dialog.SubmitAnswerDialog;

import java.util.ArrayList;
import java.util.List;

public class RiskTestActivity extends BaseActivityB implements View.OnClickListener {
    /**
     * Sends both the question request and the answer submission; the replies come back through
     * onSuccessCallBack.
     */
    private CommonProtocol protocol= new CommonProtocol();;
    private ImageView backBar;
    private TextView tvPagetitle;
    private TextView questionSort;
    private LinearLayout llTest;
    private TextView question;
    private TextView choiceA;
    private TextView choiceB;
    private TextView choiceC;
    private TextView choiceD;
    private TextView choiceE;
    private TextView tvNest;
    private TextView tvLast;
    /**
     * Zero-based index of the question on screen; it reaches the question count only at the moment
     * the answers are submitted.
     */
    private int currentQuestion=0;//当前第几题
    /**
     * Letter (A to E) of the choice currently highlighted; it is null before the first tap and
     * emptied after each Next, and the next-button handler tests it for that empty state.
     */
    private String answer;
    private RiskTestBean riskTestBean;
    private List<RiskTestBean.ListBean> riskTestList;
    /**
     * Chosen letters in question order; while a question is shown its size equals currentQuestion,
     * because Next adds one entry before incrementing and Previous removes the entry at the
     * decremented index.
     */
    private ArrayList<String> answerList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_test);
        // initView must run before the other two, since the reply handler and the click listeners
        // use the view fields it assigns.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        protocol.getAppRiskTest(callBackWealth(false,false),15,1);
    }

    private void initListener() {
        backBar.setOnClickListener(this);
        choiceA.setOnClickListener(this);
        choiceB.setOnClickListener(this);
        choiceC.setOnClickListener(this);
        choiceD.setOnClickListener(this);
        choiceE.setOnClickListener(this);
        tvLast.setOnClickListener(this);
        tvNest.setOnClickListener(this);

    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Question reply: the first question is shown and the test container is revealed only when
        // the list is non-empty; with an empty or null list nothing on screen changes.
        if(reqType==237){
            riskTestBean = JsonUtils.getParseJsonToBean(data, RiskTestBean.class);
             riskTestList = riskTestBean.getList();
            if(riskTestList!=null&&riskTestList.size()>0){
                question(currentQuestion);
                llTest.setVisibility(View.VISIBLE);
            }
        }else if(reqType==238) {
            // Submission reply: the dialog shows the describe text and textMsg from the parsed
            // bean, and its recommend action closes the dialog and this screen before opening
            // LicaiArticleActivity.
            SubmitAnswerBean submitAnswerBean = JsonUtils.getParseJsonToBean(data, SubmitAnswerBean.class);
            final SubmitAnswerDialog submitAnswerDialog = new SubmitAnswerDialog(mContext);
            submitAnswerDialog.show();
            submitAnswerDialog.setMsg(submitAnswerBean.getDescribe());
            submitAnswerDialog.setTextMsg(submitAnswerBean.getTextMsg());
            submitAnswerDialog.setOnLookRecommendClickListener(new SubmitAnswerDialog.OnLookRecommendClickListener() {
                @Override
                public void onClick() {
                    submitAnswerDialog.dismiss();
                    finish();
                    UIHelper.jumpTo(mContext, LicaiArticleActivity.class);
                }
            });
        }


    }

    /**
     * Shows the question at the given zero-based index, or submits when the index is at or past
     * the question count. The button labels are set first: index 0 turns the left button into a
     * return, and the last question turns the right button into submit. For example, with
     * questionCount "5", index 4 gives 4+1>=5, so the right button reads submit, and the next tap
     * calls this method with 5, which takes the submit branch.
     */
    private void question(int currentQuestion) {
        if(currentQuestion==0){
            tvLast.setText("返回");
        }else {
            tvLast.setText("上一题");
        }
        if(riskTestBean!=null&&currentQuestion+1>=Integer.parseInt(riskTestBean.getQuestionCount())) {
            tvNest.setText("提交");
        }else {
            tvNest.setText("下一题");
        }
        // Reads riskTestList at currentQuestion, so the list must hold at least questionCount
        // entries.
        if(riskTestBean!=null&&currentQuestion<Integer.parseInt(riskTestBean.getQuestionCount())){
            questionSort.setText(riskTestList.get(currentQuestion).getQuestionSort()+"/"+riskTestBean.getQuestionCount());
            question.setText(riskTestList.get(currentQuestion).getQuestion());
            // Only choice A has its spaces stripped; choices B to D are shown as received.
            choiceA.setText(riskTestList.get(currentQuestion).getChoiceA().replace(" ", ""));
            choiceB.setText(riskTestList.get(currentQuestion).getChoiceB());
            choiceC.setText(riskTestList.get(currentQuestion).getChoiceC());
            choiceD.setText(riskTestList.get(currentQuestion).getChoiceD());
            // The fifth choice is optional: an empty or null value hides its row, so a question
            // with four choices shows four rows.
            String choiceE1 = riskTestList.get(currentQuestion).getChoiceE();
            if(!TextUtils.isEmpty(choiceE1)){
                choiceE.setVisibility(View.VISIBLE);
                choiceE.setText(choiceE1);
            }else {
                choiceE.setVisibility(View.GONE);
            }
        }else {
            // Puts a comma after each stored letter, so answers A, C, B are sent as "A,C,B,".
            StringBuilder stringBuilder=new StringBuilder();
            for (int i = 0; i < answerList.size(); i++) {
                if(i>=answerList.size()){
                    stringBuilder.append(answerList.get(i));
                }else {
                    stringBuilder.append(  answerList.get(i)+",");
                }


            }
            // Sends the current user ID with the letters, and the LOGIN_TEST flag is saved as true
            // as soon as the request is sent, before any reply arrives.
            protocol.getSubmitAnswer(callBackWealth(false,false),getUserID(),stringBuilder.toString());
            SharedPreUtil.saveBoolean(mContext,"LOGIN_TEST",true);
        }
    }

    private void initView() {
        backBar = (ImageView) findViewById(R.id.back_bar);
        tvPagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tvPagetitle.setText("风险评估测试");
        questionSort = (TextView) findViewById(R.id.questionSort);
        llTest = (LinearLayout) findViewById(R.id.ll_test);
        choiceA = (TextView) findViewById(R.id.choiceA);
        choiceB = (TextView) findViewById(R.id.choiceB);
        choiceC = (TextView) findViewById(R.id.choiceC);
        choiceD = (TextView) findViewById(R.id.choiceD);
        choiceE = (TextView) findViewById(R.id.choiceE);
        tvLast = (TextView) findViewById(R.id.tvLast);
        tvNest = (TextView) findViewById(R.id.tvNest);
        question = (TextView) findViewById(R.id.question);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bar:
                finish();
                break;
            // Previous: above index 0 it steps back and removes the letter stored for the question
            // being returned to, which keeps answerList the same size as currentQuestion; at index
            // 0 it closes the screen, matching the return label set in question().
            case R.id.tvLast://上一题
              if(currentQuestion>0){
                  currentQuestion--;
                  answerList.remove(currentQuestion);
                  question(currentQuestion);
              }else {
                  finish();
              }
                break;
            // Each choice case highlights its own row, resets the other four rows to the plain
            // colours and records its letter; the letter reaches answerList only when Next is
            // tapped, so tapping another choice simply replaces it.
            case R.id.choiceA:
                choiceA.setBackgroundColor(Color.parseColor("#fff8e1"));
                choiceA.setTextColor(Color.parseColor("#fec000"));
                choiceB.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceB.setTextColor(Color.parseColor("#222222"));
                choiceC.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceC.setTextColor(Color.parseColor("#222222"));
                choiceD.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceD.setTextColor(Color.parseColor("#222222"));
                choiceE.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceE.setTextColor(Color.parseColor("#222222"));
                answer="A";
                break;
            case R.id.choiceB:
                choiceB.setBackgroundColor(Color.parseColor("#fff8e1"));
                choiceB.setTextColor(Color.parseColor("#fec000"));
                choiceA.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceA.setTextColor(Color.parseColor("#222222"));
                choiceC.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceC.setTextColor(Color.parseColor("#222222"));
                choiceD.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceD.setTextColor(Color.parseColor("#222222"));
                choiceE.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceE.setTextColor(Color.parseColor("#222222"));
                answer="B";
                break;
            case R.id.choiceC:
                choiceC.setBackgroundColor(Color.parseColor("#fff8e1"));
                choiceC.setTextColor(Color.parseColor("#fec000"));
                choiceB.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceB.setTextColor(Color.parseColor("#222222"));
                choiceA.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceA.setTextColor(Color.parseColor("#222222"));
                choiceD.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceD.setTextColor(Color.parseColor("#222222"));
                choiceE.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceE.setTextColor(Color.parseColor("#222222"));
                answer="C";
                break;
            case R.id.choiceD:
                choiceD.setBackgroundColor(Color.parseColor("#fff8e1"));
                choiceD.setTextColor(Color.parseColor("#fec000"));
                choiceB.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceB.setTextColor(Color.parseColor("#222222"));
                choiceC.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceC.setTextColor(Color.parseColor("#222222"));
                choiceA.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceA.setTextColor(Color.parseColor("#222222"));
                choiceE.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceE.setTextColor(Color.parseColor("#222222"));
                answer="D";
                break;
            case R.id.choiceE:
                choiceE.setBackgroundColor(Color.parseColor("#fff8e1"));
                choiceE.setTextColor(Color.parseColor("#fec000"));
                choiceB.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceB.setTextColor(Color.parseColor("#222222"));
                choiceC.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceC.setTextColor(Color.parseColor("#222222"));
                choiceD.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceD.setTextColor(Color.parseColor("#222222"));
                choiceA.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceA.setTextColor(Color.parseColor("#222222"));
                answer="E";
                break;
            case R.id.tvNest://下一题
                // Next without a selection only shows a toast, so the index never advances past an
                // unanswered question.
                if(TextUtils.isEmpty(answer)){
                    showToast("请选择答案");
                    return;
                }
                // The letter is added only while the index is still below the question count.
                if(riskTestBean!=null&&currentQuestion<Integer.parseInt(riskTestBean.getQuestionCount())){
                    answerList.add(answer);
                }
                // The index is advanced before question() is called, so a tap on the last question
                // moves the index to the count, and that makes question() submit.
                currentQuestion++;
                question(currentQuestion);
                // Clearing answer and resetting every row's colours after question() means the
                // next question starts with no selection.
                answer="";
                choiceA.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceA.setTextColor(Color.parseColor("#222222"));
                choiceB.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceB.setTextColor(Color.parseColor("#222222"));
                choiceC.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceC.setTextColor(Color.parseColor("#222222"));
                choiceD.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceD.setTextColor(Color.parseColor("#222222"));
                choiceE.setBackgroundColor(Color.parseColor("#ffffff"));
                choiceE.setTextColor(Color.parseColor("#222222"));
                break;

            default:
                break;
        }

    }
}
