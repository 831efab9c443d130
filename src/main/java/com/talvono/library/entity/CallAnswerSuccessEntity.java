package com.talvono.library.entity;

public class CallAnswerSuccessEntity {
    private boolean asAnswer;
    private String fromWhere;

    public boolean getAsAnswer() {
        return asAnswer;
    }

    public void setAsAnswer(boolean asAnswer) {
        this.asAnswer = asAnswer;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }
}
