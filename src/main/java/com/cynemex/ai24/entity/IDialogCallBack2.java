/*
 * Dialog callback with a confirm method taking a string, and a cancel method.
 */
package com.cynemex.ai24.entity;

public interface IDialogCallBack2 {
    public void ok(String value);
    public void cancel();
}
