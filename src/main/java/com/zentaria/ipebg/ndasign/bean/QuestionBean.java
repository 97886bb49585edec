package com.zentaria.ipebg.ndasign.bean;

/**
 * A security question.
 */
public class QuestionBean {
    private String questionId;
    private String questionTitle;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }
}
