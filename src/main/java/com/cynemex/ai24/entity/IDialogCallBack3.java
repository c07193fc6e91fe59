/*
 * Callback with one hook receiving a name and one receiving a ModelInfo.
 */
package com.cynemex.ai24.entity;

public interface IDialogCallBack3 {    void ok(String name);

    void beanBack(ModelInfo modelInfo);}
