package com.zentaria.ipebg.ndasign.bean;

/**
 * Security question id and the answer given to it.
 */
public class verifyQuestionParam {
    private String id;
    private String answer;

    public verifyQuestionParam(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
