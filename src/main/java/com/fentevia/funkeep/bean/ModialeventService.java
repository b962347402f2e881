/*
 * Event wrapping one message string, fixed at construction and only readable afterwards.
 */
package com.fentevia.funkeep.bean;

public class ModialeventService {

    private String message;
    public ModialeventService(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
