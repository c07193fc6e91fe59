/*
 * Callback whose ok receives a non-null attachment URL map and user text, or cancel.
 */
package com.cynemex.ai24.entity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IDialogCallBack4 {    void ok(@NotNull Map<String, String> attachUrlMap, @NotNull String userContent);

    void cancel();}
