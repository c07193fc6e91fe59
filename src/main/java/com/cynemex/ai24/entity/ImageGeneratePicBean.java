/*
 * Models a nested image-generation status reply. The top level holds a log id and one data object
 * with the task id, overall progress, status and a list of sub-task results. Each sub-task holds
 * its own error code, progress and status, plus a list of final images with URL, width, height and
 * an approval text. To reach image URLs, a caller walks data, then each sub-task, then each image.
 * Every object and list reference stays null until its setter runs.
 */
package com.cynemex.ai24.entity;

import java.util.List;

public class ImageGeneratePicBean {

    /**
     * Null until setData is called, so code reading the task tree must check it before calling
     * getSub_task_result_list.
     */
    private DataBean data;
    /**
     * Held as a long, so identifiers beyond the int range are kept without truncation.
     */
    private long log_id;

    public DataBean getData() {
        return data;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    /**
     * Task-level state: task_progress is a plain int and task_status a free string, and nothing in
     * this class limits their range or values.
     */
    public static class DataBean {

        private long task_id;
        private int task_progress;
        private String task_status;
        /**
         * Stays null until setSub_task_result_list runs, so callers must handle both null and an
         * empty list before iterating.
         */
        private List<SubTaskResultListBean> sub_task_result_list;

        public List<SubTaskResultListBean> getSub_task_result_list() {
            return sub_task_result_list;
        }

        public long getTask_id() {
            return task_id;
        }

        public int getTask_progress() {
            return task_progress;
        }

        public String getTask_status() {
            return task_status;
        }

        public void setSub_task_result_list(List<SubTaskResultListBean> sub_task_result_list) {
            this.sub_task_result_list = sub_task_result_list;
        }

        public void setTask_id(long task_id) {
            this.task_id = task_id;
        }

        public void setTask_progress(int task_progress) {
            this.task_progress = task_progress;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        /**
         * One entry of the sub-task list, with its own progress and status separate from the
         * task-level values in DataBean.
         */
        public static class SubTaskResultListBean {

            /**
             * Defaults to 0 when never set, so a 0 read here cannot by itself tell an unset code
             * from a reported one.
             */
            private int sub_task_error_code;
            private int sub_task_progress;
            private String sub_task_status;
            /**
             * Null until setFinal_image_list runs; each element describes one finished image of
             * this sub-task.
             */
            private List<FinalImageListBean> final_image_list;

            public List<FinalImageListBean> getFinal_image_list() {
                return final_image_list;
            }

            public int getSub_task_error_code() {
                return sub_task_error_code;
            }

            public int getSub_task_progress() {
                return sub_task_progress;
            }

            public String getSub_task_status() {
                return sub_task_status;
            }

            public void setFinal_image_list(List<FinalImageListBean> final_image_list) {
                this.final_image_list = final_image_list;
            }

            public void setSub_task_error_code(int sub_task_error_code) {
                this.sub_task_error_code = sub_task_error_code;
            }

            public void setSub_task_progress(int sub_task_progress) {
                this.sub_task_progress = sub_task_progress;
            }

            public void setSub_task_status(String sub_task_status) {
                this.sub_task_status = sub_task_status;
            }

            /**
             * One finished image: width and height default to 0 if never set, and img_url stays
             * null until setImg_url is called.
             */
            public static class FinalImageListBean {

                private int height;
                /**
                 * Kept as raw text; this class performs no check on its value.
                 */
                private String img_approve_conclusion;
                private String img_url;
                private int width;

                public int getHeight() {
                    return height;
                }

                public String getImg_approve_conclusion() {
                    return img_approve_conclusion;
                }

                public String getImg_url() {
                    return img_url;
                }

                public int getWidth() {
                    return width;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setImg_approve_conclusion(String img_approve_conclusion) {
                    this.img_approve_conclusion = img_approve_conclusion;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }
    }
}
