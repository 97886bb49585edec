package com.zentaria.ipebg.ndasign.bean;

/**
 * Security question id and the answer given to it.
 */
public class VerifyQuestionParam {
    private String id;
    private String answer;

    /**
     * Both values are set once, here.
     */
    public VerifyQuestionParam(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }
}
