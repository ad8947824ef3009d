package com.lornerix.wealth.model.bean;

/**
 * A reply to a question answer. It has the same fields as QuestionCommentSecondReturnBean, whose
 * secondaryCommentWrapper() it uses.
 */
public class QuestionSecondComment extends QuestionCommentSecondReturnBean {
}
