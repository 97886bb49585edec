/*
 * Wraps one form number, set once by the constructor; the field is package-private and has no
 * getter.
 */
package com.zentaria.ipebg.ndasign.bean;

public class DeleteNDAFormParam {
    String formNO;

    public DeleteNDAFormParam(String formNO) {
        this.formNO = formNO;
    }
}
