/*
 * Holds a question id and title; both have getters only, and nothing in the class sets them.
 */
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

    public String getQuestionTitle() {
        return questionTitle;
    }
}
