/*
 * Gson fills code and message straight from the JSON keys of the same names, and parses the body
 * object into the nested BodyBean. The class only holds these values and checks none of them.
 */
package com.fentevia.funkeep.net.bean;

/**
 * Firmware update check reply, parsed with Gson. code "CD000001" means an update is available; body
 * then holds its version and download address.
 */
public class UpdateInfoEntity {
    private String code;
    private String message;
    private BodyBean body;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static, so Gson can create it without an enclosing UpdateInfoEntity. Under Gson's default
     * behaviour the body field stays null when the reply has no body key.
     */
    public static class BodyBean {
        private String upgrade_version;
        private String download_address;

        public String getUpgrade_version() {
            return upgrade_version;
        }

        public void setUpgrade_version(String upgrade_version) {
            this.upgrade_version = upgrade_version;
        }

        public String getDownload_address() {
            return download_address;
        }

        public void setDownload_address(String download_address) {
            this.download_address = download_address;
        }
    }
}
