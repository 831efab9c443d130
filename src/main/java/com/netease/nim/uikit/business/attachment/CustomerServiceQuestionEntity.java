/*
 * Read-only pair of a customer-service question's name and its reply text, exposed through getters
 * only.
 */
package com.netease.nim.uikit.business.attachment;

public class CustomerServiceQuestionEntity {
    private String problemName;
    private String problemReply;

    public String getProblemName() {
        return problemName;
    }

    public String getProblemReply() {
        return problemReply;
    }
}
