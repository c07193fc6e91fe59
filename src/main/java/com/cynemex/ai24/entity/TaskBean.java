/*
 * Holds a task response: an error code and message, a log id, a request id, and task ids under
 * either data or output, which share one nested type. getError_msg rewrites the stored message for
 * certain codes before returning it. For those codes, a message set through setError_msg is
 * therefore replaced on the next read.
 */
package com.cynemex.ai24.entity;

public class TaskBean {

    private int error_code;
    private String error_msg;
    private DataDTO data;
    private String log_id;

    /**
     * Same DataDTO type as data, but set and read separately through setOutput and getOutput.
     */
    private DataDTO output;


    public String request_id;


    public int getError_code() {
        return error_code;
    }

    // Known error codes override the message with a user-facing text
    public String getError_msg() {
        // Unlisted codes fall through and return whatever message was stored, possibly null. The
        // replacement text is written into the field, so it persists for later reads.
        switch (getError_code()) {
            case 17:
                error_msg = "日配额流量超限";
                break;
            case 201:
                error_msg = "模型生图失败";
                break;
            case 282000:
                error_msg = "服务器内部错误，请再次请求，如果持续出现此类错误，请联系客服帮助";
                break;
            case 216303:
                error_msg = "任务超时，请重新尝试";
                break;
            case 216630:
                error_msg = "缺少 change_degree 参数，当image、url或 pdf_file 字段存在时，change_degree 为必填参数";
                break;
            // These two codes share one message text.
            case 282004:
            case 501:
                error_msg = "请您更换输入后试试！";
                break;
        }

        return error_msg;
    }


    public String getLog_id() {
        return log_id;
    }

    public DataDTO getOutput() {
        return output;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setOutput(DataDTO output) {
        this.output = output;
    }

    /**
     * Nested task ids: the task's own id and a primary task id.
     */
    public static class DataDTO {
        private String task_id;
        private String primary_task_id;

        public String getPrimary_task_id() {
            return primary_task_id;
        }

        public String getTask_id() {
            return task_id;
        }


        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setPrimary_task_id(String primary_task_id) {
            this.primary_task_id = primary_task_id;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
