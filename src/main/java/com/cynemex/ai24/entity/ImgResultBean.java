/*
 * Plain public-field holder for a task id, return code, message and two descriptions.
 */
package com.cynemex.ai24.entity;

public class ImgResultBean {

    public String task_id;
    public int ret_code;
    public String ret_msg;
    public String description;
    public String description_to_llm;
}
