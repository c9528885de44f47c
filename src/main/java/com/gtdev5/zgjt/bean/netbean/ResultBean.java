package com.gtdev5.zgjt.bean.netbean;

/**
 * Server answer to a submit; Gson fills issucc.
 */
public class ResultBean {
    /**
     * False when the answer lacks issucc, the boolean default.
     */
    private boolean issucc;

    public boolean isIssucc() {
        return issucc;
    }
}
