/*
 * Callback that receives one string value when a dialog is confirmed.
 */
package com.cynemex.ai24.entity;

public interface IDialogCallBack {
    public void ok(String value);
}
