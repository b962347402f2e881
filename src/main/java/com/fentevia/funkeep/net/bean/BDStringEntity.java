package com.fentevia.funkeep.net.bean;

/**
 * Baidu text-censor reply, parsed with Gson. error_code 0 is success (110/111: token invalid or
 * expired); conclusionType 1 means the text is compliant.
 */
public class BDStringEntity {
    private int error_code;
    private String error_msg;
    private String conclusion;
    private int conclusionType;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public int getConclusionType() {
        return conclusionType;
    }

    public void setConclusionType(int conclusionType) {
        this.conclusionType = conclusionType;
    }
}
